/*
 * Shows a modal bottom sheet with a title, a message and one full-width button. The button runs
 * onChecked and then onDismiss. Dismissing the sheet any other way calls only onDismiss.
 */
package notification

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.notification_settings_message
import resources.notification_settings_open
import resources.notification_settings_title

/** Tells the user notifications are off for the app; the button ([onChecked]) leads to the settings. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NotificationSettingsBottomSheet(onDismiss: () -> Unit, onChecked: () -> Unit) {
    // Swiping the sheet away or tapping outside it calls onDismiss only; onChecked runs only from
    // the button.
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(
            Modifier.fillMaxWidth().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            Text(stringResource(Res.string.notification_settings_title), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(Res.string.notification_settings_message))
            // onChecked runs before onDismiss, so the caller's action starts before the sheet is
            // told to close. The sheet stays on screen until the caller stops composing it.
            Button(
                onClick = {
                    onChecked()
                    onDismiss()
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(Res.string.notification_settings_open)) }
        }
    }
}
