// Placeholder for the editor media issue (6): the drawing screen as the editor graph calls it.
package drawing

import a9.PremiumViewModel
import androidx.compose.runtime.Composable
import app.ads.EntryEditorViewModel
import placeholder.PlaceholderScreen

@Composable
fun DrawingScreen(
    premiumViewModel: PremiumViewModel,
    entryEditorViewModel: EntryEditorViewModel,
    navigateToPremiumScreen: () -> Unit,
    scrollState: Float,
    viewPortHeight: Float,
    navigateUp: () -> Unit,
) {
    PlaceholderScreen("Drawing", navigateUp)
}
