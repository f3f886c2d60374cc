package app.premium

import app.billing.state.PremiumStateRepository
import app.di.KoinHolder
import contracts.SettingsSource
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.get

/**
 * Whether the user is premium, as billing has it (PremiumStateRepository): false until the store
 * answers a purchase paid. It is looked up at each call, in the Koin the app started.
 */
class NoteSettings(
    private val premium: () -> Flow<Boolean> = { KoinHolder.get<PremiumStateRepository>().getPremiumFlow() },
) : SettingsSource {
    // The lookup runs on each observe, so Koin must be started by the first call, not by
    // construction.
    override fun observe(): Flow<Boolean> = premium()
}
