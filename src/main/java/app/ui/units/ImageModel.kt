package app.ui.units

import android.net.Uri
import java.io.File

/** A file in the app's storage by its path: an image or other media, also the local backup.json. */
class ImageModel(private val path: String) {
    fun path(): String = path

    /**
     * The last path segment, file extension included.
     */
    fun name(): String = File(path).name

    /**
     * Checked on disk at each call.
     */
    fun exists(): Boolean = File(path).exists()

    /** The file as a file:// uri, for image loaders. */
    val uri: String get() = Uri.fromFile(File(path)).toString()
}
