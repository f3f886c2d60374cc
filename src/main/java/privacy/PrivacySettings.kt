package privacy

/** The privacy of the reminders: [isPrivate] keeps the reminder's phrase off the lock screen (the reminder settings' first option). */
data class PrivacySettings(val isPrivate: Boolean)
