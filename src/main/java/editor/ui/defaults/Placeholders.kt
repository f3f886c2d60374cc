// Placeholder for the settings issue (8): the editor defaults screen as the nav graph calls it.
package editor.ui.defaults

import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun EditorDefaultsScreen(onNavigateBack: () -> Unit, onFontClick: () -> Unit, onBackgroundClick: () -> Unit, onMoodClick: () -> Unit) {
    PlaceholderScreen("Editor defaults", onNavigateBack, "Font" to onFontClick, "Background" to onBackgroundClick, "Mood set" to onMoodClick)
}
