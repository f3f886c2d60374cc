/*
 * Lists the rows of the theme table and lets the user pick one, with premium themes gated by the
 * user's premium status. The view model turns the row stream and the premium flag into StateFlows
 * that the screen collects. A pick is written to the preferences' appTheme. Rows are matched to
 * AppTheme values by id, and the theme marked as selected is read back from those preferences.
 */
package ja

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.ItemReader
import app.premium.NoteSettings
import app.settings.ui.SettingsPage
import app.settings.ui.SettingsRow
import entity.ThemeEntity
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import prefs.AppPreferences
import resources.Res
import resources.settings_premium_badge
import resources.theme_lemon_meringue
import resources.theme_selected
import resources.theme_serene_depth
import resources.theme_title
import resources.theme_vivid_harmony
import theme.AppTheme

/** The themes of the theme table and the chosen one, which restyles the app and is kept in the preferences. */
class ThemeViewModel(themeDao: ItemReader, private val preferences: AppPreferences, premium: NoteSettings) : ViewModel() {
    /**
     * Both flows start collecting as soon as the view model is created. Until the first values
     * arrive they hold an empty list and false, so the first render has no rows and treats the
     * user as free.
     */
    val themes: StateFlow<List<ThemeEntity>> = themeDao.stream().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    val isPremium: StateFlow<Boolean> = premium.observe().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * This is a getter, so each read returns what the preferences hold at that moment.
     */
    val current: AppTheme get() = preferences.appTheme

    /**
     * Only the preference is written here. The screen reports the row id separately through
     * onThemeSelected.
     */
    fun select(theme: AppTheme) {
        preferences.appTheme = theme
    }
}

/**
 * Maps each theme to its display name. The when has no else branch, so a new AppTheme value will
 * not compile until it gets a label.
 */
private val AppTheme.label: StringResource
    get() = when (this) {
        AppTheme.VIVID_HARMONY -> Res.string.theme_vivid_harmony
        AppTheme.SERENE_DEPTH -> Res.string.theme_serene_depth
        AppTheme.LEMON_MERINGUE -> Res.string.theme_lemon_meringue
    }

/**
 * The themes, each with its colour and motto; the chosen one is marked. A premium theme is for
 * premium users: a free user picking one is sent to premium ([onPremium]).
 */
@Composable
fun ThemeSelectionScreen(theme: AppTheme?, onBack: () -> Unit, onPremium: () -> Unit, onThemeSelected: (Int) -> Unit) {
    val viewModel = koinViewModel<ThemeViewModel>()
    val themes by viewModel.themes.collectAsState()
    val isPremium by viewModel.isPremium.collectAsState()
    SettingsPage(stringResource(Res.string.theme_title), onBack) {
        for (row in themes) {
            // Rows whose id matches no AppTheme are skipped and get no item.
            val appTheme = AppTheme.byId(row.id) ?: continue
            item(row.id) {
                SettingsRow(
                    title = stringResource(appTheme.label),
                    subtitle = row.motto,
                    onClick = {
                        if (row.isPremium && !isPremium) {
                            onPremium()
                        } else {
                            viewModel.select(appTheme)
                            onThemeSelected(row.id)
                        }
                    },
                    leading = { Box(Modifier.size(32.dp).background(Color(row.primaryColor), CircleShape)) },
                    trailing = {
                        when {
                            // The selected label is checked before the premium badge, so a chosen
                            // premium theme shows as selected. A free theme that is not chosen
                            // shows nothing.
                            appTheme == viewModel.current -> Text(stringResource(Res.string.theme_selected), color = MaterialTheme.colorScheme.primary)
                            row.isPremium && !isPremium -> Text(stringResource(Res.string.settings_premium_badge))
                        }
                    },
                )
            }
        }
    }
}
