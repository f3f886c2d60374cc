package app.analytics

import x4.EditorStateDraft

/**
 * Purchase attribution. No attribution service ships with the Android app, so the reports end
 * here; the purchase analytics events are AnalyticsTracker's.
 */
class PurchaseTracker {
    fun trackStartTrial(draft: EditorStateDraft) {
    }

    fun trackPremiumPurchase(draft: EditorStateDraft) {
    }

    fun trackSubscription(draft: EditorStateDraft) {
    }

    companion object {
        /**
         * The class has no state, so this one shared instance serves every caller.
         */
        val instance = PurchaseTracker()
    }
}
