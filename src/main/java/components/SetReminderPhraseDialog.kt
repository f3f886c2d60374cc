/*
 * A dialog with a single-line outlined text field seeded from phrase. OK reports the field's
 * current text, and Cancel or an outside tap reports a dismissal. The dialog does not close
 * itself, so the caller hides it in either callback.
 */
package components

import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.reminder_cancel
import resources.reminder_ok
import resources.reminder_phrase

/** Edits the reminder's phrase, starting from [phrase]; OK hands over the text. */
@Composable
fun SetReminderPhraseDialog(
    phrase: String,
    onDismissRequest: () -> Unit,
    onConfirmation: (String) -> Unit,
) {
    // rememberTextFieldState uses phrase only when the state is first created. A later change to
    // phrase does not reset the field while the dialog stays shown.
    val text = rememberTextFieldState(phrase)
    // The confirmed text is passed as typed, untrimmed; a blank result turns into the default
    // phrase only when the reminder is posted.
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(Res.string.reminder_phrase)) },
        text = { OutlinedTextField(state = text, lineLimits = TextFieldLineLimits.SingleLine) },
        confirmButton = { TextButton(onClick = { onConfirmation(text.text.toString()) }) { Text(stringResource(Res.string.reminder_ok)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(Res.string.reminder_cancel)) } },
    )
}
