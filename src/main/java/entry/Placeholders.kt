// Placeholder for the editor issue (5): the entry preview in the shape the editor graph calls it
// (app/ads/EntryPreview.kt holds the preview itself and is not compiled yet).
package entry

import androidx.compose.runtime.Composable
import app.ads.EntryEditorViewModel
import placeholder.PlaceholderScreen
import theme.AppTheme

/** onBooleanStringResult: a media item tapped, (is a video, its path). */
@Composable
fun EntryPreviewScreen(
    entryEditorViewModel: EntryEditorViewModel,
    theme: AppTheme,
    onEditClicked: () -> Unit,
    onBooleanStringResult: (Boolean, String) -> Unit,
) {
    PlaceholderScreen("Preview", onEditClicked)
}
