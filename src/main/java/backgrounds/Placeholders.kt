// Placeholder for the editor issue (5): the background picker as the editor graph calls it.
package backgrounds

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun BackgroundsScreen(onPremium: () -> Unit) {
    PlaceholderScreen("Backgrounds", null, "Premium" to onPremium)
}
