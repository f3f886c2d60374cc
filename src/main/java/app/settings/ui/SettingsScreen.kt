/*
 * Shows the top-level settings list together with the view model that feeds it. SettingsViewModel
 * reads the user name, quiz answers and passcode flag from AppPreferences, asks the system whether
 * notifications are enabled, and holds premium status as a StateFlow. SettingsScreen reads these
 * while composing and lays out, in order: a premium offer for free users, one row per warning, a
 * profile row, and fixed links whose clicks go to the caller's callbacks.
 */
package app.settings.ui

import android.content.Context
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.mappers.ageLabel
import app.mappers.genderLabel
import app.mappers.motivationLabel
import app.premium.NoteSettings
import com.prirelia.core.domain.enums.Warning
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import prefs.AppPreferences
import resources.Res
import resources.export_title
import resources.settings_backup
import resources.settings_editor_defaults
import resources.settings_premium
import resources.settings_premium_text
import resources.settings_privacy
import resources.settings_profile
import resources.settings_quotes
import resources.settings_reminders
import resources.settings_tags
import resources.settings_theme
import resources.settings_title

/** The settings: the user's profile from the onboarding, what to warn of and whether the user is premium. */
class SettingsViewModel(
    private val context: Context,
    private val preferences: AppPreferences,
    premium: NoteSettings,
) : ViewModel() {
    /**
     * Eagerly starts collecting when the view model is created and holds false until
     * premium.observe() emits, so the screen treats the user as not premium until then.
     */
    val isPremium: StateFlow<Boolean> = premium.observe().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /**
     * Read from preferences on every access, not cached here.
     */
    val userName: String get() = preferences.userName

    /** The labels of the quiz answers given. */
    fun profileLabels(): List<StringResource> =
        listOfNotNull(preferences.ageInterval?.ageLabel(), preferences.gender?.genderLabel(), preferences.motivation?.motivationLabel())

    /** No passcode, and notifications that can't be shown. */
    fun warnings(): List<Warning> = buildList {
        // The order of these checks sets the order of the warning rows: the passcode warning comes
        // before the notification one.
        if (!preferences.isPasscodeEnabled) add(Warning.NO_PASS_CODE)
        // Asked of the system on every call, so a change in system settings appears the next time
        // warnings() is called.
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) add(Warning.NOTIFICATION)
    }
}

/** The settings: links to each settings screen, to reminders, backup and premium, with the profile and warnings. */
@Composable
fun SettingsScreen(
    viewModel: SettingsViewModel,
    onNavigateBack: () -> Unit,
    onPremiumClick: () -> Unit,
    onBackupRestoreClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    onEditorDefaultsClick: () -> Unit,
    onThemeClick: () -> Unit = {},
    onReminderClick: () -> Unit = {},
    onTagsClick: () -> Unit = {},
    onQuotesClick: () -> Unit = {},
    onExportClick: () -> Unit = {},
) {
    // Only the premium flag is collected as state; the warnings and profile below are plain calls,
    // recomputed only when this composable recomposes.
    val isPremium by viewModel.isPremium.collectAsState()
    val warnings = viewModel.warnings()
    val profile = viewModel.profileLabels().map { stringResource(it) }
    // The title string is resolved here and passed to the String overload of SettingsPage.
    SettingsPage(stringResource(Res.string.settings_title), onNavigateBack) {
        if (!isPremium) {
            item {
                SettingsRow(
                    stringResource(Res.string.settings_premium), stringResource(Res.string.settings_premium_text), onPremiumClick,
                    trailing = { Text("★", color = MaterialTheme.colorScheme.primary) },
                )
            }
        }
        // Each warning row leads to where it can be handled: the passcode warning opens privacy,
        // and any other warning (here the notification one) opens reminders.
        items(warnings.size) { index ->
            val warning = warnings[index]
            WarningRow(warning, if (warning == Warning.NO_PASS_CODE) onPrivacyClick else onReminderClick)
        }
        // The profile row appears when there is a name or at least one quiz answer. Without a
        // name, its title falls back to the settings_profile string. The subtitle joins the answer
        // labels, so two answers A and B read "A · B".
        if (viewModel.userName.isNotBlank() || profile.isNotEmpty()) {
            item {
                SettingsRow(viewModel.userName.ifBlank { stringResource(Res.string.settings_profile) }, profile.joinToString(" · "))
            }
        }
        // The link rows below always appear, in this order; the theme, reminder, quotes, tags and
        // export callbacks default to doing nothing.
        item { SettingsRow(stringResource(Res.string.settings_theme), onClick = onThemeClick) }
        item { SettingsRow(stringResource(Res.string.settings_privacy), onClick = onPrivacyClick) }
        item { SettingsRow(stringResource(Res.string.settings_editor_defaults), onClick = onEditorDefaultsClick) }
        item { SettingsRow(stringResource(Res.string.settings_reminders), onClick = onReminderClick) }
        item { SettingsRow(stringResource(Res.string.settings_quotes), onClick = onQuotesClick) }
        item { SettingsRow(stringResource(Res.string.settings_tags), onClick = onTagsClick) }
        item { SettingsRow(stringResource(Res.string.settings_backup), onClick = onBackupRestoreClick) }
        item { SettingsRow(stringResource(Res.string.export_title), onClick = onExportClick) }
    }
}
