/*
 * Renders the reminder settings screen as a column of preference rows driven by two StateFlows
 * from ReminderViewModel, plus a time picker, a phrase dialog and a notification-settings bottom
 * sheet that open and close through local remembered flags. Every switch row shows as checked only
 * when its stored value is on and the notification permission is held, so one shared permission
 * state is refreshed by each toggle path. Turning a notification feature on follows one sequence:
 * re-read the permission, switch at once if it is held, or else mark a request in progress around
 * the system prompt and react to Granted, Denied or RequiresSettings. Three private extension
 * helpers repeat that sequence for the first option, the daily reminder and the third option.
 */
package reminder.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import appstate.PermissionRequestTracker
import components.DayNoteTimePicker
import components.SetReminderPhraseDialog
import data.AudioInfoRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import notification.NotificationSettingsBottomSheet
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import permission.PermissionResult
import permission.getPermissionManager
import preference.DayNotePreferenceView
import resources.Res
import resources.daily_reminder
import resources.first_option_description
import resources.first_option_title
import resources.ic_daily_reminder
import resources.ic_first_option
import resources.ic_reminder
import resources.ic_reminder_phrase
import resources.ic_reminder_time
import resources.ic_third_option
import resources.reminder_description
import resources.reminder_phrase
import resources.reminder_time
import resources.reminder_title
import resources.third_option_title
import util.formatTime
import util.isFeatureSupported
import util.parseTime
import util.toTimeString

