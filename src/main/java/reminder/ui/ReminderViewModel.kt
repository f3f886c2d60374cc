/*
 * Backs the reminder settings screen. The settings and the daily-reminder switch are exposed as
 * eagerly started state flows, and every switch or edit goes through change. change applies a copy
 * function through ReminderRepository.update and passes the settings it returns to
 * ReminderScheduler, so the alarms are set or cancelled in the same call as the store.
 */
package reminder.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import data.AudioInfoRepository
import data.ReminderRepository
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import reminder.ReminderScheduler

/** The reminder settings screen: each change is stored and the alarms follow it. */
class ReminderViewModel(
    private val reminderRepository: ReminderRepository,
    private val scheduler: ReminderScheduler,
) : ViewModel() {
    /**
     * Stays null until the repository's first value arrives. Eagerly starts collecting when the
     * view model is built, not when the screen subscribes.
     */
    val reminderData: StateFlow<AudioInfoRepository?> =
        reminderRepository.settings().stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val dailyReminderEnabled: StateFlow<Boolean> =
        reminderRepository.dailyReminderEnabled().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    /** How many times the user opened the app from a notification. */
    suspend fun getNotificationPressCount(): Int = reminderRepository.notificationPressCount()

    fun switchReminder() = change { it.copy(isReminderEnabled = !it.isReminderEnabled) }

    fun switchFirstOption() = change { it.copy(isFirstOptionEnabled = !it.isFirstOptionEnabled) }

    fun switchThirdOption() = change { it.copy(isThirdOptionEnabled = !it.isThirdOptionEnabled) }

    fun switchDailyReminder() = change { it.copy(isDailyReminderEnabled = !it.isDailyReminderEnabled) }

    fun updateReminderTime(time: String) = change { it.copy(reminderTime = time) }

    fun updateReminderPhrase(phrase: String) = change { it.copy(reminderPhrase = phrase) }

    /**
     * ReminderScheduler.update reads all three reminders from these settings, so any single change
     * also sets or cancels the other two alarms again.
     */
    private fun change(change: (AudioInfoRepository) -> AudioInfoRepository) {
        scheduler.update(reminderRepository.update(change))
    }
}
