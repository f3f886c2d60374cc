/*
 * Draws a row of five identical star icons in the theme's primary colour, with no rating value or
 * input. They carry no content description.
 */
package rating

import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

/** Five filled stars. */
@Composable
fun RatingBarX() {
    Row {
        repeat(5) { Icon(Icons.Filled.Star, contentDescription = null, tint = MaterialTheme.colorScheme.primary) }
    }
}
