// Placeholder for the editor issue (5): the mood set picker as the editor graph calls it.
package mood

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun MoodSelectionScreen(onPremium: () -> Unit) {
    PlaceholderScreen("Mood set", null, "Premium" to onPremium)
}
