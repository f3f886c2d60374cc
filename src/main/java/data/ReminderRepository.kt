/*
 * Holds the reminder settings in a MutableStateFlow seeded once from the "reminder"
 * SharedPreferences file. update changes the flow and writes all six fields back, so the flow and
 * the file stay in step as long as every change goes through update. The per-field flows are views
 * over that one state.
 */
package data

import android.content.Context
import androidx.core.content.edit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** The reminder settings, kept in SharedPreferences, and the count of notifications the user opened. */
class ReminderRepository(context: Context) {
    private val prefs = context.getSharedPreferences("reminder", Context.MODE_PRIVATE)
    private val state = MutableStateFlow(read())

    fun settings(): Flow<AudioInfoRepository> = state.asStateFlow()

    /**
     * Each of these mapped flows emits again whenever any setting changes, even if its own field
     * stayed the same.
     */
    fun reminderEnabled(): Flow<Boolean> = state.map { it.isReminderEnabled }

    fun privacyEnabled(): Flow<Boolean> = state.map { it.isFirstOptionEnabled }

    fun quoteEnabled(): Flow<Boolean> = state.map { it.isThirdOptionEnabled }

    fun dailyReminderEnabled(): Flow<Boolean> = state.map { it.isDailyReminderEnabled }

    /** Applies [change] to the settings and stores the result. */
    fun update(change: (AudioInfoRepository) -> AudioInfoRepository): AudioInfoRepository {
        // MutableStateFlow.update may run change more than once under contention, so change should
        // be a pure function of its argument.
        state.update(change)
        val settings = state.value
        // edit without commit applies asynchronously; the flow already holds the new value before
        // the file is written.
        prefs.edit {
            putBoolean("reminder_enabled", settings.isReminderEnabled)
            putBoolean("first_option_enabled", settings.isFirstOptionEnabled)
            putBoolean("daily_reminder_enabled", settings.isDailyReminderEnabled)
            putBoolean("third_option_enabled", settings.isThirdOptionEnabled)
            putString("reminder_time", settings.reminderTime)
            putString("reminder_phrase", settings.reminderPhrase)
        }
        return settings
    }

    /**
     * Reads straight from the file; it is 0 until the first press is counted.
     */
    fun notificationPressCount(): Int = prefs.getInt("notification_press_count", 0)

    /** Counts one opening of the app from a notification. */
    fun countNotificationPress() = prefs.edit { putInt("notification_press_count", notificationPressCount() + 1) }

    /**
     * A key never written falls back to the data class default, e.g. no "reminder_time" gives
     * "21:00".
     */
    private fun read(): AudioInfoRepository {
        val defaults = AudioInfoRepository()
        return AudioInfoRepository(
            isReminderEnabled = prefs.getBoolean("reminder_enabled", defaults.isReminderEnabled),
            isFirstOptionEnabled = prefs.getBoolean("first_option_enabled", defaults.isFirstOptionEnabled),
            isDailyReminderEnabled = prefs.getBoolean("daily_reminder_enabled", defaults.isDailyReminderEnabled),
            isThirdOptionEnabled = prefs.getBoolean("third_option_enabled", defaults.isThirdOptionEnabled),
            reminderTime = prefs.getString("reminder_time", null) ?: defaults.reminderTime,
            reminderPhrase = prefs.getString("reminder_phrase", null) ?: defaults.reminderPhrase,
        )
    }
}
