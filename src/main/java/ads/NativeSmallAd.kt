package ads

import adstate.NativeAdState
import androidx.compose.runtime.Composable
import app.session.PlatformAdView

/** The small native ad: the themed card ad view. */
@Composable
fun NativeSmallAd(state: NativeAdState) {
    PlatformAdView(state)
}
