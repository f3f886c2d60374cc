// Placeholder for the home and browsing issue (4): the guided writing screen as the nav graph calls it.
package app.guidedwriting.ui

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun GuidedWritingScreen(onPromptClick: () -> Unit, onNavigateBack: () -> Unit) {
    PlaceholderScreen("Guided writing", onNavigateBack)
}
