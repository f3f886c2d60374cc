/*
 * Builds the export screen and drives one save through Compose states shared with the coroutine
 * classes. Entry effects run readiness checks that set granted, notReady or denied and the view
 * model's export-enabled flag, and a chip click stores a request that the refresh effect applies.
 * The export button bumps exportRun, whose effect loads data and, for text output, fills text.
 * Non-empty text composes CreateTxtFileUri, which opens the system create-document screen and
 * writes the file. Its callbacks clear text again and set done or failed, and the message area
 * shows the first flag that holds.
 */
package export.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import format.ExportFormat
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.Res
import resources.export_back
import resources.export_button
import resources.export_default_title
import resources.export_description
import resources.export_done
import resources.export_failed
import resources.export_file_title
import resources.export_format_txt
import resources.export_not_ready
import resources.export_nothing
import resources.export_title
import wj.ExportRequest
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
 * Opens the create-document screen once while composed and writes initialContent to the chosen
 * document; a null URI from a cancelled or unsuccessful pick reaches onFailed instead.
 */
@OptIn(ExperimentalTime::class)
@Composable
fun CreateTxtFileUri(
    initialContent: String,
    onUriReceived: (String) -> Unit,
    onFailed: () -> Unit = {}
) {
    // This flag lives only while this composable stays in composition, so each export that
    // composes it anew opens the picker again.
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
            // Setting the flag first drops this effect on the next recomposition; the launch below
            // still goes out because launcher.launch does not suspend, so it runs before the
            // coroutine can be cancelled.
            launched.value = true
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
 * Writes the whole content, then hands the URI written to to the callback.
 */
fun writeTxtFile(uri: Uri, content: String, onUriReceived: (String) -> Unit) {
    // The content resolver comes from the app-wide context holder rather than from a composable's
    // context.
    val context = AppContextHolder.getContext()
    val os: OutputStream? = context.contentResolver.openOutputStream(uri)
    // The writer uses the platform default charset; it is closed also when writing fails.
    val writer = OutputStreamWriter(os)
    writer.use { it.write(content) }
    // A document the user created is no media file: the scanner takes file paths and never
    // answered for it, so the callback gets the written URI itself.
    onUriReceived(uri.toString())
    Log.d("TxtExport", "invoke: written $uri")
}

/** The system's create-document screen: the result is the URI of the document the user created. */
class CreateTxtDocumentContract : ActivityResultContract<Intent, Uri?>() {
    override fun createIntent(context: Context, input: Intent): Intent = input

    /**
     * Any result other than RESULT_OK, such as the user backing out, yields null, as does an OK
     * result that carries no data.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Uri? =
        if (resultCode == Activity.RESULT_OK) intent?.data else null
}

/**
 * Export of the whole diary to a text file: the title of the file, the format, and the export
 * button; the entries are written to the document the user creates. Nothing to export, a device
 * without a document creator and a cancelled or failed save are said on the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ExportScreen(onNavigateBack: () -> Unit, viewModel: ExportViewModel = koinViewModel()) {
    // These flags are shared with the coroutine classes and the write callbacks; the message block
    // below reads them in priority order.
    val denied = remember { mutableStateOf(false) }
    val granted = remember { mutableStateOf(false) }
    val notReady = remember { mutableStateOf(false) }
    val empty = remember { mutableStateOf(false) }
    val failed = remember { mutableStateOf(false) }
    val done = remember { mutableStateOf(false) }
    val text = remember { mutableStateOf("") }
    val defaultTitle = stringResource(Res.string.export_default_title)
    // Keyed on the localized default, so a change of that string replaces any edited title with
    // the new default.
    val title = remember(defaultTitle) { mutableStateOf(defaultTitle) }
    val options = viewModel.selectedState()
    // Set by a format chip; null until the first click, so no refresh runs on entry.
    var request by remember { mutableStateOf<ExportRequest?>(null) }
    // Counts export clicks; before the first click no load effect is composed, and each later
    // value is a new effect key, so the load runs once per click.
    var exportRun by remember { mutableIntStateOf(0) }

    // Both Unit-keyed effects run once when the screen enters composition and are not rerun on
    // recomposition.
    LaunchedEffect(Unit, block = ExportSetupCoroutine(viewModel, notReady))
    LaunchedEffect(Unit, block = ExportFlagCoroutine(viewModel, denied, granted))
    // Keyed on the request, so a new request cancels a running refresh and starts another.
    request?.let { LaunchedEffect(it, block = ExportRefreshCoroutine(viewModel, it)) }
    if (exportRun > 0) {
        LaunchedEffect(exportRun, block = ExportLoadCoroutine(viewModel, empty, options, title, text, failed))
    }
    // Composing the file creator only while text is non-empty ties one picker launch to one loaded
    // text; clearing text in either callback removes it, so the next export starts fresh.
    if (text.value.isNotEmpty()) {
        CreateTxtFileUri(
            initialContent = text.value,
            onUriReceived = {
                text.value = ""
                done.value = true
            },
            onFailed = {
                text.value = ""
                failed.value = true
            },
        )
    }

    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(stringResource(Res.string.export_title)) },
                navigationIcon = {
                    IconButton(onClick = onNavigateBack) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.export_back))
                    }
                },
            )
        },
    ) { padding ->
        Column(
            modifier = Modifier.padding(padding).padding(16.dp).fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(Res.string.export_description))
            OutlinedTextField(
                value = title.value,
                onValueChange = { title.value = it },
                label = { Text(stringResource(Res.string.export_file_title)) },
                singleLine = true,
                modifier = Modifier.fillMaxWidth(),
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // One chip per ExportFormat entry; a chip shows as selected when the current
                // options' kind equals its format.
                ExportFormat.entries.forEach { format ->
                    FilterChip(
                        selected = options.value?.kind() == format,
                        onClick = { request = ExportRequest(format) },
                        label = { Text(stringResource(Res.string.export_format_txt)) },
                    )
                }
            }
            // Enabled only when the flag check passed, the view model allows export and no text is
            // waiting to be saved, which blocks a second export during a pick; a click clears the
            // outcome flags but not notReady or denied, which stay from the entry checks.
            Button(
                enabled = granted.value && viewModel.exportEnabled.value && text.value.isEmpty(),
                onClick = {
                    empty.value = false
                    failed.value = false
                    done.value = false
                    exportRun++
                },
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.export_button))
            }
            // The first true flag wins: notReady or denied outrank everything, and if both failed
            // and done are set, failed is shown.
            val message = when {
                notReady.value || denied.value -> Res.string.export_not_ready
                empty.value -> Res.string.export_nothing
                failed.value -> Res.string.export_failed
                done.value -> Res.string.export_done
                else -> null
            }
            message?.let { Text(stringResource(it), style = MaterialTheme.typography.bodyLarge) }
        }
    }
}
