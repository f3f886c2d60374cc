/*
 * Backs the privacy settings page. The view model reads the passcode and its on flag from
 * AppPreferences and takes the intruder alert from IntruderLog. The screen keeps its own copy of
 * the passcode switch and updates it only through switchPasscode. Turning the passcode on with no
 * passcode stored opens the set-passcode flow instead of flipping the switch.
 */
package app.privacy.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Switch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.intruders.IntruderLog
import app.settings.ui.SettingsPage
import app.settings.ui.SettingsRow
import app.settings.ui.WarningRow
import com.prirelia.core.domain.enums.Warning
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import prefs.AppPreferences
import resources.Res
import resources.privacy_change_passcode
import resources.privacy_intruder_alert
import resources.privacy_intruder_alert_text
import resources.privacy_intruders
import resources.privacy_passcode
import resources.privacy_passcode_off
import resources.privacy_passcode_on
import resources.privacy_passcode_text
import resources.privacy_title

/** The passcode (the store the onboarding and the check use) and the intruder alert. */
class PrivacyViewModel(private val preferences: AppPreferences, private val intruderLog: IntruderLog) : ViewModel() {
    /**
     * A stored value of -1 means no passcode has been set.
     */
    val hasPasscode: Boolean get() = preferences.passcode != -1
    /**
     * Both are needed: an enabled flag alone does not count as on while no passcode is stored.
     */
    val isPasscodeOn: Boolean get() = hasPasscode && preferences.isPasscodeEnabled
    val isIntruderAlertOn: StateFlow<Boolean> = intruderLog.isEnabled

    /**
     * Writes only the flag; the stored passcode is kept either way.
     */
    fun setPasscodeOn(on: Boolean) {
        preferences.isPasscodeEnabled = on
    }

    fun setIntruderAlertOn(on: Boolean) = intruderLog.setEnabled(on)
}

/**
 * Privacy: the passcode on or off and its change (the onboarding's set-passcode, [onSetPasswordClick];
 * turning it on without one sets one there), the intruder alert and its log ([onOptionClick]).
 */
@Composable
fun PrivacyPrefsScreen(
    snackbarHostState: SnackbarHostState,
    onOptionClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onSetPasswordClick: () -> Unit,
) {
    val viewModel = koinViewModel<PrivacyViewModel>()
    val scope = rememberCoroutineScope()
    // Read once, on first composition; the preference is not observed, so only switchPasscode
    // changes this afterwards.
    var passcodeOn by remember { mutableStateOf(viewModel.isPasscodeOn) }
    val intruderAlertOn by viewModel.isIntruderAlertOn.collectAsState()
    fun switchPasscode(on: Boolean) {
        // The early return leaves the flag and the switch untouched; the user is sent to set a
        // passcode first.
        if (on && !viewModel.hasPasscode) return onSetPasswordClick()
        viewModel.setPasscodeOn(on)
        passcodeOn = on
        // Both showSnackbar and getString suspend, so they run in the screen's coroutine scope.
        scope.launch { snackbarHostState.showSnackbar(getString(if (on) Res.string.privacy_passcode_on else Res.string.privacy_passcode_off)) }
    }
    SettingsPage(stringResource(Res.string.privacy_title), onNavigateBack) {
        // The warning follows the local switch, not the stored flag.
        item { WarningRow(if (passcodeOn) Warning.NO_PASS_CODE_RECOVERY else Warning.NO_PASS_CODE) }
        item {
            SettingsRow(
                stringResource(Res.string.privacy_passcode), stringResource(Res.string.privacy_passcode_text),
                onClick = { switchPasscode(!passcodeOn) },
                trailing = { Switch(checked = passcodeOn, onCheckedChange = { switchPasscode(it) }) },
            )
        }
        // Read at composition; the change row appears only once a passcode exists.
        if (viewModel.hasPasscode) {
            item { SettingsRow(stringResource(Res.string.privacy_change_passcode), onClick = onSetPasswordClick) }
        }
        // The intruder switch follows the collected flow, and a row tap sends the opposite of its
        // current value.
        item {
            SettingsRow(
                stringResource(Res.string.privacy_intruder_alert), stringResource(Res.string.privacy_intruder_alert_text),
                onClick = { viewModel.setIntruderAlertOn(!intruderAlertOn) },
                trailing = { Switch(checked = intruderAlertOn, onCheckedChange = { viewModel.setIntruderAlertOn(it) }) },
            )
        }
        item { SettingsRow(stringResource(Res.string.privacy_intruders), onClick = onOptionClick) }
    }
}
