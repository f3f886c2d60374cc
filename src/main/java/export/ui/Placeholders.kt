// Placeholder for the backup and export issue (10): the export screen as the nav graph calls it.
package export.ui

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun ExportScreen(onNavigateBack: () -> Unit) {
    PlaceholderScreen("Export", onNavigateBack)
}
