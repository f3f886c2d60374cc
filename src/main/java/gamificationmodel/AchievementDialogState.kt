package gamificationmodel

/** The achievement a dialog shows: its id, whether it is unlocked and whether it was shared. */
data class AchievementDialogState(
    val achievementId: Int,
    val isUnlocked: Boolean,
    val isShared: Boolean,
)
