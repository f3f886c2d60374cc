package export.ui

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.locale.formatFileName
import app.context.AppContextHolder
import java.io.OutputStream
import java.io.OutputStreamWriter
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Opens the system document creator for a text file, then writes the given content to the chosen
 * URI; a cancelled picker calls onFailed.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun CreateTxtFileUri(
    initialContent: String,
    onUriReceived: (String) -> Unit,
    onFailed: () -> Unit = {}
) {
    // Kept in remember so recomposition does not relaunch the picker.
    val launched = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(
        contract = CreateTxtDocumentContract()
    ) { uri: Uri? ->
        if (uri != null) {
            writeTxtFile(uri, initialContent, onUriReceived)
        } else {
            onFailed()
        }
    }

    // Belge seçiciyi yalnızca bir kez aç
    if (!launched.value) {
        LaunchedEffect(Unit) {
            launched.value = true
            // The suggested file name comes from the current time.
            val formattedDate = formatFileName(Clock.System.now())
            val intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
                addCategory(Intent.CATEGORY_OPENABLE)
                type = "text/plain"
                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                putExtra(Intent.EXTRA_TITLE, formattedDate)
            }
            launcher.launch(intent)
        }
    }
}

/**
 * Writes the whole content, then asks the media scanner to index the URI; the callback receives
 * the scanner's URI rather than the one written to.
 */
fun writeTxtFile(uri: Uri, content: String, onUriReceived: (String) -> Unit) {
    val context = AppContextHolder.getContext()
    val os: OutputStream? = context.contentResolver.openOutputStream(uri)
    // The writer uses the platform default charset.
    val writer = OutputStreamWriter(os)
    writer.write(content)
    writer.close()
    MediaScannerConnection.scanFile(
        context,
        arrayOf(uri.toString()),
        arrayOf("/*"),
    ) { path, mediaScannerUri ->
        onUriReceived(mediaScannerUri.toString())
        Log.d("TxtExport",
            "invoke: Scan completed $path and file $mediaScannerUri"
        )
    }
}
