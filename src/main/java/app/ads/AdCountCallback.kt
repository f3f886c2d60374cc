/*
 * Gates a count callback on ad availability: it marks ads as loading, then either raises the
 * dialog flag or clears loading and passes the view model's retry count to the callback.
 */
package app.ads

import androidx.compose.runtime.MutableState
import app.core.AdGlobalState
import app.data.AdRepository

class AdCountCallback(
    private val repository: AdRepository,
    private val callback: (Int) -> Unit,
    private val viewModel: EntryEditorViewModel,
    private val flagState: MutableState<Boolean>,
) {
    suspend fun run() {
        AdGlobalState.setAdLoading(true)
        val isEnabledOrCanLoadAd = repository.isAdEnabled() || repository.canLoadAd()
        if (!isEnabledOrCanLoadAd) {
            setDialogFlag(flagState, true)
        } else {
            AdGlobalState.setAdLoading(false)
            val count = viewModel.retryCountState().value
            // A null retry count is passed on as 0.
            callback.invoke(if (count != null) count else 0)
        }
    }
}
