// Placeholder for the settings issue (8): the intruders screen as the nav graph calls it.
package app.intruders.ui

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun IntrudersScreen(onNavigateBack: () -> Unit, onSetPasswordClick: () -> Unit, onIntruderClick: () -> Unit) {
    PlaceholderScreen("Intruders", onNavigateBack)
}
