package onboarding

/** What the start destination depends on: onboarding done, the passcode (-1: none) and whether it is on. */
data class DayNoteOnBoardingState(
    val isOnBoardingCompleted: Boolean,
    val passcode: Int,
    val isPasscodeEnabled: Boolean,
)
