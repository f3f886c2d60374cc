package app.di

import a9.PremiumViewModel
import androidx.lifecycle.SavedStateHandle
import app.billing.PlayBilling
import app.billing.state.PremiumStateRepository
import app.billing.state.PurchaseFlags
import app.lanvitec.LanviTecStore
import app.session.ResumedActivity
import app.trial.TrialPreferences
import app.trial.repository.TrialRepository
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.bind
import org.koin.dsl.binds
import org.koin.dsl.module

/** Premium and free trial over billing, the ads, and the cross-promotion banner's store. */
val premiumModule = module {
    // One instance, reachable both as TrialPreferences and as TrialRepository.
    single { TrialPreferences(androidContext()) } bind TrialRepository::class
    // The premium state and the purchase flags are served by this one billing object.
    single { PlayBilling(androidContext(), get()) } binds arrayOf(PremiumStateRepository::class, PurchaseFlags::class)
    // The nav graphs pass the premium graph's entry, its saved state, or nothing.
    viewModel { params -> PremiumViewModel(params.getOrNull<SavedStateHandle>() ?: get(), get(), get(), get()) }
    // One store for the app, built on androidContext().
    single { LanviTecStore(androidContext()) }
    // The full-screen ads show over the activity in front.
    single(createdAtStart = true) { ResumedActivity.also { it.register(androidApplication()) } }
}
