package app.core

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Whether an ad is being loaded for the user, app-wide. */
object AdGlobalState {
    /**
     * Starts false: nothing counts as loading until setAdLoading(true) is called.
     */
    private val loading = MutableStateFlow(false)

    val isAdLoading: StateFlow<Boolean> = loading

    fun setAdLoading(value: Boolean) {
        loading.value = value
    }
}
