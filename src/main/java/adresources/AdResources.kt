package adresources

import com.prirelia.R

/** The views the native ad layouts bind, by their ids. */
object AdViewIds {
    val nativeAdView = R.id.nativeAdView
    val headline = R.id.headline
    val body = R.id.body
    val callToActionButton = R.id.callToActionButton
    val media = R.id.media
    val card = R.id.card
    val cardBody = R.id.cardBody
    val cardCallToAction = R.id.cardCallToAction
    val cardMedia = R.id.cardMedia
    val adBadge = R.id.adBadge
    val icon = R.id.icon
    val starRating = R.id.starRating
    val price = R.id.price
    val store = R.id.store
}

/** The native ad layouts. */
object AdLayouts {
    val fullScreenMediaAd = R.layout.full_screen_media_ad
    val cardAd = R.layout.card_ad
    val mediaAd = R.layout.media_ad
}
