package app.interstitial

/** Shows the interstitial ad: it is loaded ahead and shown only when ready. */
interface AdDisplay {
    fun loadInterstitial()

    fun isInterstitialReady(): Boolean
}
