/*
 * Declares two boolean checks on purchase state: active trial and premium.
 */
package app.billing.state

interface PurchaseFlags {
    fun isTrialActive(): Boolean

    fun isPremium(): Boolean
}
