// Stand-in for the Google Mobile Ads SDK's native ads (com.google.android.gms:play-services-ads):
// the ad, its view and its media view, with the SDK's names; the one ad served is plain (see
// com.google.android.gms.ads.MobileAds).
package com.google.android.gms.ads.nativead

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.ads.MediaContent
import com.google.android.gms.ads.PlainMediaContent

abstract class NativeAd {
    abstract class Image {
        abstract val drawable: Drawable?

        abstract val uri: Uri?

        abstract val scale: Double
    }

    fun interface OnNativeAdLoadedListener {
        fun onNativeAdLoaded(nativeAd: NativeAd)
    }

    abstract val headline: String?
    abstract val body: String?
    abstract val callToAction: String?
    abstract val icon: Image?
    abstract val starRating: Double?
    abstract val price: String?
    abstract val store: String?
    abstract val advertiser: String?
    abstract val mediaContent: MediaContent?

    abstract fun destroy()
}

/** The one native ad the stand-in serves. */
internal class PlainNativeAd : NativeAd() {
    override val headline = "Stand-in ad"
    override val body = "A plain ad served by the Google Mobile Ads stand-in."
    override val callToAction = "Open"
    override val icon = object : Image() {
        override val drawable: Drawable = ColorDrawable(Color.rgb(0x5C, 0x6B, 0xC0))
        override val uri: Uri? = null
        override val scale = 1.0
    }
    override val starRating = 4.5
    override val price: String? = null
    override val store: String? = null
    override val advertiser: String? = null
    override val mediaContent: MediaContent = PlainMediaContent()

    /**
     * Empty here, while the SDK's destroy() releases the ad's resources.
     */
    override fun destroy() {
    }
}

class NativeAdView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var headlineView: View? = null
    var bodyView: View? = null
    var callToActionView: View? = null
    var mediaView: MediaView? = null
    var iconView: View? = null
    var starRatingView: View? = null
    var priceView: View? = null
    var storeView: View? = null
    var advertiserView: View? = null

    private var ad: NativeAd? = null

    /**
     * Only keeps the ad, while the SDK's version also registers the asset views so that clicks and
     * impressions are tracked.
     */
    fun setNativeAd(nativeAd: NativeAd) {
        ad = nativeAd
    }

    fun destroy() {
        ad = null
    }
}

/** Shows the ad's media: here its main image. */
class MediaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    private val image = ImageView(context).also { addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)) }

    var mediaContent: MediaContent? = null
        set(value) {
            field = value
            // Only the main image is shown, while the SDK's MediaView also plays an ad's video
            // content.
            image.setImageDrawable(value?.mainImage)
        }

    fun setImageScaleType(scaleType: ImageView.ScaleType) {
        image.scaleType = scaleType
    }
}
