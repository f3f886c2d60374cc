package app.interstitial

/** Shows the interstitial ad: it is loaded ahead and shown only when ready. */
interface AdDisplay {
    fun loadInterstitial()

    /**
     * Lets a caller skip the ad when none has loaded yet.
     */
    fun isInterstitialReady(): Boolean

    /** Shows the loaded interstitial; [onDismissed] runs once it is closed, or at once when none can show. */
    fun show(onDismissed: () -> Unit)
}
