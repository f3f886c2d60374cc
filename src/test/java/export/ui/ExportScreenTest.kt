/*
 * Makes a documents activity resolve ACTION_CREATE_DOCUMENT, shows ExportScreen and clicks Export.
 * It then takes the started request from the shadow activity. It registers an output stream for a
 * document uri and returns that uri as an OK result, so the export writes into a byte buffer the
 * test can read. A second test, with nothing saved, expects a message and no request.
 */
@file:OptIn(ExperimentalTime::class)

package export.ui

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import app.model.EntryContent
import app.model.type.ContentType
import com.prirelia.AppTestBase
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import java.io.ByteArrayOutputStream
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Runs the export screen with a create-document intent answered by the shadow package manager and
 * content resolver.
 */
class ExportScreenTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()
    /**
     * The application whose package manager and content resolver are shadowed below.
     */
    private val context = RuntimeEnvironment.getApplication()

    /** The system's documents app, which answers the create-document intent. */
    @Before
    fun documentsApp() {
        // Registered before each test so that an activity resolves the create-document intent.
        val component = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
        val packages = shadowOf(context.packageManager)
        packages.addActivityIfNotPresent(component)
        packages.addIntentFilterForActivity(component, IntentFilter(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_OPENABLE)
            // text/plain, the type of the .txt file the export asks to create.
            addDataType("text/plain")
        })
    }

    /**
     * Returns the activity so that the activities it starts can be read from its shadow.
     */
    private fun showExport(): ComponentActivity =
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().apply {
            setContent { ExportScreen(onNavigateBack = {}) }
        }

    private fun clickExport() {
        // Both matchers are needed: the clickable node with this text is the button, not some
        // other node also showing "Export".
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Export") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Export") and hasClickAction()).performClick()
    }

    @Test
    fun entriesAreWrittenToTheCreatedDocument() {
        val repository = GlobalContext.get().get<CyveNixRepository>()
        runBlocking {
            repository.upsertEntry(
                EntryDM(
                    title = "Lake day", date = Instant.parse("2024-06-01T09:00:00Z"),
                    contents = listOf(EntryContent(type = ContentType.Text, text = "<p>We <b>swam</b>.</p>")),
                ),
            )
            // Dated a day after "Lake day", which the order check at the end relies on.
            repository.upsertEntry(
                EntryDM(
                    title = "Rain", date = Instant.parse("2024-06-02T09:00:00Z"),
                    contents = listOf(EntryContent(type = ContentType.Text, text = "<p>We read.</p>")),
                ),
            )
        }
        val activity = showExport()
        clickExport()

        // Peeking leaves the request in place; the next line takes it.
        compose.waitUntil(10_000) { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, request.intent.action)
        // The suggested file name must have this shape; only the pattern is checked, not the date
        // itself.
        assertTrue(request.intent.getStringExtra(Intent.EXTRA_TITLE)!!.matches(Regex("Cyvenix-\\d{4}-\\d{2}-\\d{2}-\\d{4}\\.txt")))
        // the user creates the document: the system answers with its uri
        val document = Uri.parse("content://com.android.externalstorage.documents/document/primary%3ADiary.txt")
        val written = ByteArrayOutputStream()
        // Anything the app writes through openOutputStream for this uri goes into written.
        shadowOf(context.contentResolver).registerOutputStream(document, written)
        // Hands the uri back as the user's choice, which starts the write.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(document))

        compose.waitUntil(5_000) { compose.onAllNodes(hasText("Your entries are exported")).fetchSemanticsNodes().isNotEmpty() }
        // The export is read back as UTF-8 once the success message is shown.
        val text = written.toString(Charsets.UTF_8.name())
        assertTrue(text, text.startsWith("My Diary\n"))
        // The <b> markup is gone, and a blank line follows each title. If "Rain" is missing,
        // indexOf gives -1, the range is empty and the check fails; so both entries must be there,
        // in date order.
        assertTrue(text, text.indexOf("Lake day\n\nWe swam.") in 0 until text.indexOf("Rain\n\nWe read."))
    }

    @Test
    fun nothingToExportIsSaid() {
        val activity = showExport()
        clickExport()

        compose.waitUntil(5_000) { compose.onAllNodes(hasText("There is nothing to export yet")).fetchSemanticsNodes().isNotEmpty() }
        // With no entries, no create-document request is started at all.
        assertNull(shadowOf(activity).peekNextStartedActivityForResult())
    }
}
