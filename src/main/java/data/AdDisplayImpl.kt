package data

import android.content.Context
import app.interstitial.AdDisplay

/**
 * No-ad stand-in for the interstitial display (the ads issue puts the ads SDK behind it): nothing
 * loads, so no interstitial is ever ready.
 */
class AdDisplayImpl(private val context: Context) : AdDisplay {
    override fun loadInterstitial() {
    }

    override fun isInterstitialReady(): Boolean = false
}
