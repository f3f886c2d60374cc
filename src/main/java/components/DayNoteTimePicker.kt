package components

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.reminder_cancel
import resources.reminder_ok
import resources.reminder_time

/** A time of day as the picker hands it over. */
data class PickedTime(val hour: Int, val minute: Int)

/** A time picker in a dialog, starting at the given time (null: midnight); OK hands over the picked hour and minute. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DayNoteTimePicker(
    initialHour: Int?,
    initialMinute: Int?,
    onConfirm: (PickedTime) -> Unit,
    onDismiss: () -> Unit,
) {
    /**
     * The initial time is only read when the state is first created, so later changes to the
     * arguments do not move the picker. A null hour or minute counts as 0.
     */
    val state = rememberTimePickerState(initialHour = initialHour ?: 0, initialMinute = initialMinute ?: 0)
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(stringResource(Res.string.reminder_time)) },
        text = { TimePicker(state = state) },
        confirmButton = { TextButton(onClick = { onConfirm(PickedTime(state.hour, state.minute)) }) { Text(stringResource(Res.string.reminder_ok)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.reminder_cancel)) } },
    )
}
