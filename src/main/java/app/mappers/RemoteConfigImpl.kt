/*
 * Implements RemoteConfigOperations by reading named FirebaseRemoteConfig keys on every call, with
 * no caching. Results follow whatever values are active at that moment. The ad configuration is
 * decoded from JSON, and the reward order is parsed from a bracketed list.
 */
package app.mappers

import com.prirelia.core.domain.models.CyveNixAdConfiguration
import com.prirelia.core.domain.repository.RemoteConfigOperations
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import kotlinx.serialization.json.Json

class RemoteConfigImpl(
    private val remoteConfig: FirebaseRemoteConfig
): RemoteConfigOperations {

    /**
     * The default Json configuration rejects unknown keys, so extra fields in the ad JSON also
     * fail decoding.
     */
    private val json = Json

    override fun isContactDeveloperAvailable(): Boolean {
        return remoteConfig.getValue("contactDeveloperAvailable").asBoolean()
    }

    /**
     * Returns false without consulting remote config.
     */
    override fun isLegacyFlowEnabled(): Boolean = false

    override fun isUpsellShowActive(): Boolean {
        return remoteConfig.getValue("isUpsellShowActive").asBoolean()
    }

    override fun isHabitChallengeActive(): Boolean {
        return remoteConfig.getValue("habitChallengeActive").asBoolean()
    }

    override fun interstitialEntryCount(): Int {
        // toInt keeps only the low 32 bits, so remote values outside the Int range wrap.
        return remoteConfig.getValue("interstitialEntryCount").asLong().toInt()
    }

    override fun interstitialPerSession(): Int {
        return remoteConfig.getValue("interstitialPerSession").asLong().toInt()
    }

    override fun isMainScreenCoachMarksAvailable(): Boolean {
        return remoteConfig.getValue("isMainScreenCoachMarksAvailable").asBoolean()
    }

    override fun adConfiguration(): CyveNixAdConfiguration {
        val adString = remoteConfig.getValue("adConfiguration").asString()
        // The stored value must be JSON matching CyveNixAdConfiguration. A malformed string makes
        // decodeFromString throw.
        return json.decodeFromString(CyveNixAdConfiguration.serializer(), adString)
    }

    /**
     * For "[3,1,2]" this yields [3, 1, 2]. Entries that are not plain integers are dropped,
     * including ones with spaces such as " 1", because toIntOrNull does not trim.
     */
    override fun definedRewardOrder(): List<Int> {
        return remoteConfig.getValue("definedRewardOrder").asString()
            .removeSurrounding("[", "]")
            .split(",")
            .mapNotNull { it.toIntOrNull() }
    }

    override fun developerInstagramAccount(): String {
        return remoteConfig.getValue("developerInstagramAccount").asString()
    }
}
