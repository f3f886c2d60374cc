// Placeholder for the backup and export issue (10): the backup screen in the shape the nav graph
// calls it (BackUpRestoreScreenKt.kt holds the screen itself and is not compiled yet).
package app.backuprestore.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun BackUpRestoreScreen(onNavigateBack: () -> Unit, onPremiumClick: () -> Unit, snackbarHostState: SnackbarHostState) {
    PlaceholderScreen("Backup and restore", onNavigateBack)
}
