@file:OptIn(ExperimentalTime::class)

package app.ui.home

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import com.prirelia.AppTestBase
import com.prirelia.MainActivity
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import prefs.AppPreferences
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.ExperimentalTime

/** The app at home (onboarding done) over entries saved beforehand through the diary repository. */
abstract class HomeTestBase : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** An entry [ago] before now. */
    fun entry(title: String, text: String, ago: Duration = Duration.ZERO, mood: Int = 1) =
        EntryDM(title = title, content = "<p>$text</p>", date = Clock.System.now() - ago, mood = MoodDM(mood))

    /** Saves the entries, marks the onboarding done and starts MainActivity. */
    fun launchHome(vararg entries: EntryDM): MainActivity {
        // The app's Koin is already running; the entries go in before MainActivity reads them.
        val koin = GlobalContext.get()
        runBlocking { entries.forEach { koin.get<CyveNixRepository>().upsertEntry(it) } }
        // Set before the activity starts, so it opens at home and not in onboarding.
        koin.get<AppPreferences>().isOnBoardingCompleted = true
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    /** The reader is open: its edit button shows. */
    fun waitForReader() =
        compose.waitUntil(5_000) { compose.onAllNodesWithContentDescription("Edit").fetchSemanticsNodes().isNotEmpty() }

    /**
     * With substring false the whole text must match; true also finds text inside a longer one.
     */
    fun waitForText(text: String, substring: Boolean = false) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }
}
