/*
 * Lays out one settings row from plain parameters: a 24 dp icon, a text column that takes the
 * remaining width, and a trailing switch only when one is asked for. The row tap and the switch
 * both lead to the same callback.
 */
package preference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp

/**
 * One settings row: icon, title, optional description and, when [isVisibilityNeeded], a switch
 * showing [isViewChecked]. A tap on the row or the switch calls [onViewClicked]; a row that is not
 * [isEnabled] is dimmed and takes no taps.
 */
@Composable
fun DayNotePreferenceView(
    imageResource: Painter,
    title: String,
    description: String? = null,
    isViewChecked: Boolean = false,
    isVisibilityNeeded: Boolean = false,
    isEnabled: Boolean = true,
    onViewClicked: () -> Unit,
) {
    // clickable sits before padding, so the padded area is part of the tap target.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = isEnabled, onClick = onViewClicked)
            .alpha(if (isEnabled) 1f else 0.5f)
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(16.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon has a null content description, so it is decorative and the title carries the
        // meaning.
        Icon(imageResource, null, Modifier.size(24.dp))
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            description?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
        }
        if (isVisibilityNeeded) {
            // The switch ignores the new checked value and always shows isViewChecked as passed
            // in. It flips only when the caller changes that value in onViewClicked.
            Switch(checked = isViewChecked, onCheckedChange = { onViewClicked() }, enabled = isEnabled)
        }
    }
}
