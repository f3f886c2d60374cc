package app.session

/** The ad units the app asks Google Mobile Ads for (the SDK's public sample units). */
object AdUnits {
    /**
     * Sample units serve only test ads, and each ad format has its own unit.
     */
    const val INTERSTITIAL = "ca-app-pub-3940256099942544/1033173712"
    const val REWARDED = "ca-app-pub-3940256099942544/5224354917"
    const val NATIVE = "ca-app-pub-3940256099942544/2247696110"
}
