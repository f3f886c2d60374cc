package app.ads

import app.interstitial.AdDisplay
import app.locale.isEligible
import app.locale.isSameGroup
import app.state.AdLoadState
import com.prirelia.core.domain.models.dto.EntryDM
import kotlinx.coroutines.CancellationException

/**
 * Decides whether saving an entry shows an ad: new entries need eligibility, existing ones compare
 * against the previous entry's group.
 */
class EntryAdShower(
    private val viewModel: EntryEditorViewModel,
    private val adDisplay: AdDisplay,
    private val onComplete: () -> Unit,
) {
    suspend fun run() {
        val current = viewModel.takeCurrentEntry()
        if (!viewModel.isEntryIdValid()) {
            checkEligibleCanShowAd(current)
        } else {
            // With no previous entry there is nothing to compare, so it completes without an ad.
            val previous = viewModel.getEntry(current!!.id) ?: return onComplete()
            if (!isSameGroup(current, previous)) {
                // A group change only shows an ad when the previous entry allows it; otherwise the
                // load state goes back to Idle and it completes without one.
                if (previous.isAdAllowed()) {
                    viewModel.prepareAd(false, true)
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
                } else {
                    viewModel.setAdLoadState(AdLoadState.Idle)
                    onComplete()
                }
            } else if (viewModel.shouldShowInterstitialAd()) {
                // Same group: only the permission check applies, not eligibility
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
            } else onComplete()
        }
    }

    /**
     * Null or ineligible entries reset the load state to Idle and complete without an ad; eligible
     * ones still need canShowAd.
     */
    private suspend fun checkEligibleCanShowAd(current: EntryDM?) {
        if (current != null && isEligible(current)) {
            if (viewModel.shouldShowInterstitialAd()) {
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
            } else onComplete()
        } else {
            viewModel.setAdLoadState(AdLoadState.Idle)
            onComplete()
        }
    }
}
