/*
 * Renders the promo banner in a Robolectric activity, dismisses it for good, and checks three
 * things: the next banner replaces it, the dismissal is stored, and an analytics event records it
 * with its placement.
 */
package app.lanvitec

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.model.BannerType
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirelia.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class LanviTecPromoTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun bannerDismissedForeverStaysDismissedAndIsLogged() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The context's first value is the placement that the analytics event is checked for
        // below.
        activity.setContent { LanviTecPromo(LanviTecContext("HomeScreen", "en")) }
        compose.onNodeWithText("ToDoList").assertExists()

        compose.onNodeWithContentDescription("Dismiss").performClick()

        // The next app's banner takes its place, and the dismissal outlives the store that made it.
        compose.onNodeWithText("Poemy").assertExists()
        assertEquals(setOf(BannerType.ToDoList), LanviTecStore(RuntimeEnvironment.getApplication()).dismissed.value)
        val event = FirebaseAnalytics.getInstance(activity).events.last()
        assertEquals("lanvitec_todolist_dismiss_forever", event.name)
        assertEquals("HomeScreen", event.params!!.getString("placement"))
    }
}
