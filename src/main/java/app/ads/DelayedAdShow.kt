/*
 * Takes the current entry, prepares an ad and waits 200 ms. It then runs onComplete after the ad,
 * or directly when no ad is shown.
 */
package app.ads

import app.interstitial.AdDisplay
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

class DelayedAdShow(
    private val viewModel: EntryEditorViewModel,
    private val adDisplay: AdDisplay,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        viewModel.takeCurrentEntry()
        viewModel.prepareAd(false, true)
        delay(200)
        try {
            if (viewModel.showAd()) {
                println("showing ad")
                adDisplay.show { onComplete() }
            } else {
                println("no ad")
                onComplete()
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            println(e.message)
            onComplete()
        }
    }
}
