/*
 * Renders a list of PreferenceItem values as rows inside one card. A tap on a row calls its
 * onClick. A row's switch instead reports the new value through the item's own onCheckedChange, so
 * for a switch row the two callbacks can do different things. An item's enabled flag turns off
 * both the row tap and its switch and dims the row.
 */
package preference

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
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

/** One row of a settings group: an icon, a title and an optional subtitle, with or without a switch. */
data class PreferenceItem(
    val icon: Painter,
    val title: String,
    val subtitle: String? = null,
    val enabled: Boolean = true,
    val hasSwitch: Boolean = false,
    val checked: Boolean = false,
    val onCheckedChange: (Boolean) -> Unit = {},
    val onClick: () -> Unit,
)

/** The rows of a settings group in one card; a disabled row is dimmed and takes no taps. */
@Composable
fun PreferenceGroup(items: List<PreferenceItem>) {
    // The card's 16 dp padding lies outside the card; each row adds its own 16 dp inside it.
    Card(Modifier.fillMaxWidth().padding(16.dp)) {
        // Rows follow the order of the list; an empty list leaves an empty card.
        items.forEach { item ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable(enabled = item.enabled, onClick = item.onClick)
                    .alpha(if (item.enabled) 1f else 0.5f)
                    .padding(16.dp),
                horizontalArrangement = Arrangement.spacedBy(16.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The icon has a null content description, so it is decorative and the title
                // carries the meaning.
                Icon(item.icon, null, Modifier.size(24.dp))
                Column(Modifier.weight(1f)) {
                    Text(item.title, style = MaterialTheme.typography.bodyLarge)
                    item.subtitle?.let { Text(it, style = MaterialTheme.typography.bodySmall) }
                }
                if (item.hasSwitch) {
                    // The switch shows only item.checked; it moves only when the caller rebuilds
                    // the item with the value that onCheckedChange received.
                    Switch(checked = item.checked, onCheckedChange = item.onCheckedChange, enabled = item.enabled)
                }
            }
        }
    }
}
