// Placeholder for the settings issue (8): the default font screen as the nav graph calls it.
package app.fonts.ui

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun DefaultsFontScreen(onNavigateBack: () -> Unit) {
    PlaceholderScreen("Default font", onNavigateBack)
}
