package a9

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.billing.PremiumPlan
import app.billing.TRIAL_DAYS
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.premium_close
import resources.premium_continue
import resources.premium_feature_ads
import resources.premium_feature_backup
import resources.premium_feature_looks
import resources.premium_feature_more
import resources.premium_not_completed
import resources.premium_nothing_to_restore
import resources.premium_plan_monthly
import resources.premium_plan_yearly
import resources.premium_restore
import resources.premium_subtitle
import resources.premium_title
import resources.premium_try_free

private val features = listOf(
    Res.string.premium_feature_looks,
    Res.string.premium_feature_backup,
    Res.string.premium_feature_ads,
    Res.string.premium_feature_more,
)

private val PremiumPlan.label: StringResource
    get() = when (this) {
        PremiumPlan.YEARLY -> Res.string.premium_plan_yearly
        PremiumPlan.MONTHLY -> Res.string.premium_plan_monthly
    }

/** The outcome of a purchase or restore that did not make the user premium, when there is one. */
@Composable
fun PremiumMessageText(message: PremiumMessage?) {
    val text = when (message ?: return) {
        PremiumMessage.NOT_COMPLETED -> Res.string.premium_not_completed
        PremiumMessage.NOTHING_TO_RESTORE -> Res.string.premium_nothing_to_restore
    }
    Text(
        stringResource(text),
        Modifier.fillMaxWidth(),
        color = MaterialTheme.colorScheme.error,
        textAlign = TextAlign.Center,
    )
}

/**
 * The premium screen: what premium gives, the plans, buying the chosen one through billing, and
 * restoring a purchase. Once the user is premium the step ends with [onResult] (true). Closing it
 * goes on with the onboarding by the tracking question ([onAtt]) when opened from there, else back
 * ([onBack]); [onFreeTrial], when given, opens the free-trial offer while no trial was started.
 */
@Composable
fun CyveNixPremiumScreen(
    viewModel: PremiumViewModel,
    onResult: (Boolean) -> Unit,
    onBack: () -> Unit,
    onAtt: () -> Unit,
    onFreeTrial: (() -> Unit)? = null,
) {
    val activity = LocalActivity.current
    val isPremium by viewModel.isPremium.collectAsState()
    val plan by viewModel.selectedPlan.collectAsState()
    val canStartTrial by viewModel.canStartTrial.collectAsState()
    val message by viewModel.message.collectAsState()
    val isBusy by viewModel.isBusy.collectAsState()

    LaunchedEffect(isPremium) {
        if (isPremium) onResult(true)
    }

    Surface(Modifier.fillMaxSize()) {
        Column(
            Modifier.safeDrawingPadding().verticalScroll(rememberScrollState()).padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            IconButton(onClick = { if (viewModel.fromOb) onAtt() else onBack() }) {
                Icon(Icons.Filled.Close, stringResource(Res.string.premium_close))
            }
            Text(stringResource(Res.string.premium_title), style = MaterialTheme.typography.headlineMedium)
            Text(stringResource(Res.string.premium_subtitle), style = MaterialTheme.typography.bodyLarge)
            features.forEach { feature ->
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(Icons.Filled.CheckCircle, null, tint = MaterialTheme.colorScheme.primary)
                    Text(stringResource(feature), Modifier.padding(start = 12.dp))
                }
            }
            Spacer(Modifier.height(4.dp))
            PremiumPlan.entries.forEach { entry ->
                OutlinedCard(
                    Modifier.fillMaxWidth().selectable(entry == plan) { viewModel.selectPlan(entry) },
                ) {
                    Row(Modifier.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                        RadioButton(selected = entry == plan, onClick = null)
                        Text(stringResource(entry.label), Modifier.padding(start = 8.dp))
                    }
                }
            }
            Button(
                onClick = { activity?.let(viewModel::purchase) },
                enabled = !isBusy,
                modifier = Modifier.fillMaxWidth(),
            ) {
                Text(stringResource(Res.string.premium_continue))
            }
            PremiumMessageText(message)
            if (onFreeTrial != null && canStartTrial) {
                TextButton(onClick = onFreeTrial, Modifier.fillMaxWidth()) {
                    Text(stringResource(Res.string.premium_try_free, TRIAL_DAYS))
                }
            }
            TextButton(onClick = viewModel::restore, Modifier.fillMaxWidth()) {
                Text(stringResource(Res.string.premium_restore))
            }
        }
    }
}
