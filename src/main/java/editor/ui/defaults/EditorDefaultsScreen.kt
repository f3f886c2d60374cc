/*
 * Shows the defaults new entries start with. EditorDefaultsViewModel turns the stored editor
 * preferences, the font catalog and the premium state into StateFlows. EditorDefaultsScreen
 * collects the first two to draw a preview and one row each for font, background and mood set. The
 * rows only report taps through the callbacks, and setFont is the only write here, storing just
 * the font's id.
 */
package editor.ui.defaults

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.editor.PurchaseTracker
import app.fonts.fontResources
import app.mappers.textAlignValue
import app.model.EditorPreferences
import app.premium.NoteSettings
import app.settings.ui.SettingsPage
import app.settings.ui.SettingsRow
import backgrounds.backgroundColor
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.models.dto.FontDM
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.jetbrains.compose.resources.Font
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.Res
import resources.defaults_background
import resources.defaults_font
import resources.defaults_mood_set
import resources.defaults_mood_set_value
import resources.defaults_preview
import resources.settings_editor_defaults

/** The editor's defaults, what a new entry starts with (the editor's preferences), and the font catalog. */
class EditorDefaultsViewModel(
    private val editorPreferences: PurchaseTracker,
    repository: CyveNixRepository,
    premium: NoteSettings,
) : ViewModel() {
    /**
     * Eager sharing starts collecting as soon as the view model exists; a default
     * EditorPreferences is the value until the stored one arrives.
     */
    val preferences: StateFlow<EditorPreferences> =
        editorPreferences.getEditorPreferences().stateIn(viewModelScope, SharingStarted.Eagerly, EditorPreferences())
    /**
     * Empty until the catalog is read; meanwhile no font matches and the screen falls back to
     * FontDM defaults.
     */
    val fonts: StateFlow<List<FontDM>> = repository.getAllFonts().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val isPremium: StateFlow<Boolean> = premium.observe().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Stores only the font's id in the editor preferences.
     */
    fun setFont(font: FontDM) = editorPreferences.setFont(font.id)
}

/** The font of [font] as a family (the default font until the catalog is read). */
@Composable
fun FontDM?.family(): FontFamily = fontResources()[this?.fontKey ?: FontDM().fontKey]?.let { FontFamily(Font(it)) } ?: FontFamily.Default

/** The editor defaults: font, background and mood set of new entries, with a new entry's look. */
@Composable
fun EditorDefaultsScreen(onNavigateBack: () -> Unit, onFontClick: () -> Unit, onBackgroundClick: () -> Unit, onMoodClick: () -> Unit) {
    val viewModel = koinViewModel<EditorDefaultsViewModel>()
    // collectAsState recomposes the screen whenever the preferences or the catalog change.
    val preferences by viewModel.preferences.collectAsState()
    val fonts by viewModel.fonts.collectAsState()
    // Null while the catalog is empty or when no font has the stored id. The font row then gets a
    // null value, and the preview uses the default FontDM's family and size.
    val font = fonts.firstOrNull { it.id == preferences.fontId }
    SettingsPage(stringResource(Res.string.settings_editor_defaults), onNavigateBack) {
        item {
            // A new entry: the default font, left-aligned as the editor starts it, on the default background.
            Text(
                stringResource(Res.string.defaults_preview),
                fontFamily = font.family(),
                fontSize = (font?.size ?: FontDM().size).sp,
                textAlign = TextAlign.LEFT.textAlignValue(),
                color = Color.Black,
                modifier = Modifier.padding(16.dp).fillMaxWidth()
                    .background(Color(backgroundColor(preferences.backgroundId)), MaterialTheme.shapes.medium).padding(16.dp),
            )
        }
        item { SettingsRow(stringResource(Res.string.defaults_font), font?.displayName, onFontClick) }
        // The swatch shows the same colour as the preview's background; both come from
        // backgroundColor of the stored id.
        item {
            SettingsRow(
                stringResource(Res.string.defaults_background), onClick = onBackgroundClick,
                trailing = { Box(Modifier.size(32.dp).background(Color(backgroundColor(preferences.backgroundId)), CircleShape)) },
            )
        }
        item {
            // The mood set appears as its theme id formatted into the value string.
            SettingsRow(
                stringResource(Res.string.defaults_mood_set), stringResource(Res.string.defaults_mood_set_value, preferences.themeId), onMoodClick,
            )
        }
    }
}
