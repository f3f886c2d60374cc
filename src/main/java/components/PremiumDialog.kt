/*
 * Shows a Material alert dialog with the painter as a 64 dp icon, the title, and two buttons. The
 * premium button only calls onPremiumClick, so closing the dialog on that path is left to the
 * caller.
 */
package components

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.cancel
import resources.premium_dialog_action

/** Tells the user a feature needs premium; [onPremiumClick] leads to the premium screen. */
@Composable
fun PremiumDialog(onDismiss: () -> Unit, title: String, painter: Painter, onPremiumClick: () -> Unit) {
    // An outside tap, a back press and Cancel all go to onDismiss.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Image(painter, null, Modifier.size(64.dp)) },
        title = { Text(title) },
        confirmButton = { TextButton(onClick = onPremiumClick) { Text(stringResource(Res.string.premium_dialog_action)) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(stringResource(Res.string.cancel)) } },
    )
}
