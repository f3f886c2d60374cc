package data

/**
 * The reminder settings (ReminderRepository): the diary reminder with its time ("HH:mm") and
 * phrase, the first option (the reminder's phrase kept off the lock screen), the morning day
 * planner (the daily reminder) and the third option (quote notifications).
 */
data class AudioInfoRepository(
    val isReminderEnabled: Boolean = false,
    val isFirstOptionEnabled: Boolean = false,
    val isDailyReminderEnabled: Boolean = false,
    val isThirdOptionEnabled: Boolean = false,
    val reminderTime: String = "21:00",
    val reminderPhrase: String = "",
)
