/*
 * Checks through the editor screen that saving an entry counts one interstitial shown when its
 * other conditions hold, and none after a premium purchase. Before each test two entries are
 * stored, a data-source counter is set and an activity is built. saveAnEntry types a title, taps
 * Save, waits for the screen to close and returns how much the watched-interstitial counter rose.
 * After each test, billing answers unpaid again.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.ads

import a9.PremiumViewModel
import action.EntryAction
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performClick
import androidx.lifecycle.SavedStateHandle
import app.billing.PlayBilling
import app.billing.PremiumPlan
import app.settings.Counter
import app.source.CombinedDataSource
import com.android.billingclient.api.BillingClient
import com.prirelia.AppTestBase
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import theme.AppTheme

/** The interstitial after a save: its rules (shouldShowInterstitialAd) all hold, and never for premium. */
class InterstitialAdTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    private lateinit var activity: ComponentActivity

    @Before
    fun meetTheOtherRules() {
        val koin = GlobalContext.get()
        // More entries than remote config's interstitialEntryCount (2) once this one is saved, and
        // the user was asked to rate the app once.
        runBlocking {
            repeat(2) { koin.get<CyveNixRepository>().upsertEntry(EntryDM(title = "Earlier $it")) }
        }
        koin.get<CombinedDataSource>().store.items.value = 1
        activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
    }

    @After
    fun answerUnpaidAgain() {
        // answerPaidForTests is called on the BillingClient class, not an instance, so a paid
        // answer would carry into later tests unless reset.
        BillingClient.answerPaidForTests(false)
    }

    /** Writes a new entry and saves it; returns the interstitials watched meanwhile. */
    private fun saveAnEntry(): Int {
        // The counter is read before and after, so counts left by earlier saves do not change the
        // result.
        val watched = Counter.watchedInterstitialCount()
        var closed = false
        activity.setContent {
            val viewModel = koinViewModel<EntryEditorViewModel> { parametersOf(SavedStateHandle(), null) }
            EntryWritingScreen(
                viewModel, {}, EntryAction.NONE, {}, koinViewModel<PremiumViewModel>(), AppTheme.VIVID_HARMONY, {}, { _, _, _ -> },
                { closed = true }, {}, { _, _ -> }, {},
            )
        }
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // Field 0 is the title; it is the only field filled in.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("A good day")
        compose.onNodeWithContentDescription("Save").performClick()
        // The counter is read only once the close callback has run.
        compose.waitUntil(5000) { closed }
        return Counter.watchedInterstitialCount() - watched
    }

    @Test
    fun interstitialShowsAfterASaveWhenAllItsRulesHold() {
        assertEquals(1, saveAnEntry())
    }

    @Test
    fun premiumUserSavesWithoutInterstitial() {
        // Billing is set to answer paid before the yearly plan is bought, so that purchase goes
        // through as paid.
        BillingClient.answerPaidForTests(true)
        runBlocking { GlobalContext.get().get<PlayBilling>().purchase(activity, PremiumPlan.YEARLY) }

        assertEquals(0, saveAnEntry())
    }
}
