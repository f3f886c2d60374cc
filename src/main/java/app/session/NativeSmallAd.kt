/*
 * Shows a native ad inside Compose. Each public composable casts the `NativeAdState` to
 * `NativeAdWrapper`, takes the Google `NativeAd` and hosts an inflated `NativeAdView` through
 * `AndroidView`. The builders each follow the same steps: inflate a layout, find the child views
 * by id, register them on the `NativeAdView`, fill in text and media, and call `setNativeAd` last.
 * Only the card variant reads theme colors, and it applies them again through `tintAdView` on
 * recomposition.
 */
package app.session

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView

import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

import adstate.NativeAdState

import adresources.AdViewIds
import adresources.AdLayouts

import strings.StringUtils

@Composable
fun PlatformNativeAdWithIcon(nativeAd: NativeAdState) {
}

@Composable
fun PlatformFeedNativeAdView(nativeAd: NativeAdState) {
}

@Composable
fun PlatformAdFullScreenMedia(nativeAd: NativeAdState) {
  // The cast throws `ClassCastException` for any `NativeAdState` that is not a `NativeAdWrapper`,
  // so callers must pass the wrapper type.
  val wrapper = nativeAd as NativeAdWrapper
  val googleAd: NativeAd = wrapper.nativeAd
  // With no `update` lambda, the view is built once from the ad captured when the view is first
  // created. Later recompositions with a different ad do not rebuild it.
  AndroidView(
    factory = { ctx -> createFullScreenAdView(googleAd, ctx) },
    modifier = Modifier.fillMaxWidth().fillMaxHeight().safeDrawingPadding(),
  )
}

@Composable
fun PlatformAdView(nativeAd: NativeAdState) {
  val wrapper = nativeAd as NativeAdWrapper
  val googleAd: NativeAd = wrapper.nativeAd
  // These colors are read during composition, so a theme change recomposes this function and the
  // `update` lambda recolors the existing view without inflating it again.
  val cardColor = MaterialTheme.colorScheme.surfaceContainerHighest.toArgb()
  val textColor = MaterialTheme.colorScheme.onSurface.toArgb()
  val ctaBgColor = MaterialTheme.colorScheme.primary.toArgb()
  val ctaTextColor = MaterialTheme.colorScheme.onPrimary.toArgb()
  AndroidView(
    factory = { ctx ->
      createCardAdView(cardColor, textColor, ctaBgColor, ctaTextColor, googleAd, ctx)
    },
    modifier = Modifier.fillMaxWidth().wrapContentHeight(),
    update = { view ->
      tintAdView(cardColor, textColor, ctaBgColor, ctaTextColor, view)
    },
  )
}

@Composable
fun PlatformAdWithMedia(nativeAd: NativeAdState) {
  val wrapper = nativeAd as NativeAdWrapper
  val googleAd: NativeAd = wrapper.nativeAd
  AndroidView(
    factory = { ctx -> createAdWithIconView(googleAd, ctx) },
    modifier = Modifier.fillMaxWidth().fillMaxHeight(),
  )
}

private fun createFullScreenAdView(ad: NativeAd, ctx: Context): View {
  val inflater = LayoutInflater.from(ctx)
  // Passing a null parent with `attachToRoot` false returns the inflated root unattached, because
  // `AndroidView` adds it to its own container.
  val root = inflater.inflate(AdLayouts.fullScreenMediaAd, null, false)
  val gadView = root.findViewById<NativeAdView>(AdViewIds.nativeAdView)

  val headlineView = gadView.findViewById<TextView>(AdViewIds.headline)
  val bodyView = gadView.findViewById<TextView>(AdViewIds.body)
  val ctaButton = gadView.findViewById<Button>(AdViewIds.callToActionButton)
  val mediaView = gadView.findViewById<MediaView>(AdViewIds.media)

  // Registering each child tells the SDK which view shows which asset. This must be done before
  // `setNativeAd`.
  gadView.headlineView = headlineView
  gadView.bodyView = bodyView
  gadView.callToActionView = ctaButton
  gadView.mediaView = mediaView

  // Missing assets become empty text, so a null headline, body or call to action leaves the view
  // blank.
  headlineView.text = ad.headline ?: ""
  bodyView.text = ad.body ?: ""
  ctaButton.text = ad.callToAction ?: ""

  mediaView.mediaContent = ad.mediaContent
  // `FIT_CENTER` scales the media to show the whole image inside the full-screen area without
  // cropping.
  mediaView.setImageScaleType(ImageView.ScaleType.FIT_CENTER)

  // `setNativeAd` comes after every asset view is registered and filled, and the root holding the
  // `NativeAdView` is returned.
  gadView.setNativeAd(ad)
  return root
}

