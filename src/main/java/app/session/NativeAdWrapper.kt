package app.session

import adstate.NativeAdState
import com.google.android.gms.ads.nativead.NativeAd

/** A loaded Google Mobile Ads native ad, as the native ad views take it. */
class NativeAdWrapper(val nativeAd: NativeAd) : NativeAdState
