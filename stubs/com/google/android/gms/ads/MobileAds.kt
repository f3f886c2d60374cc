// Stand-in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which can't be
// had here: the calls the app makes, with the SDK's names. It serves one plain ad of each kind at
// once: a native ad with a headline, body, button, icon and image so the ad views show, an
// interstitial whose show() reports shown then dismissed, and a rewarded ad that reports shown,
// the reward, then dismissed. Nothing goes to the network.
package com.google.android.gms.ads

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

object MobileAds {
    @JvmStatic
    fun initialize(context: Context) {
    }
}

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

open class AdError(val code: Int, val message: String, val domain: String)

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain)

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {
    }

    open fun onAdFailedToLoad(adError: LoadAdError) {
    }
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {
    }

    open fun onAdDismissedFullScreenContent() {
    }

    open fun onAdFailedToShowFullScreenContent(adError: AdError) {
    }

    open fun onAdImpression() {
    }

    open fun onAdShowedFullScreenContent() {
    }
}

abstract class AdListener {
    open fun onAdClicked() {
    }

    open fun onAdClosed() {
    }

    open fun onAdFailedToLoad(adError: LoadAdError) {
    }

    open fun onAdImpression() {
    }

    open fun onAdLoaded() {
    }

    open fun onAdOpened() {
    }
}

/** What a MediaView shows: here one plain image. */
interface MediaContent {
    val mainImage: Drawable?

    val aspectRatio: Float

    fun hasVideoContent(): Boolean
}

internal class PlainMediaContent : MediaContent {
    override val mainImage: Drawable = ColorDrawable(Color.rgb(0xD0, 0xD8, 0xE8))

    override val aspectRatio: Float = 16f / 9f

    override fun hasVideoContent(): Boolean = false
}

class AdLoader private constructor(
    private val listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener?,
    private val adListener: AdListener?,
) {
    /**
     * Calls back at once, on the calling thread, with the plain ad, and ignores the request and ad
     * unit id; the SDK loads over the network and calls back later.
     */
    fun loadAd(adRequest: AdRequest) {
        listener?.onNativeAdLoaded(com.google.android.gms.ads.nativead.PlainNativeAd())
        adListener?.onAdLoaded()
    }

    class Builder(context: Context, adUnitId: String) {
        private var listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener? = null
        private var adListener: AdListener? = null

        fun forNativeAd(listener: com.google.android.gms.ads.nativead.NativeAd.OnNativeAdLoadedListener) =
            apply { this.listener = listener }

        fun withAdListener(listener: AdListener) = apply { adListener = listener }

        fun build() = AdLoader(listener, adListener)
    }
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}
