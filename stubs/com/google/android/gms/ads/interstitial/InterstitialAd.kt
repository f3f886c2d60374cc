// Stand-in for the Google Mobile Ads SDK's interstitial ads (com.google.android.gms:play-services-ads):
// one loads at once, and show() reports it shown, then dismissed.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback

abstract class InterstitialAdLoadCallback : AdLoadCallback<InterstitialAd>()

abstract class InterstitialAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: InterstitialAdLoadCallback) {
            // The ad unit ID and request are ignored, and a load never fails, unlike the SDK,
            // where it can end in onAdFailedToLoad.
            loadCallback.onAdLoaded(PlainInterstitialAd())
        }
    }
}

private class PlainInterstitialAd : InterstitialAd() {
    override var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun show(activity: Activity) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        fullScreenContentCallback?.onAdImpression()
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}
