/*
 * IntrudersViewModel exposes the intruder log as a StateFlow and whether a passcode is set.
 * IntrudersScreen lists the log and, when there is no passcode, shows a warning and a shortcut to
 * set one. The flow starts from an empty list, so the screen shows the empty row until the log's
 * first emission arrives.
 */
package app.intruders.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.intruders.IntruderLog
import app.settings.ui.SettingsPage
import app.settings.ui.SettingsRow
import app.settings.ui.WarningRow
import com.prirelia.core.domain.enums.Warning
import entity.Intruder
import java.text.DateFormat
import java.util.Date
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import passcode.PASSCODE_LENGTH
import prefs.AppPreferences
import resources.Res
import resources.intruders_attempt
import resources.intruders_empty
import resources.intruders_set_passcode
import resources.intruders_settings
import resources.intruders_title

/** The intruder log, newest first, and whether there is a passcode for intruders to get wrong. */
class IntrudersViewModel(intruderLog: IntruderLog, private val preferences: AppPreferences) : ViewModel() {
    /**
     * Eagerly starts collecting when the view model is created and keeps collecting until its
     * scope is cancelled.
     */
    val intruders: StateFlow<List<Intruder>> = intruderLog.intruders().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    /**
     * A passcode counts only when the stored value is not -1 and the passcode is enabled. This is
     * a getter, so it is read again on each recomposition.
     */
    val hasPasscode: Boolean get() = preferences.passcode != -1 && preferences.isPasscodeEnabled
}

/** The intruders: each wrong passcode with its time; without a passcode, a warning and the way to set one. */
@Composable
fun IntrudersScreen(onNavigateBack: () -> Unit, onSetPasswordClick: () -> Unit, onIntruderClick: () -> Unit) {
    val viewModel = koinViewModel<IntrudersViewModel>()
    val intruders by viewModel.intruders.collectAsState()
    SettingsPage(stringResource(Res.string.intruders_title), onNavigateBack) {
        if (!viewModel.hasPasscode) {
            item { WarningRow(Warning.NO_PASS_CODE, onSetPasswordClick) }
            item { SettingsRow(stringResource(Res.string.intruders_set_passcode), onClick = onSetPasswordClick) }
        }
        item { SettingsRow(stringResource(Res.string.intruders_settings), onClick = onIntruderClick) }
        // The empty row and the attempt rows both depend on the same list, so the empty row only
        // ever appears in place of attempts.
        if (intruders.isEmpty()) item { SettingsRow(stringResource(Res.string.intruders_empty)) }
        items(intruders.size) { index ->
            val intruder = intruders[index]
            // Attempts are left-padded with zeros to PASSCODE_LENGTH, so a stored 42 with a length
            // of 4 shows as 0042. This restores leading zeros lost when IntruderLog stored the
            // code as an Int.
            SettingsRow(
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(intruder.time)),
                stringResource(Res.string.intruders_attempt, intruder.pinAttempt.toString().padStart(PASSCODE_LENGTH, '0')),
            )
        }
    }
}
