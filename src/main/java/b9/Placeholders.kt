// Placeholder for the premium issue (11): the free-trial screen as the nav graph calls it.
package b9

import a9.PremiumViewModel
import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun StartFreeTrialScreen(viewModel: PremiumViewModel, onClose: () -> Unit, onConfirmed: (Boolean) -> Unit, onDismissed: (Boolean) -> Unit) {
    PlaceholderScreen("Free trial", onClose)
}
