/*
 * Composes a NavHost with a plain Home start and the EntryRead route, which shows EntryReading.
 * Home is the start, so leaving the reader lands on Home. Entries are saved through
 * CyveNixRepository first. navigateToEntryRead then opens the reader after the first composition,
 * because nav is only assigned during composition. The edit callback records ids in edited. The
 * tests cover paging by swipe, an unknown id, deleting with a confirmation, and printing, whose
 * PDF is read through the PDF shadow.
 */
package editor.ui.entryRead

import android.content.Context
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import androidx.room.useReaderConnection
import androidx.test.core.app.ApplicationProvider
import app.model.EntryContent
import app.model.ImageInfo
import app.model.type.ContentType
import com.prirelia.AppTestBase
import com.prirelia.core.data.local.dataSources.db.room.AppDatabase
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.repository.CyveNixRepository
import com.prirelia.navigation.EntryRead
import com.prirelia.navigation.EntryReading
import com.prirelia.navigation.Home
import com.prirelia.navigation.navigateToEntryRead
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import theme.AppTheme
import java.io.File
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** The reader as the home graph's EntryRead route shows it, over entries saved in the database. */
@OptIn(ExperimentalTime::class)
class EntryReadScreenTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A getter, so each test uses the Koin graph of that test.
     */
    private val repository get() = GlobalContext.get().get<CyveNixRepository>()
    private lateinit var nav: NavHostController
    /**
     * The ids the reader's edit callback has been called with, in call order.
     */
    private val edited = mutableListOf<Int>()

    /**
     * Every entry is dated 2024-05-<day> at 09:00 UTC, so day 3 is "2024-05-03T09:00:00Z". A
     * higher day is a newer entry. The colour's channels 0x22, 0x44 and 0x66 are what the print
     * test looks for.
     */
    private fun entry(title: String, day: Int, text: String) = EntryDM(
        title = title,
        date = Instant.parse("2024-05-%02dT09:00:00Z".format(day)),
        mood = MoodDM(3),
        color = 0xFF224466.toInt(),
        contents = listOf(EntryContent(type = ContentType.Text, text = "<p>$text</p>")),
    )

    /** Saves the entries and gives their ids, newest first (the reader's order, as on home). */
    private fun save(vararg entries: EntryDM): List<Int> = runBlocking {
        // Saves in argument order, then returns the ids of all stored entries in the repository's
        // order, not just those passed in.
        entries.forEach { repository.upsertEntry(it) }
        repository.getAllEntries().first().map { it.id }
    }

    private fun openReader(id: Int) {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent {
            nav = rememberNavController()
            // Home is the start, so popping EntryRead returns to "Start".
            NavHost(nav, startDestination = Home) {
                composable<Home> { Text("Start") }
                composable<EntryRead> {
                    // The id comes from the route. Back pops the stack, and the edit callback
                    // records into edited.
                    EntryReading(
                        it.toRoute<EntryRead>().id, AppTheme.VIVID_HARMONY, nav::popBackStack, { edited += it },
                        {}, false, true, {}, { _, _ -> }, false,
                    )
                }
            }
        }
        // Run once the first composition has set nav.
        compose.runOnIdle { nav.navigateToEntryRead(id) }
        compose.waitForIdle()
    }

    /**
     * Substring matching, since a title or text may be part of a longer node text.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun opensAtTheSelectedEntryPagesEditsAndLeavesOnce() {
        // Newest first, the ids are Rainy Sunday, River walk and Spring fair, so ids[1] is River
        // walk.
        val ids = save(entry("Spring fair", 1, "Stalls"), entry("River walk", 2, "Herons"), entry("Rainy Sunday", 3, "Tea"))
        openReader(ids[1])
        waitForText("River walk")
        compose.onNodeWithText("Herons", substring = true).assertExists()

        // Swiping left pages to the next, older entry, Spring fair, which is ids[2]; that is the
        // id Edit must report.
        compose.onRoot().performTouchInput { swipeLeft() }
        waitForText("Spring fair")
        compose.onNodeWithContentDescription("Edit").performClick()
        compose.runOnIdle { assertEquals(listOf(ids[2]), edited) }

        // A single pop leaves the reader and returns to Home.
        compose.runOnIdle { nav.popBackStack() }
        compose.onNodeWithText("Start").assertExists()
        compose.runOnIdle { assertEquals(Home::class.qualifiedName, nav.currentDestination?.route) }
    }

    @Test
    fun anIdNotInTheListStartsAtTheFirstEntry() {
        save(entry("Older", 1, "a"), entry("Newest", 2, "b"))
        // No entry has this id, so the reader is expected to start at the newest one.
        openReader(9_999)
        waitForText("Newest")
    }

    @Test
    fun deleteAsksThenRemovesTheEntryWithItsBlocks() {
        // Newest first: newer is "Delete me" (day 2) and older is "Keep me".
        val (newer, older) = save(entry("Keep me", 1, "kept"), entry("Delete me", 2, "gone"))
        openReader(newer)
        waitForText("Delete me")
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.onNodeWithText("Delete this entry?").assertExists()
        // The icon is found by content description; this text match is the dialog's confirm
        // button.
        compose.onNodeWithText("Delete").performClick()

        // Polls the database until the entry is gone, because the delete runs asynchronously.
        compose.waitUntil(5_000) { runBlocking { repository.getEntry(newer).first() } == null }
        assertEquals(listOf(older), runBlocking { repository.getAllEntries().first().map { it.id } })
        // A raw count on content_data checks that the entry's blocks were removed too, not only
        // the entry row.
        val blocks = runBlocking {
            GlobalContext.get().get<AppDatabase>().useReaderConnection { connection ->
                connection.usePrepared("SELECT COUNT(*) FROM content_data WHERE entry_id = ?") {
                    it.bindLong(1, newer.toLong()); it.step(); it.getLong(0)
                }
            }
        }
        assertEquals(0L, blocks)
        // After the delete, the reader shows the remaining entry.
        waitForText("Keep me")
    }

    @Test
    fun printWritesAPdfPageWithTheTitleAndTheTextInTheEntrysColour() {
        // An image block whose file is gone is left out of the page.
        val withImage = entry("Lighthouse walk", 4, "The fog lifted at noon").let {
            // The ImageInfo has a size but no stored file behind it.
            it.copy(contents = it.contents + EntryContent(type = ContentType.Image, image = ImageInfo(width = 300f, height = 200f)))
        }
        val (id) = save(withImage)
        openReader(id)
        waitForText("Lighthouse walk")
        compose.onNodeWithContentDescription("Print").performClick()

        val context = ApplicationProvider.getApplicationContext<Context>()
        // The print is expected at entry_<id>.pdf in the app's external Documents folder.
        val pdf = File(context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), "entry_$id.pdf")
        // Waits until the file has been written, since printing runs in the background.
        compose.waitUntil(10_000) { pdf.length() > 0 }
        // The page's text as the PDF holds it (see com.prirelia.host.ShadowPdfDocument).
        val bytes = pdf.readBytes().toString(Charsets.ISO_8859_1)
        assertTrue(bytes.startsWith("%PDF"))
        // The shadow writes each text as one BT … Tj ET line, so these lines are the page's texts.
        val texts = bytes.lines().filter { it.endsWith(" Tj ET") }
        assertTrue(texts.toString(), texts.any { it.contains("(Lighthouse walk) Tj") })
        val body = texts.single { it.contains("(The fog lifted at noon) Tj") }
        // Both sides divide a channel by 255f, so the Float strings match exactly; for example
        // 0x22 gives 34/255f.
        assertTrue(body, body.contains("${0x22 / 255f} ${0x44 / 255f} ${0x66 / 255f} rg"))
    }
}
