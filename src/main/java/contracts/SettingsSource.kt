package contracts

import kotlinx.coroutines.flow.Flow

/** The app-wide settings source of AppDependencies: whether the user is premium. */
interface SettingsSource {
    /**
     * Emits true while the user is premium.
     */
    fun observe(): Flow<Boolean>
}
