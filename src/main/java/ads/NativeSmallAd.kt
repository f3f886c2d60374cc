package ads

import adstate.NativeAdState
import androidx.compose.runtime.Composable

/** Stand-in until the ads issue: the small native ad shows nothing. */
@Composable
fun NativeSmallAd(state: NativeAdState) {
}
