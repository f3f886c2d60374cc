/*
 * Resets the view model, then waits 100 ms in a new coroutine and runs onComplete either after the
 * ad display or directly.
 */
package app.ads

import app.interstitial.AdDisplay
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class AdLoadLauncher(
    private val viewModel: EntryEditorViewModel,
    private val scope: CoroutineScope,
    private val adDisplay: AdDisplay,
    private val onComplete: () -> Unit,
) {
    fun run() {
        viewModel.resetState()
        // The reset runs synchronously, before the launched delay begins.
        scope.launch {
            delay(100)
            if (viewModel.showAd()) {
                adDisplay.show { onComplete() }
            } else onComplete()
        }
    }
}