@Composable
fun ReminderScreen(viewModel: ReminderViewModel = koinViewModel()) {
    // These flags are remembered across recompositions, so a dialog stays open until its own
    // callbacks reset the flag.
    val isTimePickerShown = remember { mutableStateOf(false) }
    val isPhraseDialogVisible = remember { mutableStateOf(false) }
    // Starting at true lets the switches show their stored values until the real permission check
    // below returns, instead of flashing off first.
    val hasNotificationPermission = remember { mutableStateOf(true) }
    // collectAsState with no initial value reads a StateFlow, so the value is nullable only if the
    // flow's type is; the column below renders nothing while it is null.
    val reminderDataStateHolder = viewModel.reminderData.collectAsState()
    val dailyReminderStateHolder = viewModel.dailyReminderEnabled.collectAsState()
    // The daily reminder row stays hidden while this count is 0, which covers the moment before
    // the count has loaded.
    var pressOnTheNotifications by remember { mutableIntStateOf(0) }
    val coroutineScope = rememberCoroutineScope()
    // LaunchedEffect(Unit) runs once when the screen enters composition and is not restarted by
    // recomposition.
    LaunchedEffect(Unit) {
        pressOnTheNotifications = viewModel.getNotificationPressCount()
    }
    LaunchedEffect(Unit) {
        hasNotificationPermission.value = getPermissionManager().isPermissionGranted()
    }
    // Track whether the notification settings bottom sheet should be displayed.
    val isMessageBottomSheetToShow = remember { mutableStateOf(false) }
    Surface {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(vertical = 16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // All rows share this one non-null snapshot, so their click handlers act on the values
            // that were current when they were last composed.
            reminderDataStateHolder.value?.let { reminderData ->
                print("Data collected $reminderData")
                DayNotePreferenceView(
                    imageResource = painterResource(Res.drawable.ic_reminder),
                    title = stringResource(Res.string.reminder_title),
                    description = stringResource(Res.string.reminder_description),
                    isViewChecked = reminderData.isReminderEnabled && hasNotificationPermission.value,
                    isVisibilityNeeded = true,
                    onViewClicked = {
                        coroutineScope.launch {
                            // The permission is read again at click time because the user may have
                            // changed it in system settings since the screen opened.
                            val permissionManager = getPermissionManager()
                            hasNotificationPermission.value = permissionManager.isPermissionGranted()
                            if (hasNotificationPermission.value) {
                                // This switch checks the permission even when turning the reminder
                                // off, unlike the option helpers below, which switch off without
                                // any check.
                                viewModel.switchReminder()
                                return@launch
                            }
                            // Marks that a system permission request is in progress.
                            PermissionRequestTracker.setRequestInProgress(true)
                            val result = permissionManager.requestPermission()
                            PermissionRequestTracker.setRequestInProgress(false)
                            // The flag is cleared before the result is handled, so no branch below
                            // runs while the request is still marked in progress.
                            when (result) {
                                PermissionResult.Granted -> {
                                    hasNotificationPermission.value = true
                                    // A reminder stored as on shows off while the permission is missing: granting it turns it on.
                                    if (!reminderData.isReminderEnabled) viewModel.switchReminder()
                                }
                                // With the permission false, the row shows unchecked whatever the
                                // stored reminder value is.
                                PermissionResult.Denied -> hasNotificationPermission.value = false
                                // The permission state was already set to false at the re-check
                                // above, so showing the sheet is all this branch needs to do.
                                PermissionResult.RequiresSettings -> {
                                    isMessageBottomSheetToShow.value = true
                                }
                            }
                        }
                    },
                )
                // The description shows the stored time string passed through formatTime, and a
                // click only raises the flag that shows the picker further down.
                DayNotePreferenceView(
                    imageResource = painterResource(Res.drawable.ic_reminder_time),
                    title = stringResource(Res.string.reminder_time),
                    description = formatTime(reminderData.reminderTime),
                    onViewClicked = {
                        isTimePickerShown.value = true
                    },
                )
                // This row is gated on the stored reminder value alone, not on the permission, so
                // it can stay enabled while the reminder switch shows off.
                DayNotePreferenceView(
                    imageResource = painterResource(Res.drawable.ic_reminder_phrase),
                    title = stringResource(Res.string.reminder_phrase),
                    isEnabled = reminderDataStateHolder.value?.isReminderEnabled == true,
                    onViewClicked = {
                        isPhraseDialogVisible.value = true
                    },
                )
                DayNotePreferenceView(
                    imageResource = painterResource(Res.drawable.ic_first_option),
                    title = stringResource(Res.string.first_option_title),
                    description = stringResource(Res.string.first_option_description),
                    isViewChecked = reminderData.isFirstOptionEnabled && hasNotificationPermission.value,
                    isVisibilityNeeded = true,
                    onViewClicked = {
                        viewModel.toggleFirstOption(
                            reminderData,
                            coroutineScope,
                            hasNotificationPermission,
                            isMessageBottomSheetToShow,
                        )
                    },
                )
                // Both conditions must hold; for example, with a press count of 0 the row is
                // absent even when the feature is supported.
                if (isFeatureSupported() && pressOnTheNotifications > 0) {
                    DayNotePreferenceView(
                        imageResource = painterResource(Res.drawable.ic_daily_reminder),
                        title = stringResource(Res.string.daily_reminder),
                        isViewChecked =
                            dailyReminderStateHolder.value &&
                                    hasNotificationPermission.value,
                        isVisibilityNeeded = true,
                        onViewClicked = {
                            dailyReminderStateHolder.toggleDailyReminder(
                                coroutineScope,
                                viewModel,
                                hasNotificationPermission,
                                isMessageBottomSheetToShow,
                            )
                        },
                    )
                }
                DayNotePreferenceView(
                    imageResource = painterResource(Res.drawable.ic_third_option),
                    title = stringResource(Res.string.third_option_title),
                    isViewChecked = reminderData.isThirdOptionEnabled && hasNotificationPermission.value,
                    isVisibilityNeeded = true,
                    onViewClicked = {
                        viewModel.toggleThirdOption(
                            reminderData,
                            coroutineScope,
                            hasNotificationPermission,
                            isMessageBottomSheetToShow,
                        )
                    },
                )
            }
        }
        // The picker is drawn inside the Surface but outside the Column, so it stays reachable
        // even when the reminder data is null.
        if (isTimePickerShown.value) {
            val reminderData = reminderDataStateHolder.value
            // When there is no data yet, both initial values are null and the choice of starting
            // time is left to DayNoteTimePicker.
            val (hour, minute) = reminderData?.let { parseTime(it.reminderTime) } ?: Pair(null, null)
            // On confirm, the picked hour and minute go back through toTimeString, so the stored
            // value keeps the same string format that parseTime reads.
            DayNoteTimePicker(
                initialHour = hour,
                initialMinute = minute,
                onConfirm = {
                    isTimePickerShown.value = false
                    viewModel.updateReminderTime(
                        toTimeString(Pair(it.hour, it.minute)),
                    )
                },
                onDismiss = {
                    isTimePickerShown.value = false
                },
            )
        }
        if (isPhraseDialogVisible.value) {
            // A missing record gives the dialog an empty phrase instead of null.
            val phrase = reminderDataStateHolder.value?.reminderPhrase ?: ""
            SetReminderPhraseDialog(
                phrase = phrase,
                onDismissRequest = {
                    isPhraseDialogVisible.value = false
                },
                onConfirmation = {
                    isPhraseDialogVisible.value = false
                    viewModel.updateReminderPhrase(it)
                },
            )
        }
    }
    // Display bottom sheet when necessary.
    if (isMessageBottomSheetToShow.value) {
        // Confirming opens the system settings without clearing the flag, so the sheet stays shown
        // until onDismiss runs.
        NotificationSettingsBottomSheet(
            onDismiss = { isMessageBottomSheetToShow.value = false },
            onChecked = {
                getPermissionManager().openSettings()
            },
        )
    }
}

