// The settings screens under the names the nav graphs give them here: each shows the one screen of
// its destination (app.settings.ui, ja, app.privacy.ui, app.intruders.ui, app.fonts.ui,
// ui.tagmanagement, app.quotes.ui).
package com.prirelia.navigation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.fragment.compose.AndroidFragment
import org.koin.compose.viewmodel.koinViewModel
import theme.AppTheme

/**
 * Maps the nav graph's callback names onto app.settings.ui.SettingsScreen, with the view model
 * supplied by koinViewModel. The last three callbacks default to no-ops, so a graph without those
 * routes can leave them out.
 */
@Composable
fun SettingsScreen(
    onPreviousClick: () -> Unit,
    toEditorDefaults: () -> Unit,
    toPrivacyPrefs: () -> Unit,
    toReminder: () -> Unit,
    toTagManagement: () -> Unit,
    toQuotes: () -> Unit,
    toPremium: () -> Unit,
    toDefaultFonts: () -> Unit,
    toDefaultBackgrounds: () -> Unit,
    toDefaultMoodSet: () -> Unit,
    toBackUpRestore: () -> Unit = {},
    toTheme: () -> Unit = {},
    toExport: () -> Unit = {},
) = app.settings.ui.SettingsScreen(
    viewModel = koinViewModel(),
    onNavigateBack = onPreviousClick,
    onPremiumClick = toPremium,
    onBackupRestoreClick = toBackUpRestore,
    onPrivacyClick = toPrivacyPrefs,
    onEditorDefaultsClick = toEditorDefaults,
    onThemeClick = toTheme,
    onReminderClick = toReminder,
    onTagsClick = toTagManagement,
    onQuotesClick = toQuotes,
    onExportClick = toExport,
)

/**
 * Passes a no-op onThemeSelected, so picking a theme triggers nothing on the navigation side.
 */
@Composable
fun ThemeScreen(appTheme: AppTheme, onPreviousClick: () -> Unit, toPremium: () -> Unit = {}) =
    ja.ThemeSelectionScreen(theme = appTheme, onBack = onPreviousClick, onPremium = toPremium, onThemeSelected = {})

/**
 * toIntruders becomes the screen's option click. toSetPassword defaults to a no-op for hosts
 * without a set-password route.
 */
@Composable
fun PrivacyPrefsScreen(
    snackbarHostState: SnackbarHostState,
    onPreviousClick: () -> Unit,
    toIntruders: () -> Unit,
    toSetPassword: () -> Unit = {},
) = app.privacy.ui.PrivacyPrefsScreen(
    snackbarHostState, onOptionClick = toIntruders, onNavigateBack = onPreviousClick, onSetPasswordClick = toSetPassword,
)

/** The intruders; their settings are the privacy screen, which the root host opens them from. */
@Composable
fun IntrudersScreen(onPreviousClick: () -> Unit, toSetPassword: () -> Unit = {}, toPrivacy: () -> Unit = onPreviousClick) =
    app.intruders.ui.IntrudersScreen(onNavigateBack = onPreviousClick, onSetPasswordClick = toSetPassword, onIntruderClick = toPrivacy)

/**
 * Wraps app.fonts.ui.DefaultsFontScreen, passing back navigation and the premium route.
 */
@Composable
fun DefaultFontsScreen(onPreviousClick: () -> Unit, toPremium: () -> Unit) =
    app.fonts.ui.DefaultsFontScreen(onNavigateBack = onPreviousClick, onPremium = toPremium)

/**
 * Wraps backgrounds.BackgroundsScreen and hands it the premium route.
 */
@Composable
fun DefaultBackgroundsScreen(onPreviousClick: () -> Unit, toPremium: () -> Unit) =
    backgrounds.BackgroundsScreen(onPremium = toPremium)

/**
 * Wraps mood.MoodSelectionScreen and hands it the premium route.
 */
@Composable
fun DefaultMoodSetScreen(onPreviousClick: () -> Unit, toPremium: () -> Unit) =
    mood.MoodSelectionScreen(onPremium = toPremium)

/**
 * Both callbacks default to no-ops, so the quote list can be shown without any navigation wired.
 * The view model comes from koinViewModel.
 */
@Composable
fun QuotesScreen(onPreviousClick: () -> Unit = {}, toQuoteNotificationTimes: () -> Unit = {}) =
    app.quotes.ui.QuotesScreen(koinViewModel(), onBack = onPreviousClick, onTimesClick = toQuoteNotificationTimes)

/**
 * Opens the quote notification times editor with its own koinViewModel and back navigation.
 */
@Composable
fun QuoteNotificationTimesScreen(onPreviousClick: () -> Unit) =
    app.quotes.ui.QuoteNotificationTimesScreen(koinViewModel(), onBack = onPreviousClick)

/**
 * Opens tag management with a koinViewModel and back navigation.
 */
@Composable
fun TagManagementScreen(onPreviousClick: () -> Unit) =
    ui.tagmanagement.TagManagement(koinViewModel(), onBack = onPreviousClick)

/**
 * Passes the entry id and its current tag ids straight through to the tag editor.
 */
@Composable
fun EntryTagEditScreen(entryId: Int, tagIds: List<Int>, onPreviousClick: () -> Unit) =
    ui.tagmanagement.EntryTagEdit(koinViewModel(), entryId, tagIds, onBack = onPreviousClick)

/** Sets the passcode the intruder alert guards: the onboarding's set-passcode, without its Skip; back when set. */
@Composable
fun SetIntruderPasswordScreen(onPreviousClick: () -> Unit) =
    AndroidFragment<SetPasscodeFragment>(arguments = bundleOf(SetPasscodeFragment.CAN_SKIP to false)) {
        // The block runs on the fragment instance that AndroidFragment creates. It sets a listener
        // that returns the user once the code is saved. No nav controller is set, but with
        // CAN_SKIP false the Skip button that would use one is hidden.
        it.setListener { onPreviousClick() }
    }
