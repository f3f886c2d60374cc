// The backup screen in the shape the tablet graph (TabletNavGraph.kt) calls it.
package app.backuprestore.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

@Composable
fun BackUpRestoreScreen(onNavigateBack: () -> Unit, onPremiumClick: () -> Unit, snackbarHostState: SnackbarHostState) {
    // Forwards to the main screen, with achievement navigation set to do nothing.
    BackUpRestoreScreen(navigatePremium = onPremiumClick, onNavigateAchievements = {}, snackbarHostState = snackbarHostState)
}
