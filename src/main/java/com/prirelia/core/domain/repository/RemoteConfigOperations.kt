/*
 * Declares the values read from remote config: feature flags, the two interstitial counts, the ad
 * configuration, a reward order and a contact account, leaving where and when they are fetched to
 * implementations.
 */
package com.prirelia.core.domain.repository

import com.prirelia.core.domain.models.CyveNixAdConfiguration

/** The values the app takes from remote config. */
interface RemoteConfigOperations {
    fun isContactDeveloperAvailable(): Boolean

    fun isLegacyFlowEnabled(): Boolean

    fun isUpsellShowActive(): Boolean

    fun isHabitChallengeActive(): Boolean

    fun interstitialEntryCount(): Int

    fun interstitialPerSession(): Int

    fun isMainScreenCoachMarksAvailable(): Boolean

    fun adConfiguration(): CyveNixAdConfiguration

    fun definedRewardOrder(): List<Int>

    fun developerInstagramAccount(): String
}
