package app.premium

import contracts.SettingsSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Whether the user is premium. Billing answers unpaid until it knows of a purchase, so the flag
 * starts false; the billing side sets [premium].
 */
class NoteSettings(private val premium: StateFlow<Boolean> = MutableStateFlow(false)) : SettingsSource {
    override fun observe(): Flow<Boolean> = premium
}
