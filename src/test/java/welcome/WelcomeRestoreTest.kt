/*
 * Round-trips a backup through LocalDrive. An entry is stored and backed up while signed in. Then
 * the user is signed out and the database is cleared, and the welcome screen's restore flow must
 * bring back exactly that entry.
 */
@file:OptIn(ExperimentalTime::class)

package welcome

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.backuprestore.LocalDrive
import app.backuprestore.data.BackupRepository
import app.model.EntryContent
import app.model.type.ContentType
import com.prirelia.AppTestBase
import com.prirelia.core.data.local.dataSources.db.room.AppDatabase
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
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
import result.BackupResult

class WelcomeRestoreTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * Stopped in stopDrive, which JUnit runs after each test, even one that fails.
     */
    private val drive = LocalDrive()

    @After
    fun stopDrive() = drive.stop()

    @Test
    fun freshInstallGetsTheBackupBack() {
        val koin = GlobalContext.get()
        val repository = koin.get<CyveNixRepository>()
        val backups = koin.get<BackupRepository>()
        // a backup made on the old phone
        runBlocking {
            repository.upsertEntry(
                EntryDM(
                    title = "Old phone", date = Instant.parse("2023-01-01T08:00:00Z"),
                    contents = listOf(EntryContent(type = ContentType.Text, text = "<p>Hello</p>")),
                ),
            )
            backups.signIn()
            // The empty lambda ignores progress; any result other than BackupResult.Success fails
            // the test.
            assertTrue(backups.backUp(this, null) {} is BackupResult.Success)
            backups.signOut()
        }
        // the fresh install: nothing in the database, nobody signed in
        runBlocking(Dispatchers.IO) { koin.get<AppDatabase>().clearAllTables() }

        // The screen reports through this host state, and onDone sets the flag that ends the wait
        // below.
        val snackbar = SnackbarHostState()
        var done = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            Scaffold(snackbarHost = { SnackbarHost(snackbar) }) { padding ->
                Box(Modifier.padding(padding)) { WelcomeScreen(onDone = { done = true }, snackbarHostState = snackbar) }
            }
        }
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Restore from backup")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Restore from backup").performClick()
        compose.onNodeWithText("Google Drive").performClick()

        // Waits far longer than the UI waits, because the whole restore must finish before onDone
        // is called.
        compose.waitUntil(60_000) { done }
        // The range from DISTANT_PAST to DISTANT_FUTURE covers every date, so exactly one title
        // means the entry came back once and nothing else was restored.
        val restored = runBlocking { repository.getNotesInRange(Instant.DISTANT_PAST to Instant.DISTANT_FUTURE) }
        assertEquals(listOf("Old phone"), restored.map { it.title })
    }
}
