package appstate

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Whether a system permission dialog is up: the app leaving the foreground for it is not the user
 * leaving the app (the app lock can read [isRequestInProgress]).
 */
object PermissionRequestTracker {
    private val inProgress = MutableStateFlow(false)
    val isRequestInProgress: StateFlow<Boolean> = inProgress.asStateFlow()

    /**
     * A caller that sets true has to set false once the dialog is gone; nothing here resets it.
     */
    fun setRequestInProgress(value: Boolean) {
        inProgress.value = value
    }
}
