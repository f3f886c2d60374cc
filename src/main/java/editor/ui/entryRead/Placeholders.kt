// Placeholder for the reading issue (7): the reader in the shape CyveNixNavGraph.2.kt calls it
// (EntryReadScreenKt.kt holds the reader itself and is not compiled yet).
package editor.ui.entryRead

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen
import theme.AppTheme

@Composable
fun EntryReadScreen(
    appTheme: AppTheme,
    onEditClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onEntryClick: (Int) -> Unit,
    onShareClick: (Int, String) -> Unit,
) {
    PlaceholderScreen("Entry", onNavigateBack, "Edit" to onEditClick)
}
