/*
 * Checks the analytics events EditorSettingsStore logs, read back from the events recorded on the
 * FirebaseAnalytics instance under Robolectric. A theme change carries its theme id, and null
 * arguments leave their key out.
 */
package app.analytics

import app.di.KoinHolder
import app.settings.store.EditorSettingsStore
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirelia.AppTestBase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.koin.core.component.get
import org.robolectric.RuntimeEnvironment

class AnalyticsTrackerTest : AppTestBase() {
    /**
     * A getter, so each read gets the list as it stands after the calls.
     */
    private val events get() = FirebaseAnalytics.getInstance(RuntimeEnvironment.getApplication()).events

    @Test
    fun themeChangeIsLoggedWithItsTheme() {
        runBlocking { KoinHolder.get<EditorSettingsStore>().logThemeChanged(4) }

        val event = events.last()
        assertEquals("themeChanged", event.name)
        assertEquals(4, event.params!!.get("themeId"))
    }

    @Test
    fun nullValuesLeaveTheirKeyOut() {
        runBlocking {
            KoinHolder.get<EditorSettingsStore>().logClaimedReward(null)
            KoinHolder.get<EditorSettingsStore>().logEntrySave(null)
        }

        val (reward, save) = events.takeLast(2)
        assertEquals("reportClaimedReward" to "entrySave", reward.name to save.name)
        assertFalse(reward.params?.containsKey("rewardId") ?: false)
        // The `?: false` fallback also passes when an event has no params at all.
        assertFalse(save.params?.containsKey("entryTime") ?: false)
    }
}
