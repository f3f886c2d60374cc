package app.settings

/** Interstitials watched in this process (the per-session limit counts them). */
object Counter {
    /**
     * Kept in memory only, so every new process starts again at 0.
     */
    private var watchedInterstitials = 0

    fun watchedInterstitialCount(): Int = watchedInterstitials

    fun onInterstitialWatched() {
        watchedInterstitials++
    }
}
