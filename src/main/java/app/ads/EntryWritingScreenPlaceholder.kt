// Placeholder for the editor issue (5): the editor screen as the editor graph calls it.
package app.ads

import a9.PremiumViewModel
import action.EntryAction
import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen
import theme.AppTheme

@Composable
fun EntryWritingScreen(
    entryEditorViewModel: EntryEditorViewModel,
    navigateToPreviewScreen: () -> Unit,
    action: EntryAction,
    clearEntryAction: () -> Unit,
    premiumViewModel: PremiumViewModel,
    theme: AppTheme,
    onValueSelected: (String) -> Unit,
    onContentChanged: (String, Float, Float) -> Unit,
    navigateUp: () -> Unit,
    openMoodSet: () -> Unit,
    onBooleanStringResult: (Boolean, String) -> Unit,
    navigateToPremiumScreen: () -> Unit,
) {
    PlaceholderScreen("Editor", navigateUp, "Preview" to navigateToPreviewScreen, "Mood set" to openMoodSet)
}
