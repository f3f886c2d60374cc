package app.backuprestore

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.drive.DriveBackupManager
import java.io.File
import java.nio.file.Files
import localdrive.LocalDriveServer
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** A fresh local Drive for one test, on a device with a validated network. */
class LocalDrive {
    val dir: File = Files.createTempDirectory("drive").toFile()
    /**
     * names() reads the server's store straight from dir: one .json file per Drive file, each
     * holding a "name" field.
     */
    private val server = LocalDriveServer.start(dir)

    init {
        validateNetwork()
        // a client of an earlier test points at that test's server
        DriveBackupManager.DriveHolder.drive = null
    }

    /** The names of the files kept on Drive. */
    fun names(): List<String> = dir.listFiles { f -> f.name.endsWith(".json") }!!
        .map { Regex("\"name\":\"([^\"]*)\"").find(it.readText())!!.groupValues[1] }

    /**
     * Call once per test: the directory goes with everything the server kept in it.
     */
    fun stop() {
        server.stop()
        dir.deleteRecursively()
    }
}

/** Gives the device's active network internet access, validated, as Drive calls ask for. */
fun validateNetwork() {
    val context = RuntimeEnvironment.getApplication()
    val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val capabilities = ShadowNetworkCapabilities.newInstance()
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    // Only the network active at this call gets these capabilities.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
}