// Switches the first option off directly, or on once the notification permission is granted.
private fun ReminderViewModel.toggleFirstOption(
    reminderData: AudioInfoRepository,
    scope: CoroutineScope,
    permissionState: MutableState<Boolean>,
    bottomSheetState: MutableState<Boolean>,
) {
    // Switching off needs no permission, so it happens at once, without a coroutine.
    if (reminderData.isFirstOptionEnabled) {
        switchFirstOption()
        return
    }
    // A coroutine is needed because the permission check and request are called inside it, and
    // scope ties that work to the screen's lifetime.
    scope.launch {
        val permissionManager = getPermissionManager()
        // This writes the screen's shared permission state, so every checked row recomputes, not
        // only this one.
        permissionState.value = permissionManager.isPermissionGranted()
        if (permissionState.value) {
            switchFirstOption()
            return@launch
        }
        PermissionRequestTracker.setRequestInProgress(true)
        // The in-progress flag is set on PermissionRequestTracker, a shared object, so other code
        // can tell that the system prompt is showing.
        val result = permissionManager.requestPermission()
        PermissionRequestTracker.setRequestInProgress(false)
        when (result) {
            PermissionResult.Granted -> {
                permissionState.value = true
                switchFirstOption()
            }

            // The permission is explicitly marked missing and the settings sheet is raised, since
            // the prompt can no longer be shown from the app.
            PermissionResult.RequiresSettings -> {
                permissionState.value = false
                bottomSheetState.value = true
            }

            // A denial leaves the stored option unchanged; the row shows off only because the
            // permission is now false.
            PermissionResult.Denied -> permissionState.value = false
        }
    }
}

// Toggles the daily reminder setting.
private fun State<Boolean>.toggleDailyReminder(
    scope: CoroutineScope,
    viewModel: ReminderViewModel,
    permissionState: MutableState<Boolean>,
    bottomSheetState: MutableState<Boolean>,
) {
    // The receiver is the collected daily-reminder state, so this branch reads the value as it was
    // in the last composition.
    if (this.value) {
        viewModel.switchDailyReminder()
    } else {
        // This is the same check-request-handle sequence as for the first option, but it calls
        // switchDailyReminder on the passed-in view model.
        scope.launch {
            val permissionManager = getPermissionManager()
            permissionState.value = permissionManager.isPermissionGranted()
            if (permissionState.value) {
                viewModel.switchDailyReminder()
                return@launch
            }
            PermissionRequestTracker.setRequestInProgress(true)
            val result = permissionManager.requestPermission()
            PermissionRequestTracker.setRequestInProgress(false)
            when (result) {
                PermissionResult.Granted -> {
                    permissionState.value = true
                    viewModel.switchDailyReminder()
                }

                PermissionResult.Denied -> permissionState.value = false
                // Besides showing the sheet, the permission is reset to false here, which keeps
                // the daily row unchecked until the user returns from settings.
                PermissionResult.RequiresSettings -> {
                    permissionState.value = false
                    bottomSheetState.value = true
                }
            }
        }
    }
}

// Switches the third option off directly, or on once the notification permission is granted.
private fun ReminderViewModel.toggleThirdOption(
    reminderData: AudioInfoRepository,
    scope: CoroutineScope,
    permissionState: MutableState<Boolean>,
    bottomSheetState: MutableState<Boolean>,
) {
    // An option that is already on is switched off directly, without a permission check.
    if (reminderData.isThirdOptionEnabled) {
        switchThirdOption()
    } else {
        scope.launch {
            val permissionManager = getPermissionManager()
            // The re-check result is written to the shared state before branching, so a permission
            // granted earlier in settings turns the option on without a prompt.
            permissionState.value = permissionManager.isPermissionGranted()
            if (permissionState.value) {
                switchThirdOption()
                return@launch
            }
            PermissionRequestTracker.setRequestInProgress(true)
            val result = permissionManager.requestPermission()
            PermissionRequestTracker.setRequestInProgress(false)
            when (result) {
                PermissionResult.Granted -> {
                    permissionState.value = true
                    // The option switches only after a grant, so on Denied or RequiresSettings its
                    // stored value stays off.
                    switchThirdOption()
                }

                PermissionResult.RequiresSettings -> {
                    permissionState.value = false
                    bottomSheetState.value = true
                }

                PermissionResult.Denied -> permissionState.value = false
            }
        }
    }
}
