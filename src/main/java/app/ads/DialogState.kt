package app.ads

/** The editor's dialogs; showing one is logged for analytics. */
sealed class DialogState {
    data object Rewarded : DialogState()
    data object Interstitial : DialogState()
    data object Paywall : DialogState()
    data object DeleteEntry : DialogState()
    data object DiscardChanges : DialogState()
    data object DatePicker : DialogState()
    data object TimePicker : DialogState()
    data class Error(val message: String? = null) : DialogState()
    data class TagPicker(val query: String = "") : DialogState()
    data class MoodPicker(val moodId: Int = 1) : DialogState()
}
