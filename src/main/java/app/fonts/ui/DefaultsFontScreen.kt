/*
 * Lists the font catalog from EditorDefaultsViewModel as settings rows, each with an "Aa" sample
 * drawn in that font, and sets the chosen font for new entries. Preferences, fonts and premium
 * status are collected as state, so the rows redraw when the view model changes them.
 */
package app.fonts.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.settings.ui.SettingsPage
import app.settings.ui.SettingsRow
import editor.ui.defaults.EditorDefaultsViewModel
import editor.ui.defaults.family
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.Res
import resources.defaults_font
import resources.settings_premium_badge
import resources.theme_selected

/**
 * The font of new entries: each font of the catalog shown in itself. A premium font is for
 * premium users: a free user picking one is sent to premium ([onPremium]).
 */
@Composable
fun DefaultsFontScreen(onNavigateBack: () -> Unit, onPremium: () -> Unit = {}) {
    val viewModel = koinViewModel<EditorDefaultsViewModel>()
    val preferences by viewModel.preferences.collectAsState()
    val fonts by viewModel.fonts.collectAsState()
    val isPremium by viewModel.isPremium.collectAsState()
    SettingsPage(stringResource(Res.string.defaults_font), onNavigateBack) {
        // Rows are keyed by font id, so each row keeps its identity when the list changes.
        items(fonts.size, key = { fonts[it].id }) { index ->
            val font = fonts[index]
            SettingsRow(
                font.displayName,
                onClick = { if (font.isPremium && !isPremium) onPremium() else viewModel.setFont(font) },
                leading = { Text("Aa", fontFamily = font.family(), style = MaterialTheme.typography.titleLarge) },
                trailing = {
                    when {
                        // The selected mark takes precedence over the premium badge: a font that
                        // is already chosen shows as selected, even when it is premium and the
                        // user is not.
                        font.id == preferences.fontId -> Text(stringResource(Res.string.theme_selected), color = MaterialTheme.colorScheme.primary)
                        font.isPremium && !isPremium -> Text(stringResource(Res.string.settings_premium_badge))
                    }
                },
            )
        }
    }
}
