/*
 * Runs the backup screen against a LocalDrive file server. One test signs in and backs up an entry
 * with an image, a clip, a tag and a user preference. It then wipes the database, media files and
 * preferences, restores, and checks that all of them come back unchanged. The other test signs in
 * and out and checks that a backup is refused with a message and nothing reaches Drive. Results
 * are read from a snackbar host the test owns and hands to the screen.
 */
@file:OptIn(ExperimentalTime::class)

package app.backuprestore

import android.content.Context
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.backuprestore.ui.BackUpRestoreScreen
import app.backuprestore.ui.Evaluable
import app.di.StorageFactory
import app.model.AudioInfo
import app.model.EntryContent
import app.model.ImageInfo
import app.model.type.ContentType
import com.prirelia.AppTestBase
import com.prirelia.core.data.local.dataSources.db.room.AppDatabase
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.TagDM
import com.prirelia.core.domain.repository.CyveNixRepository
import java.io.File
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment

class BackUpRestoreScreenTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * JUnit makes a new test instance per test, so each test gets its own temporary Drive, stopped
     * after it.
     */
    private val drive = LocalDrive()
    private val context: Context = RuntimeEnvironment.getApplication()

    @After
    fun stopDrive() = drive.stop()

    /**
     * The screen sits in a Scaffold with the test's snackbar host, so its messages are drawn and
     * can be found by text.
     */
    private fun showScreen(snackbar: SnackbarHostState) {
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
                Box(Modifier.padding(padding)) {
                    BackUpRestoreScreen(navigatePremium = {}, onNavigateAchievements = {}, snackbarHostState = snackbar)
                }
            }
        }
    }

    /**
     * Asserts that the snackbar now showing carries exactly that text, then dismisses it so a
     * later message can take its place.
     */
    private fun waitForMessage(snackbar: SnackbarHostState, text: String) {
        // the snackbar's text shows once the work on the main thread ran
        compose.waitUntil(20_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(text, snackbar.currentSnackbarData?.visuals?.message)
        compose.runOnIdle { snackbar.currentSnackbarData?.dismiss() }
    }

    @Test
    fun backupIsRestoredOnAWipedInstall() {
        val koin = GlobalContext.get()
        val repository = koin.get<CyveNixRepository>()
        val store = StorageFactory.fileStore()
        // Both media folders must exist before files are written into them.
        store.ensureDirectory("image")
        store.ensureDirectory("audios")
        // Varied bytes, so a truncated or altered copy fails the contentEquals check after
        // restore.
        val photo = ByteArray(5000) { (it % 251).toByte() }
        File(store.resolve("image/photo.jpg").path()).writeBytes(photo)
        File(store.resolve("audios/voice.3gp").path()).writeText("voice")
        val entry = EntryDM(
            title = "Lake day",
            content = "<p>We swam.</p>",
            date = Instant.parse("2024-06-01T09:00:00Z"),
            contents = listOf(
                EntryContent(type = ContentType.Text, text = "<p>We swam.</p>"),
                EntryContent(type = ContentType.Image, image = ImageInfo(path = "image/photo.jpg", width = 40f, height = 30f)),
                EntryContent(type = ContentType.Audio, audio = AudioInfo(path = "audios/voice.3gp", duration = 1200)),
            ),
            tags = listOf(TagDM(name = "summer")),
        )
        runBlocking { repository.upsertEntry(entry) }
        // A user preference, cleared later, shows that preferences are part of the backup and the
        // restore.
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().putString("name", "Ada").commit()

        val snackbar = SnackbarHostState()
        showScreen(snackbar)
        compose.onNodeWithText("Sign in").performClick()
        // The "Sign out" button appearing marks the end of sign-in.
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Sign out")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Back up now").performClick()
        waitForMessage(snackbar, "Your diary is backed up")
        // the first backup earns the protector achievement
        compose.onNodeWithText("Achievement unlocked: Protector").assertExists()
        compose.onNodeWithText("Share").performClick()
        // names() reads the metadata files LocalDrive keeps, so the backup JSON and both media
        // files reached Drive.
        assertTrue(drive.names().containsAll(listOf("backup.json", "photo.jpg", "voice.3gp")))

        // a wiped install: no entries, no media, no settings
        runBlocking(Dispatchers.IO) { koin.get<AppDatabase>().clearAllTables() }
        // resolve("") is the store's root; every file and folder under it is deleted, media
        // included.
        File(store.resolve("").path()).listFiles()!!.forEach { it.deleteRecursively() }
        context.getSharedPreferences("user", Context.MODE_PRIVATE).edit().clear().commit()

        compose.onNodeWithText("Restore backup").performClick()
        waitForMessage(snackbar, "Your backup is restored")

        // single() also checks that the restore made exactly one entry.
        val restored = runBlocking { repository.getNotesInRange(Instant.DISTANT_PAST to Instant.DISTANT_FUTURE) }.single()
        assertEquals("Lake day", restored.title)
        assertEquals(listOf("summer"), restored.tags.map { it.name })
        assertEquals(listOf(ContentType.Text, ContentType.Image, ContentType.Audio), restored.contents.map { it.type })
        assertEquals("image/photo.jpg", restored.contents[1].image?.path)
        assertTrue(photo.contentEquals(File(store.resolve("image/photo.jpg").path()).readBytes()))
        assertEquals("voice", File(store.resolve("audios/voice.3gp").path()).readText())
        assertEquals("Ada", context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("name", null))
    }

    @Test
    fun backupIsRefusedAfterSignOut() {
        // backUp is called directly on the Koin-provided model, with the test's snackbar and no-op
        // callbacks, after sign-in and sign-out went through the screen.
        val viewModel = GlobalContext.get().get<Evaluable>()
        val snackbar = SnackbarHostState()
        showScreen(snackbar)
        compose.onNodeWithText("Sign in").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Sign out")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Sign out").performClick()
        compose.waitUntil(20_000) { compose.onAllNodes(hasText("Sign in")).fetchSemanticsNodes().isNotEmpty() }

        runBlocking { viewModel.backUp(null, snackbar, {}, {}) }
        waitForMessage(snackbar, "Sign in to Google Drive first")
        // Drive keeps no files, so nothing was uploaded.
        assertEquals(emptyList<String>(), drive.names())
    }
}
