/*
 * After a 100 ms delay, prepares an ad and runs onBackClick once the ad display finishes, or
 * straight away when showAd returns false.
 */
package app.ads

import app.interstitial.AdDisplay
import kotlinx.coroutines.delay

class BackClickAdGate(
    private val viewModel: EntryEditorViewModel,
    private val adDisplay: AdDisplay,
    private val onBackClick: () -> Unit,
) {
    suspend fun run() {
        delay(100)
        viewModel.prepareAd(false, true)
        if (viewModel.showAd()) {
            adDisplay.show {
                println("On Back Click invoked")
                onBackClick()
            }
        } else {
            onBackClick()
        }
    }
}