private fun createCardAdView(
  cardColor: Int,
  textColor: Int,
  ctaBgColor: Int,
  ctaTextColor: Int,
  ad: NativeAd,
  ctx: Context,
): View {
  val inflater = LayoutInflater.from(ctx)
  val root = inflater.inflate(AdLayouts.cardAd, null)
  // Both the root and the `CardView` get `cardColor`, so the area around the card matches the
  // card's own background.
  root.setBackgroundColor(cardColor)
  val gadView = root.findViewById<NativeAdView>(AdViewIds.nativeAdView)
  val cardView = root.findViewById<CardView>(AdViewIds.card)

  val headlineView = gadView.findViewById<TextView>(AdViewIds.headline)
  val bodyView = gadView.findViewById<TextView>(AdViewIds.cardBody)
  val ctaButton = gadView.findViewById<TextView>(AdViewIds.cardCallToAction)
  val mediaViewContainer = gadView.findViewById<MediaView>(AdViewIds.cardMedia)
  val adLabel = gadView.findViewById<TextView>(AdViewIds.adBadge)

  cardView.setCardBackgroundColor(cardColor)
  gadView.headlineView = headlineView
  gadView.bodyView = bodyView
  gadView.callToActionView = ctaButton
  gadView.mediaView = mediaViewContainer

  headlineView.setTextColor(textColor)
  bodyView.setTextColor(textColor)
  adLabel.setBackgroundColor(ctaBgColor)
  adLabel.setTextColor(ctaTextColor)
  ctaButton.setTextColor(ctaTextColor)
  // `mutate` gives this button its own drawable state before tinting, so the tint does not spread
  // to other views that share the same background resource. A missing background skips the tint.
  ctaButton.background?.mutate()?.setTint(ctaBgColor)

  headlineView.text = ad.headline
  bodyView.text = ad.body ?: ""
  ctaButton.text = ad.callToAction ?: ""

  // `findViewById` returns null if the layout has no `cardMedia` view, and in that case media
  // binding is skipped.
  mediaViewContainer?.let { mv ->
    mv.mediaContent = ad.mediaContent
    mv.setImageScaleType(ImageView.ScaleType.CENTER_CROP)
  }

  gadView.setNativeAd(ad)
  return root
}

// Re-applies the theme colors to an already inflated card ad view.
private fun tintAdView(cardColor: Int, textColor: Int, ctaBgColor: Int, ctaTextColor: Int, root: View) {
  // Every lookup here uses safe calls, so any view whose id is not found is simply left untouched
  // instead of crashing the update.
  root.setBackgroundColor(cardColor)
  root.findViewById<CardView>(AdViewIds.card)?.setCardBackgroundColor(cardColor)
  val gadView = root.findViewById<NativeAdView>(AdViewIds.nativeAdView)
  val headlineView = gadView?.findViewById<TextView>(AdViewIds.headline)
  val bodyView = gadView?.findViewById<TextView>(AdViewIds.cardBody)
  val ctaButton = gadView?.findViewById<TextView>(AdViewIds.cardCallToAction)
  val adLabel = gadView?.findViewById<TextView>(AdViewIds.adBadge)

  headlineView?.setTextColor(textColor)
  bodyView?.setTextColor(textColor)
  ctaButton?.setTextColor(ctaTextColor)
  // The tint is applied to the mutated drawable each time, replacing the earlier color. For
  // example, a switch to a dark theme recolors the call-to-action button in place.
  ctaButton?.background?.mutate()?.setTint(ctaBgColor)
  adLabel?.setBackgroundColor(ctaBgColor)
  adLabel?.setTextColor(ctaTextColor)
}

/**
 * Builds the richest layout, adding icon, star rating, price and store to the headline, body, call
 * to action and media.
 */
private fun createAdWithIconView(ad: NativeAd, ctx: Context): View {
  val inflater = LayoutInflater.from(ctx)
  val root = inflater.inflate(AdLayouts.mediaAd, null, false)
  val gadView = root.findViewById<NativeAdView>(AdViewIds.nativeAdView)

  val headlineView = gadView.findViewById<TextView>(AdViewIds.headline)
  val bodyView = gadView.findViewById<TextView>(AdViewIds.body)
  val ctaButton = gadView.findViewById<Button>(AdViewIds.callToActionButton)
  val mediaView = gadView.findViewById<MediaView>(AdViewIds.media)
  val iconView = gadView.findViewById<ImageView>(AdViewIds.icon)
  val ratingBar = gadView.findViewById<RatingBar>(AdViewIds.starRating)
  val priceView = gadView.findViewById<TextView>(AdViewIds.price)
  val storeView = gadView.findViewById<TextView>(AdViewIds.store)

  gadView.headlineView = headlineView
  gadView.bodyView = bodyView
  gadView.callToActionView = ctaButton
  gadView.mediaView = mediaView
  gadView.iconView = iconView
  gadView.starRatingView = ratingBar
  gadView.priceView = priceView
  gadView.storeView = storeView

  headlineView.text = ad.headline ?: ""
  bodyView.text = ad.body ?: ""
  ctaButton.text = ad.callToAction ?: ""

  mediaView.mediaContent = ad.mediaContent
  mediaView.setImageScaleType(ImageView.ScaleType.CENTER_CROP)

  // `GONE` removes the icon from layout when the ad has none, so neighbouring views close the gap.
  ad.icon?.let {
    iconView.setImageDrawable(it.drawable)
    iconView.visibility = View.VISIBLE
  } ?: run {
    iconView.visibility = View.GONE
  }

  ad.starRating?.let {
    // `RatingBar` takes a `Float`, so a `starRating` of 4.5 becomes 4.5f.
    ratingBar.rating = it.toFloat()
    ratingBar.visibility = View.VISIBLE
  } ?: run {
    ratingBar.visibility = View.GONE
  }

  val price = ad.price
  val store = ad.store
  // The price view is shown only when the price is non-null and `StringUtils.isBlank` rejects it.
  // Otherwise the view is hidden with `GONE`.
  if (price != null && !StringUtils.isBlank(price)) {
    priceView.visibility = View.VISIBLE
    priceView.text = price
  } else {
    priceView.visibility = View.GONE
  }

  // The store view follows the same rule as the price view.
  if (store != null && !StringUtils.isBlank(store)) {
    storeView.visibility = View.VISIBLE
    storeView.text = store
  } else {
    storeView.visibility = View.GONE
  }

  // The ad is bound last, after all optional views are filled or hidden.
  gadView.setNativeAd(ad)
  return root
}
