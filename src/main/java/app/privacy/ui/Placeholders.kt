// Placeholder for the settings issue (8): the privacy screen as the nav graph calls it.
package app.privacy.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun PrivacyPrefsScreen(snackbarHostState: SnackbarHostState, onOptionClick: () -> Unit, onNavigateBack: () -> Unit, onSetPasswordClick: () -> Unit) {
    PlaceholderScreen("Privacy", onNavigateBack, "Intruders" to onOptionClick)
}
