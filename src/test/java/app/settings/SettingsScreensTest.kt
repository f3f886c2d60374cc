/*
 * Opens settings screens on the app's root navigation graph inside a FragmentActivity, drives each
 * screen with taps and text input, and checks the effect where the app reads it. That place may be
 * preferences, a repository, an editor view model or a relaunched MainActivity. open composes the
 * graph under the saved theme and navigates to the route. relaunch destroys that activity, reruns
 * the application's onCreate and starts MainActivity. tap and await each wait up to five seconds
 * for a node with the given text.
 */
@file:OptIn(ExperimentalTime::class)

package app.settings

import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.ads.EntryEditorViewModel
import app.data.dao.ItemGateway
import app.data.dao.ItemWriter
import app.editor.PurchaseTracker
import com.prirelia.AppTestBase
import com.prirelia.CyveNixApp
import com.prirelia.MainActivity
import com.prirelia.core.domain.enums.CyveNixAgeInterval
import com.prirelia.core.domain.enums.CyveNixGender
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.TagDM
import com.prirelia.core.domain.repository.CyveNixRepository
import com.prirelia.navigation.CyveNixNavGraph
import com.prirelia.navigation.DefaultFonts
import com.prirelia.navigation.EntryTagEdit
import com.prirelia.navigation.Premium
import com.prirelia.navigation.PrivacyPrefs
import com.prirelia.navigation.QuoteNotificationTimesSubroute
import com.prirelia.navigation.Quotes
import com.prirelia.navigation.SettingsNavigation
import com.prirelia.navigation.TagManagement
import com.prirelia.navigation.Theme
import java.util.Locale
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import prefs.AppPreferences
import quotedata.QuoteRepository
import theme.AppTheme
import theme.CyveNixTheme

