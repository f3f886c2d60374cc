/*
 * Shows the trial offer as one full-screen column driven by three PremiumViewModel flows: premium
 * status, a message and a busy flag. The trial is started through the view model with the current
 * activity, and success is not reported by that call: it shows up as isPremium turning true, which
 * the LaunchedEffect passes on. Each of the three exits (close icon, confirmed trial, "no thanks")
 * goes to its own caller lambda.
 */
package b9

import a9.PremiumViewModel
import a9.PremiumMessageText
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.billing.TRIAL_DAYS
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.premium_close
import resources.trial_description
import resources.trial_no_thanks
import resources.trial_start
import resources.trial_title

/**
 * The free-trial offer: starting the trial runs through billing, and once the user is premium the
 * offer ends with [onConfirmed] (true). "No thanks" ends it with [onDismissed] (false); the close
 * icon runs [onClose].
 */
@Composable
fun StartFreeTrialScreen(
    viewModel: PremiumViewModel,
    onClose: () -> Unit,
    onConfirmed: (Boolean) -> Unit,
    onDismissed: (Boolean) -> Unit,
) {
    // LocalActivity can be null when the screen is not hosted in an activity; the start button
    // then does nothing, because of the let in its onClick.
    val activity = LocalActivity.current
    val isPremium by viewModel.isPremium.collectAsState()
    val message by viewModel.message.collectAsState()
    val isBusy by viewModel.isBusy.collectAsState()

    // The effect restarts each time isPremium changes, so onConfirmed(true) fires once when it
    // turns true, and also on first composition if the user is already premium.
    LaunchedEffect(isPremium) {
        if (isPremium) onConfirmed(true)
    }

    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.safeDrawingPadding().padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // The view model is told of the close before onClose runs, so it hears of it before
            // the caller navigates away.
            IconButton(onClick = { viewModel.closeFreeTrial(); onClose() }) {
                Icon(Icons.Filled.Close, stringResource(Res.string.premium_close))
            }
            // TRIAL_DAYS is the format argument of both the title and the description string.
            Text(stringResource(Res.string.trial_title, TRIAL_DAYS), style = MaterialTheme.typography.headlineMedium)
            Text(stringResource(Res.string.trial_description, TRIAL_DAYS), style = MaterialTheme.typography.bodyLarge)
            // While isBusy is true the button is disabled, so a second tap cannot start another
            // trial flow while one is running.
            Button(
                onClick = { activity?.let(viewModel::startFreeTrial) },
                enabled = !isBusy,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.trial_start))
            }
            PremiumMessageText(message)
            // Unlike the close icon, declining does not call the view model; it only reports false
            // to the caller.
            TextButton(onClick = { onDismissed(false) }, Modifier.fillMaxWidth()) {
                Text(stringResource(Res.string.trial_no_thanks))
            }
        }
    }
}
