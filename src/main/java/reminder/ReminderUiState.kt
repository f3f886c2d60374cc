package reminder

/** The three reminder switches (ReminderStateHolder): diary reminder, private reminder, quotes. */
data class ReminderUiState(
    val reminderEnabled: Boolean,
    val privacyEnabled: Boolean,
    val quoteEnabled: Boolean,
)
