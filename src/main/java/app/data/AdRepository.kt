package app.data

import android.content.Context
import app.premium.NoteSettings
import app.repository.NoteIndex
import app.session.AdUnits
import app.session.ResumedActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.prirelia.core.domain.enums.AdDensity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

/** Rewarded ads: whether they are enabled or may load, whether one is ready, loading one, and showing it. */
interface AdRepository {
    suspend fun isAdEnabled(): Boolean

    suspend fun canLoadAd(): Boolean

    fun isAdReady(): Boolean

    suspend fun loadAd(): Boolean

    /** Shows the loaded ad; [onRewarded] runs when the user earned its reward. */
    fun show(onRewarded: () -> Unit)
}

/**
 * Rewarded ads through Google Mobile Ads, for free users while the ad configuration allows ads:
 * one is loaded when asked for and shown once over the activity in front.
 */
class RewardedAdRepository(
    private val context: Context,
    private val settings: NoteSettings,
    private val adConfig: NoteIndex,
) : AdRepository {
    private var ad: RewardedAd? = null

    /**
     * Ads are enabled only when the settings flow's first value is false and the ad density is not
     * NO.
     */
    override suspend fun isAdEnabled(): Boolean =
        !settings.observe().first() && adConfig.fetchAdConfig().adDensity != AdDensity.NO

    /** One can be had at once: it is loaded already. */
    override suspend fun canLoadAd(): Boolean = isAdReady()

    override fun isAdReady(): Boolean = ad != null

    /**
     * Suspends until a load callback arrives. A caller cancelled meanwhile is not resumed, but a
     * success that arrives late still keeps the ad for the next show.
     */
    override suspend fun loadAd(): Boolean = suspendCancellableCoroutine { continuation ->
        RewardedAd.load(context, AdUnits.REWARDED, AdRequest.Builder().build(), object : RewardedAdLoadCallback() {
            override fun onAdLoaded(ad: RewardedAd) {
                this@RewardedAdRepository.ad = ad
                if (continuation.isActive) continuation.resume(true)
            }

            override fun onAdFailedToLoad(adError: LoadAdError) {
                if (continuation.isActive) continuation.resume(false)
            }
        })
    }

    override fun show(onRewarded: () -> Unit) {
        // Nothing happens without a loaded ad or a resumed activity, and in that case the ad stays
        // kept for a later try.
        val shown = ad ?: return
        val activity = ResumedActivity.current ?: return
        // Cleared before showing, so one loaded ad is shown at most once. Another must be loaded
        // afterwards.
        ad = null
        shown.show(activity) { onRewarded() }
    }
}
