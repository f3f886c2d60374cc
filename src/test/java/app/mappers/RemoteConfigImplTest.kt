/*
 * Resolves the remote config from Koin and checks that it answers the values shipped with the app:
 * low ad density, reward order 3, 1, 2 and three interstitials per session.
 */
package app.mappers

import app.di.KoinHolder
import com.prirelia.AppTestBase
import com.prirelia.core.domain.enums.AdDensity
import com.prirelia.core.domain.repository.RemoteConfigOperations
import org.junit.Assert.assertEquals
import org.junit.Test
import org.koin.core.component.get

class RemoteConfigImplTest : AppTestBase() {
    @Test
    fun valuesComeFromTheShippedDefaults() {
        val config = KoinHolder.get<RemoteConfigOperations>()

        assertEquals(AdDensity.LOW, config.adConfiguration().adDensity)
        assertEquals(listOf(3, 1, 2), config.definedRewardOrder())
        assertEquals(3, config.interstitialPerSession())
    }
}
