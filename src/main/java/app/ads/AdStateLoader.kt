/*
 * Checks that an ad is available before opening the tag tool. It marks ads as loading and raises
 * the dialog flag when ads are neither enabled nor loadable; otherwise it uses a ready ad or loads
 * one.
 */
package app.ads

import androidx.compose.runtime.MutableState
import app.core.AdGlobalState
import app.data.AdRepository

class AdStateLoader(
    private val repository: AdRepository,
    private val viewModel: EntryEditorViewModel,
    private val flagState: MutableState<Boolean>,
) {
    suspend fun run() {
        AdGlobalState.setAdLoading(true)
        val isEnabledOrCanLoadAd = repository.isAdEnabled() || repository.canLoadAd()
        if (!isEnabledOrCanLoadAd) setDialogFlag(flagState, true)
        else if (repository.isAdReady()) {
            AdGlobalState.setAdLoading(false)
            viewModel.showTagTool()
        } else {
            val loaded = repository.loadAd()
            // A failed load raises the dialog flag instead of opening the tag tool.
            if (!loaded) {
                setDialogFlag(flagState, true)
            } else {
                AdGlobalState.setAdLoading(false)
                viewModel.showTagTool()
            }
        }
    }
}
