/*
 * Keeps at most one Google Mobile Ads interstitial. loadInterstitial fills the field,
 * isInterstitialReady reports whether it is filled, and show takes the ad out and displays it over
 * the resumed activity. Each loaded ad is therefore shown once, and a new load must follow.
 */
package data

import android.content.Context
import app.interstitial.AdDisplay
import app.session.AdUnits
import app.session.ResumedActivity
import app.settings.Counter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

/**
 * The interstitial through Google Mobile Ads: one is loaded ahead, shown once over the activity in
 * front, and counted as watched when it shows.
 */
class AdDisplayImpl(private val context: Context) : AdDisplay {
    private var interstitial: InterstitialAd? = null
    private var loading = false

    override fun loadInterstitial() {
        // Skips the request while an ad is held or one is in flight, so repeated calls never stack
        // up loads.
        if (interstitial != null || loading) return
        loading = true
        MobileAds.initialize(context)
        InterstitialAd.load(context, AdUnits.INTERSTITIAL, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: InterstitialAd) {
                interstitial = ad
                loading = false
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                loading = false
            }
        })
    }

    override fun isInterstitialReady(): Boolean = interstitial != null

    override fun show(onDismissed: () -> Unit) {
        val ad = interstitial
        val activity = ResumedActivity.current
        // Without an ad or a resumed activity, the caller is released at once, as if the ad had
        // been closed.
        if (ad == null || activity == null) return onDismissed()
        // Emptied before showing, so a later show or load never reuses this ad.
        interstitial = null
        ad.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdShowedFullScreenContent() {
                Counter.onInterstitialWatched()
            }

            override fun onAdDismissedFullScreenContent() {
                onDismissed()
            }

            // A failed show also ends in onDismissed, so the caller continues either way.
            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                onDismissed()
            }
        }
        ad.show(activity)
    }
}
