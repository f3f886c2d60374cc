/*
 * Forwards each kind of purchase report to the matching PurchaseTracker.instance call.
 * AnalyticsTracker calls these after its iOS-only events, so they run on every platform.
 */
package app.analytics

import app.settings.store.SKAdNetworkValue
import x4.EditorStateDraft

object PurchaseReports {
    fun reportStartTrial(purchaseReportDM: EditorStateDraft) {
        PurchaseTracker.instance.trackStartTrial(purchaseReportDM)
    }

    fun reportPremiumPurchase(purchaseReportDM: EditorStateDraft) {
        PurchaseTracker.instance.trackPremiumPurchase(purchaseReportDM)
    }

    fun reportSubscription(purchaseReportDM: EditorStateDraft) {
        PurchaseTracker.instance.trackSubscription(purchaseReportDM)
    }

    fun validateSkAdNetwork(skAdNetworkValue: SKAdNetworkValue) {
    }
}
