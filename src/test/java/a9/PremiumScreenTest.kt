/*
 * Robolectric Compose tests of the premium screen's purchase outcome, where the billing client
 * answers unpaid unless a test switches it to paid. Each test opens CyveNixPremiumScreen in a bare
 * ComponentActivity with its view model from Koin and records the screen's result callback in
 * result. Each then checks PurchaseFlags and PremiumStateRepository taken from the global Koin
 * context. The @After hook switches billing back to unpaid so a paid answer cannot leak into the
 * next test.
 */
package a9

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.billing.state.PremiumStateRepository
import app.billing.state.PurchaseFlags
import com.android.billingclient.api.BillingClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.prirelia.AppTestBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric

class PremiumScreenTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private var result: Boolean? = null

    private fun openPremiumScreen(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The other two callbacks are no-ops, so result stays null until the screen reports an
        // outcome.
        activity.setContent { CyveNixPremiumScreen(koinViewModel(), { result = it }, {}, {}) }
        return activity
    }

    @After
    fun answerUnpaidAgain() {
        BillingClient.answerPaidForTests(false)
    }

    @Test
    fun purchaseAnsweredUnpaidLeavesPremiumClosed() {
        val activity = openPremiumScreen()

        compose.onNodeWithText("Continue").performClick()

        compose.onNodeWithText("The purchase was not completed. Nothing was charged.").assertExists()
        // An unpaid answer must not call the result callback at all.
        assertNull(result)
        val koin = GlobalContext.get()
        assertFalse(koin.get<PurchaseFlags>().isPremium())
        assertFalse(runBlocking { koin.get<PremiumStateRepository>().getPremiumFlow().first() })
        assertEquals("purchaseFail", FirebaseAnalytics.getInstance(activity).events.last().name)
    }

    @Test
    fun purchaseAnsweredPaidMakesPremiumAndEndsTheStep() {
        BillingClient.answerPaidForTests(true)
        openPremiumScreen()

        compose.onNodeWithText("Monthly").performClick()
        compose.onNodeWithText("Continue").performClick()

        // Waits up to 5000 ms for the callback to report true, and fails the test if it never
        // does.
        compose.waitUntil(5000) { result == true }
        val koin = GlobalContext.get()
        assertTrue(koin.get<PurchaseFlags>().isPremium())
        // The entitlement is the monthly product id because "Monthly" was picked before Continue.
        assertEquals("cyvenix_premium_monthly", runBlocking { koin.get<PremiumStateRepository>().getEntitlementFlow().first() })
    }
}
