package app.ads

import app.display.AdDisplay
import app.locale.isEligible
import app.locale.isSameGroup
import app.state.AdLoadState
import com.prirelia.core.domain.models.dto.EntryDM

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
        if (!viewModel.hasEntryId()) {
            checkEligibleCanShowAd(current)
        } else {
            // No previous entry means run returns early, so neither onComplete nor any ad-state
            // change happens.
            val previous = viewModel.findPreviousEntry(current!!.getId()) ?: return
            if (!isSameGroup(current, previous)) {
                // A group change only shows an ad when the previous entry allows it; otherwise the
                // load state goes back to Idle without calling onComplete.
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
                    } catch (e: Exception) {
                        println(e.message)
                    }
                } else {
                    viewModel.setAdLoadState(AdLoadState.Idle)
                }
            } else if (viewModel.canShowAd()) {
                // Same group: only the permission check applies, not eligibility
                try {
                    if (viewModel.showAd()) {
                        println("showing ad")
                        adDisplay.show { onComplete() }
                    } else {
                        println("no ad")
                        onComplete()
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            } else onComplete()
        }
    }

    /**
     * Null or ineligible entries reset the load state to Idle instead of completing; eligible ones
     * still need canShowAd.
     */
    private suspend fun checkEligibleCanShowAd(current: EntryDM?) {
        if (current != null && isEligible(current)) {
            if (viewModel.canShowAd()) {
                try {
                    if (viewModel.showAd()) {
                        println("showing ad")
                        adDisplay.show { onComplete() }
                    } else {
                        println("no ad")
                        onComplete()
                    }
                } catch (e: Exception) {
                    println(e.message)
                }
            } else onComplete()
        } else viewModel.setAdLoadState(AdLoadState.Idle)
    }
}
