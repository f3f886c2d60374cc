/*
 * Shows a sheet whose buttons follow the recorder's status: null offers cancel and start,
 * RECORDING or PAUSED offers pause-resume and stop, and STOPPED offers cancel and save. The
 * recorder writes to one file whose name is fixed when the sheet first opens. A local saved flag
 * links the save button to the dispose step, which deletes the file unless save ran first.
 * Microphone permission is checked on start and requested through an activity-result launcher when
 * missing.
 */
package com.prirelia.navigation

import android.Manifest
import android.content.pm.PackageManager
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import app.ads.EntryEditorViewModel
import app.locale.DurationFormatter
import app.model.AudioInfo
import app.di.StorageFactory
import com.prirelia.core.domain.enums.RecordingState
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import recorder.AudioRecorder
import resources.Res
import resources.audio_record_cancel
import resources.audio_record_pause
import resources.audio_record_permission
import resources.audio_record_resume
import resources.audio_record_save
import resources.audio_record_start
import resources.audio_record_stop
import resources.audio_record_title
import java.io.File

/**
 * The editor's record sheet, a dialog of the editor graph (whose entry gives the editor's view
 * model): records a clip from the microphone into the app's media storage (audios/), with pause
 * and resume, its time and level. Saving hands the clip to the editor, which puts it in at the
 * cursor; leaving without saving drops it.
 */
@Composable
fun AudioRecordBottomSheet(onNavigateUp: () -> Unit, onCloseDialog: () -> Unit) {
    // setPendingAudio on this view model is how a saved clip reaches the editor after the sheet
    // has closed.
    val viewModel = koinViewModel<EntryEditorViewModel>()
    // The recorder's status, elapsed and amplitude flows drive the whole sheet; on dispose, the
    // status is read from the flow directly.
    val recorder = koinInject<AudioRecorder>()
    // A null status means no recording has started yet.
    val state by recorder.getStatusFlow().collectAsState()
    val elapsed by recorder.getElapsedFlow().collectAsState()
    val amplitude by recorder.getAmplitudeFlow().collectAsState()
    val context = LocalContext.current
    // rememberSaveable keeps the same name across recreation, so the recorder, the delete on
    // dispose and the saved AudioInfo all point at one file.
    val name = rememberSaveable { "audio_${System.currentTimeMillis()}.3gp" }
    // mkdirs creates audios/ before the recorder writes into it. The editor gets the relative
    // "audios/$name"; the recorder gets this absolute path.
    val file = remember(name) { File(StorageFactory.fileStore().resolve("audios/$name").path()).apply { parentFile?.mkdirs() } }
    // Set only by the save button and read in onDispose to decide whether the file survives.
    var saved by remember { mutableStateOf(false) }
    // Set when the permission request is refused. The status stays null, so start remains
    // available for another try.
    var denied by remember { mutableStateOf(false) }
    // On grant, recording starts with the same file path that the direct start uses.
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) recorder.startRecording(file.path) else denied = true
    }

    // Logged once each time the sheet enters composition.
    LaunchedEffect(Unit) { viewModel.analyticRepository.logAudioRecordDialogOpen() }
    // Leaving while recording stops the recorder; a clip that was not saved is dropped.
    DisposableEffect(recorder) {
        // Runs when the sheet leaves composition, by save, cancel or back alike.
        onDispose {
            val now = recorder.getStatusFlow().value
            // Stops only an active recording; a null or STOPPED status needs no stop.
            if (now == RecordingState.RECORDING || now == RecordingState.PAUSED) recorder.stop()
            // This runs after stop, so a cancelled or abandoned clip is removed once the recorder
            // has been told to stop.
            if (!saved) file.delete()
        }
    }

    Surface(shape = RoundedCornerShape(24.dp), tonalElevation = 6.dp) {
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(Res.string.audio_record_title), style = MaterialTheme.typography.titleLarge)
            // The same elapsed value becomes the clip's duration on save.
            Text(DurationFormatter.format(elapsed), style = MaterialTheme.typography.displaySmall)
            // The microphone's level: the recorder's peak amplitude, at most 32767.
            LinearProgressIndicator(progress = { amplitude / 32767f }, modifier = Modifier.fillMaxWidth())
            // Shown after a refused request, above whichever buttons the status allows.
            if (denied) Text(stringResource(Res.string.audio_record_permission), color = MaterialTheme.colorScheme.error)
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                when (state) {
                    // Start records at once when RECORD_AUDIO is already granted; otherwise the
                    // launcher's callback decides whether to start.
                    null -> {
                        TextButton(onClick = onCloseDialog) { Text(stringResource(Res.string.audio_record_cancel)) }
                        Button(onClick = {
                            val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)
                            if (granted == PackageManager.PERMISSION_GRANTED) recorder.startRecording(file.path)
                            else permission.launch(Manifest.permission.RECORD_AUDIO)
                        }) { Text(stringResource(Res.string.audio_record_start)) }
                    }
                    // The first button reads pause while RECORDING and resume while PAUSED; both
                    // call the recorder's togglePause.
                    RecordingState.RECORDING, RecordingState.PAUSED -> {
                        // reset() pauses a recording and resumes a paused one.
                        OutlinedButton(onClick = recorder::togglePause) {
                            Text(stringResource(if (state == RecordingState.RECORDING) Res.string.audio_record_pause else Res.string.audio_record_resume))
                        }
                        // Save and cancel appear only once the recorder's status becomes STOPPED.
                        Button(onClick = recorder::stop) { Text(stringResource(Res.string.audio_record_stop)) }
                    }
                    RecordingState.STOPPED -> {
                        // Cancel leaves saved false, so onDispose deletes the finished clip.
                        TextButton(onClick = onCloseDialog) { Text(stringResource(Res.string.audio_record_cancel)) }
                        // saved must be set before onNavigateUp, because leaving triggers
                        // onDispose, which would otherwise delete the file just handed to the
                        // editor.
                        Button(onClick = {
                            saved = true
                            viewModel.setPendingAudio(AudioInfo(path = "audios/$name", duration = elapsed))
                            onNavigateUp()
                        }) { Text(stringResource(Res.string.audio_record_save)) }
                    }
                }
            }
        }
    }
}
