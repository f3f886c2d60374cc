// Placeholders for the premium issue (11): the premium screen and its view model, as the nav graphs
// call them, so the onboarding's premium step can be walked. The premium issue replaces this file.
package a9

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import placeholder.PlaceholderScreen

class PremiumViewModel : ViewModel()

/** onResult: whether a purchase was made (billing answers unpaid). */
@Composable
fun CyveNixPremiumScreen(viewModel: PremiumViewModel, onResult: (Boolean) -> Unit, onBack: () -> Unit, onAtt: () -> Unit) {
    PlaceholderScreen("Premium", onBack, "Continue" to { onResult(false) }, "Ads and tracking" to onAtt)
}
