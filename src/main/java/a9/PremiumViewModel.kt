package a9

import android.app.Activity
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.billing.PlayBilling
import app.billing.PremiumPlan
import app.settings.store.EditorSettingsStore
import app.trial.repository.TrialRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/** What the premium screens tell the user after a purchase or a restore did not make them premium. */
enum class PremiumMessage { NOT_COMPLETED, NOTHING_TO_RESTORE }

/**
 * The premium and free-trial screens' state: the premium flag as billing has it, the chosen plan,
 * whether the free trial may be offered, and the outcome of a purchase; each step is logged.
 */
class PremiumViewModel(
    savedStateHandle: SavedStateHandle,
    private val billing: PlayBilling,
    private val trial: TrialRepository,
    private val analytics: EditorSettingsStore,
) : ViewModel() {
    /** Whether the premium graph was opened from the onboarding. */
    val fromOb: Boolean = savedStateHandle.get<Boolean>("fromOb") ?: false

    val isPremium: StateFlow<Boolean> =
        billing.getPremiumFlow().stateIn(viewModelScope, SharingStarted.Eagerly, billing.isPremium())

    val selectedPlan = MutableStateFlow(PremiumPlan.YEARLY)

    /** The free trial is offered while none was started. */
    val canStartTrial: StateFlow<Boolean> =
        flow { emit(trial.loadTrialCount() == 0) }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val message = MutableStateFlow<PremiumMessage?>(null)

    val isBusy = MutableStateFlow(false)

    init {
        viewModelScope.launch { analytics.logPremiumFragmentOpened() }
    }

    fun selectPlan(plan: PremiumPlan) {
        selectedPlan.value = plan
    }

    fun purchase(activity: Activity) = buy {
        val plan = selectedPlan.value
        analytics.logUpgradePremiumClicked(plan.name.lowercase())
        billing.purchase(activity, plan) != null
    }

    fun startFreeTrial(activity: Activity) = buy {
        analytics.logFreeTrialActivateClicked()
        billing.startFreeTrial(activity)
    }

    fun restore() {
        viewModelScope.launch {
            analytics.logRestorePurchaseClicked()
            if (billing.restore()) {
                analytics.logPurchaseRestored()
            } else {
                analytics.logPurchaseNotFound()
                message.value = PremiumMessage.NOTHING_TO_RESTORE
            }
        }
    }

    fun closeFreeTrial() {
        viewModelScope.launch { analytics.logFreeTrialOfferClosed() }
    }

    fun clearMessage() {
        message.value = null
    }

    /** Runs one purchase; when the store does not answer it paid, the user is told so. */
    private fun buy(purchase: suspend () -> Boolean) {
        if (isBusy.value) return
        isBusy.value = true
        message.value = null
        viewModelScope.launch {
            if (purchase()) {
                analytics.logPurchaseSuccess()
            } else {
                analytics.logPurchaseFail()
                message.value = PremiumMessage.NOT_COMPLETED
            }
            isBusy.value = false
        }
    }
}
