/*
 * A Material alert dialog the user cannot dismiss: onDismissRequest is empty and back presses and
 * outside taps are turned off, so Cancel is its only button and exit. Cancel cancels the job,
 * which coroutines stop cooperatively, and then calls onDismiss. When the job is null, Cancel only
 * calls onDismiss.
 */
package components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.DialogProperties
import app.backuprestore.ui.BackUpRestoreComposables
import kotlinx.coroutines.Job

/** A backup or restore in progress with its step; cancelling stops [job] and closes the dialog. */
@Composable
fun BackUpRestoreProgressDialog(job: Job?, text: String, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = {},
        properties = DialogProperties(dismissOnBackPress = false, dismissOnClickOutside = false),
        text = {
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.CenterVertically) {
                // An indeterminate spinner sits beside the step text, with no amount of progress
                // shown.
                CircularProgressIndicator()
                Text(text)
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    job?.cancel()
                    onDismiss()
                },
                content = BackUpRestoreComposables.cancelButtonText,
            )
        },
    )
}
