// Placeholder for the settings issue (8): the settings screen and its view model as the nav graph
// calls them.
package app.settings.ui

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import placeholder.PlaceholderScreen

class SettingsViewModel : ViewModel()

@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onNavigateBack: () -> Unit,
    onPremiumClick: () -> Unit,
    onBackupRestoreClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onEditorDefaultsClick: () -> Unit,
) {
    PlaceholderScreen(
        "Settings", onNavigateBack, "Privacy" to onPrivacyClick, "Editor defaults" to onEditorDefaultsClick,
        "Backup and restore" to onBackupRestoreClick, "Premium" to onPremiumClick,
    )
}
