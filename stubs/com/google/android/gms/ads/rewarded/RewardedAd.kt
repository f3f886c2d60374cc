// Stand-in for the Google Mobile Ads SDK's rewarded ads (com.google.android.gms:play-services-ads):
// one loads at once, and show() reports it shown, the reward earned, then dismissed.
package com.google.android.gms.ads.rewarded

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdLoadCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.OnUserEarnedRewardListener

abstract class RewardedAdLoadCallback : AdLoadCallback<RewardedAd>()

interface RewardItem {
    val amount: Int

    val type: String
}

abstract class RewardedAd {
    abstract var fullScreenContentCallback: FullScreenContentCallback?

    abstract fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener)

    companion object {
        @JvmStatic
        fun load(context: Context, adUnitId: String, adRequest: AdRequest, loadCallback: RewardedAdLoadCallback) {
            loadCallback.onAdLoaded(PlainRewardedAd())
        }
    }
}

private class PlainRewardedAd : RewardedAd() {
    override var fullScreenContentCallback: FullScreenContentCallback? = null

    override fun show(activity: Activity, onUserEarnedRewardListener: OnUserEarnedRewardListener) {
        fullScreenContentCallback?.onAdShowedFullScreenContent()
        // The reward is fixed at 1 of type "reward" and always granted, while the SDK takes it
        // from the ad unit's settings.
        onUserEarnedRewardListener.onUserEarnedReward(object : RewardItem {
            override val amount = 1
            override val type = "reward"
        })
        fullScreenContentCallback?.onAdDismissedFullScreenContent()
    }
}
