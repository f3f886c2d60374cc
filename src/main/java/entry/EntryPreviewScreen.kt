package entry

import androidx.compose.runtime.Composable
import app.ads.EntryEditorViewModel
import theme.AppTheme

/** The editor graph's preview destination: the editor's entry preview. */
@Composable
fun EntryPreviewScreen(
    entryEditorViewModel: EntryEditorViewModel,
    theme: AppTheme,
    onEditClicked: () -> Unit,
    onImageExamineClick: (Boolean, String) -> Unit,
) {
    // The package prefix is needed. Unqualified, this call would resolve to this function and
    // recurse.
    app.ads.EntryPreviewScreen(entryEditorViewModel, theme, onEditClicked, onImageExamineClick)
}