/** Each settings screen on the root nav host: the change it makes, read back where the app uses it. */
class SettingsScreensTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * These are getters, so each use resolves from the global Koin container at that moment,
     * including after relaunch reruns the application's onCreate.
     */
    private val koin get() = GlobalContext.get()
    private val preferences get() = koin.get<AppPreferences>()
    /**
     * Set during composition inside open, so navigating and checking routes only work after the
     * first composition.
     */
    private lateinit var nav: NavHostController
    /**
     * Null until open runs; relaunch and the intruder test destroy it before MainActivity starts.
     */
    private var root: ActivityController<FragmentActivity>? = null

    /** MainActivity's root nav host (past the onboarding), opened at [route]. */
    private fun open(route: Any) {
        preferences.isOnBoardingCompleted = true
        root = Robolectric.buildActivity(FragmentActivity::class.java).setup().apply {
            get().setContent {
                val snackbarHostState = remember { SnackbarHostState() }
                CyveNixTheme(preferences.appTheme) {
                    Scaffold(snackbarHost = { SnackbarHost(snackbarHostState) }) { padding ->
                        CyveNixNavGraph(
                            rememberNavController().also { nav = it }, preferences, snackbarHostState, preferences.appTheme,
                            remember { mutableStateOf(true) }, remember { mutableStateOf(false) }, remember { mutableStateOf(false) },
                            remember { mutableStateOf<Uri?>(null) }, padding,
                        )
                    }
                }
            }
        }
        compose.waitForIdle()
        // Runs on the UI thread once composition is idle, so nav has already been set by the first
        // composition.
        compose.runOnUiThread { nav.navigate(route) }
    }

    /** Closes the root host and launches the app again, as a user does: a new process, then MainActivity. */
    private fun relaunch(): MainActivity {
        // Each call on the controller returns the controller, so the chain steps the activity
        // through pause, stop and destroy; the chain is skipped when open never ran.
        root?.pause()?.stop()?.destroy()
        // Rerunning the application's onCreate lets its startup work run again before MainActivity
        // reads any state.
        ApplicationProvider.getApplicationContext<CyveNixApp>().onCreate()
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { compose.waitForIdle() }
    }

    private fun tap(text: String) {
        // Waits for a node that both has the text and is clickable, then taps the first such node.
        compose.waitUntil(5000) { compose.onAllNodes(hasText(text) and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText(text) and hasClickAction())[0].performClick()
        compose.waitForIdle()
    }

    private fun await(text: String) = compose.waitUntil(5000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Saves an entry with new tags on a fixed day and finds its id by querying that day's range,
     * because upsertEntry's result is not used.
     */
    private fun entryWithTags(vararg names: String): Int = runBlocking {
        val repository = koin.get<CyveNixRepository>()
        repository.upsertEntry(EntryDM(title = "Tagged", date = Instant.parse("2024-06-01T10:00:00Z"), tags = names.map { TagDM(name = it) }))
        repository.getNotesInRange(Instant.parse("2024-06-01T00:00:00Z") to Instant.parse("2024-06-02T00:00:00Z")).single().id
    }

    /** The entry's tags, once the work queued on the main thread ran. */
    private fun tagsOf(entryId: Int): List<String> {
        shadowOf(Looper.getMainLooper()).idle()
        return runBlocking { koin.get<CyveNixRepository>().getEntry(entryId).first()!!.tags.map { it.name } }
    }

    @Test
    fun settingsShowsTheProfileAndItsWarningOpensPrivacy() {
        preferences.userName = "Ada"
        preferences.ageInterval = CyveNixAgeInterval.BETWEEN_18_29
        preferences.gender = CyveNixGender.FEMALE
        open(SettingsNavigation)
        await("Ada")
        compose.onNodeWithText("18 to 29 · Female").assertExists()
        // With no passcode set, the profile shows this warning, and tapping it leads to the
        // privacy screen.
        tap("No passcode is set: anyone can open your diary")
        assertTrue(nav.currentDestination!!.hasRoute<PrivacyPrefs>())
    }

    @Test
    fun newEntryStartsWithTheDefaultFont() {
        open(DefaultFonts)
        tap("Mono")
        // The premium font is gated: premium opens and the default stays.
        assertTrue(nav.currentDestination!!.hasRoute<Premium>())
        compose.runOnUiThread { nav.popBackStack() }
        tap("Serif")
        // Serif is stored as font id 2 in the editor preferences.
        assertEquals(2, runBlocking { koin.get<PurchaseTracker>().getEditorPreferences().first().fontId })
        // A fresh editor view model, given an empty saved state and null, should start with the
        // stored default font once its format flow emits.
        val editor = koin.get<EntryEditorViewModel> { parametersOf(SavedStateHandle(), null) }
        compose.waitUntil(5000) { editor.entryFormatStateFlow.value != null }
        assertEquals("Serif", editor.entryFormatStateFlow.value!!.font.displayName)
    }

    @Test
    fun chosenThemeRestylesTheAppAfterRelaunch() {
        open(Theme)
        tap("Lemon Meringue")
        assertTrue(nav.currentDestination!!.hasRoute<Premium>())
        // The gated theme was not applied, so the stored theme is still VIVID_HARMONY.
        assertEquals(AppTheme.VIVID_HARMONY, preferences.appTheme)
        compose.runOnUiThread { nav.popBackStack() }
        tap("Serene Depth")
        // relaunch returns MainActivity, whose decor view is drawn under the stored theme.
        val view = relaunch().window.decorView
        assertEquals(AppTheme.SERENE_DEPTH, preferences.appTheme)
        // Most of the screen is the theme's background.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val background = AppTheme.SERENE_DEPTH.colorScheme.background.toArgb()
        // Samples every 8th pixel in both directions; for example, a 400 by 800 view gives 50 by
        // 100, which is 5000 points.
        val points = (0 until view.width step 8).flatMap { x -> (0 until view.height step 8).map { y -> bitmap.getPixel(x, y) } }
        assertTrue(points.count { it == background } > points.size / 2)
    }

    @Test
    fun passcodeTurnedOnInPrivacyIsAskedAtLaunch() {
        open(PrivacyPrefs)
        // No passcode yet: switching it on sets one (the onboarding's set-passcode, twice).
        tap("Passcode")
        // Each digit is tapped as its own keypad button: 1, 2, 3, 4, then the same again.
        repeat(2) { "1234".forEach { tap(it.toString()) } }
        await("Change passcode")
        // The passcode is stored as the number 1234.
        assertEquals(1234, preferences.passcode)
        relaunch()
        // After relaunch, MainActivity asks for the passcode first.
        await("Enter your passcode")
    }

    @Test
    fun wrongPasscodeAtTheCheckAddsAnIntruder() {
        // The passcode is set and enabled before the screen opens, so the next launch checks it.
        preferences.passcode = 1234
        preferences.isPasscodeEnabled = true
        open(PrivacyPrefs)
        // Switches intruder alert on before the passcode check is faced.
        tap("Intruder alert")
        root?.pause()?.stop()?.destroy()
        // MainActivity starts straight away without rerunning the application's onCreate, unlike
        // relaunch.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        "0000".forEach { tap(it.toString()) }
        // Waits until the wrong attempt 0000 has been written as an intruder record.
        compose.waitUntil(5000) { runBlocking { koin.get<ItemWriter>().stream().first() }.isNotEmpty() }
        // There is a single record, and its pinAttempt is 0, the number that 0000 parses to.
        assertEquals(0, runBlocking { koin.get<ItemWriter>().stream().first() }.single().pinAttempt)
    }

    @Test
    fun renamedTagShowsOnItsEntry() {
        val entryId = entryWithTags("work")
        open(TagManagement)
        tap("Rename")
        // Index 1 is the second text field on screen, where the new name is typed after the old
        // one is cleared.
        compose.onAllNodes(hasSetTextAction())[1].apply { performTextClearance(); performTextInput("job") }
        // The second clickable Save node is the one that confirms the rename.
        compose.onAllNodes(hasText("Save") and hasClickAction())[1].performClick()
        // Polls the repository until the entry's only tag is the renamed one.
        compose.waitUntil(5000) { tagsOf(entryId) == listOf("job") }
    }

    @Test
    fun entryTagEditSetsTheEntrysTags() {
        val entryId = entryWithTags("work")
        val workId = runBlocking { koin.get<CyveNixRepository>().getAllTags().first().single().id }
        // The route carries the entry id and the entry's current tag ids.
        open(EntryTagEdit(entryId, intArrayOf(workId)))
        // Types a new tag name; Save stores it, then family is selected and work deselected before
        // Done.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("family")
        tap("Save")
        tap("family")
        tap("work")
        tap("Done")
        // Only family remains on the entry.
        compose.waitUntil(5000) { tagsOf(entryId) == listOf("family") }
    }

    @Test
    fun quotesAreInTheAppsLanguageAndKeepTheirBookmark() {
        val default = Locale.getDefault()
        // The default locale is Turkish for this test and is restored in finally, so later tests
        // see the old default.
        Locale.setDefault(Locale.forLanguageTag("tr"))
        try {
            open(Quotes)
            // The Turkish quote text appears while its English text does not.
            await("İyi başlamak, işin yarısıdır.")
            assertTrue(compose.onAllNodes(hasText("Well begun is half done.")).fetchSemanticsNodes().isEmpty())
            // Taps the second Bookmark button; the check below expects the Turkish quote with id
            // tr-2 to be bookmarked.
            compose.onAllNodes(hasContentDescription("Bookmark"))[1].performClick()
            compose.waitUntil(5000) { runBlocking { koin.get<ItemGateway>().streamByLangCode("tr").first() }.single { it.id == "tr-2" }.isBookmarked }
        } finally {
            Locale.setDefault(default)
        }
    }

    @Test
    fun quoteTimesAreStoredWhereTheQuoteAlarmReadsThem() {
        open(QuoteNotificationTimesSubroute)
        // Removes the first listed time, and afterwards the stored list is empty.
        compose.onAllNodes(hasContentDescription("Remove", substring = true))[0].performClick()
        compose.waitForIdle()
        assertEquals(emptyList<String>(), koin.get<QuoteRepository>().quoteTimes())
        tap("Add a time")
        // Confirms the time picker's preselected value, which is stored as 12:00.
        tap("OK")
        assertEquals(listOf("12:00"), koin.get<QuoteRepository>().quoteTimes())
    }
}
