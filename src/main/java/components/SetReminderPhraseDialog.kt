package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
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
    var text by remember { mutableStateOf(phrase) }
    AlertDialog(
        onDismissRequest = onDismissRequest,
        title = { Text(stringResource(Res.string.reminder_phrase)) },
        text = { OutlinedTextField(value = text, onValueChange = { text = it }, singleLine = true) },
        confirmButton = { TextButton(onClick = { onConfirmation(text) }) { Text(stringResource(Res.string.reminder_ok)) } },
        dismissButton = { TextButton(onClick = onDismissRequest) { Text(stringResource(Res.string.reminder_cancel)) } },
    )
}
