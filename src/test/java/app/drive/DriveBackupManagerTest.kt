/*
 * Tests the manager's image download and upload against a Drive client whose HTTP transport is a
 * mock that answers from the request alone. Each test places its client in
 * DriveBackupManager.DriveHolder.drive before calling the manager, and the network is marked
 * validated before each test. Downloads land in the file store's image folder, read through
 * local().
 */
package app.drive

import app.backuprestore.validateNetwork
import app.di.StorageFactory
import com.google.api.client.http.GenericUrl
import com.google.api.client.http.LowLevelHttpRequest
import com.google.api.client.http.LowLevelHttpResponse
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.testing.http.MockHttpTransport
import com.google.api.client.testing.http.MockLowLevelHttpRequest
import com.google.api.client.testing.http.MockLowLevelHttpResponse
import com.google.api.services.drive.Drive
import com.prirelia.AppTestBase
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import result.DownloadResult
import result.UploadResult

/** The media folders' listing, download and upload, against a Drive whose answers the test gives. */
class DriveBackupManagerTest : AppTestBase() {
    private val store = StorageFactory.fileStore()
    private val manager = DriveBackupManager()

    @Before
    fun online() = validateNetwork()

    /**
     * A Drive whose folders all exist, whose media folder lists [pages] one after another (none:
     * the listing fails), and whose files hold their own names (those in [failing] fail).
     */
    private fun driveWith(pages: List<List<String>>?, failing: Set<String> = emptySet()): Drive {
        val transport = object : MockHttpTransport() {
            override fun buildRequest(method: String, url: String): LowLevelHttpRequest = object : MockLowLevelHttpRequest(url) {
                override fun execute(): LowLevelHttpResponse {
                    val query = GenericUrl(url)
                    // Only listing and folder-lookup requests carry a q query.
                    val q = query.getFirst("q") as String?
                    val name = query.rawPath.substringAfterLast('/')
                    // No pageToken means page 0; each listing page offers the next index as its
                    // token.
                    val page = (query.getFirst("pageToken") as String?)?.toInt() ?: 0
                    return when {
                        method == "POST" -> answer("""{"id":"new"}""")
                        q != null && q.contains("mimeType") -> answer("""{"files":[{"id":"folder"}]}""")
                        // Since && binds tighter than ||, this answers 503 in two cases: any
                        // listing when no pages are given, and any request whose last segment is a
                        // failing name.
                        q != null && pages == null || name in failing -> MockLowLevelHttpResponse().setStatusCode(503)
                        // For pages [["a.jpg"],["b.jpg"]], page 0 gives
                        // {"files":[{"id":"a.jpg","name":"a.jpg"}],"nextPageToken":"1"}, and page
                        // 1 the same shape for b.jpg with no token.
                        q != null -> answer(
                            """{"files":[${pages!![page].joinToString(",") { """{"id":"$it","name":"$it"}""" }}]""" +
                                (if (page + 1 < pages.size) ""","nextPageToken":"${page + 1}"}""" else "}"),
                        )
                        else -> MockLowLevelHttpResponse().setContent(name)
                    }
                }
            }
        }
        return Drive.Builder(transport, GsonFactory.getDefaultInstance(), null).setApplicationName("test").build()
    }

    private fun answer(json: String) = MockLowLevelHttpResponse().setContentType("application/json").setContent(json)

    private fun local(name: String) = File(store.resolve("image/$name").path())

    @Test
    fun everyPageIsDownloadedAndAFailedFileIsFetchedAgain() = runBlocking {
        DriveBackupManager.DriveHolder.drive = driveWith(listOf(listOf("a.jpg"), listOf("b.jpg")), failing = setOf("b.jpg"))
        // With b.jpg failing, the download as a whole fails, though a.jpg was still written.
        assertTrue(manager.downloadImages("") is DownloadResult.Failure)
        assertEquals("a.jpg", local("a.jpg").readText())
        assertFalse(local("b.jpg").exists())

        // A second run without the failure succeeds and fetches b.jpg.
        DriveBackupManager.DriveHolder.drive = driveWith(listOf(listOf("a.jpg"), listOf("b.jpg")))
        assertEquals(DownloadResult.Success, manager.downloadImages(""))
        assertEquals("b.jpg", local("b.jpg").readText())
    }

    @Test
    fun aFailedListingFailsTheDownloadAndSendsNothing() = runBlocking {
        DriveBackupManager.DriveHolder.drive = driveWith(null)
        assertTrue(manager.downloadImages("") is DownloadResult.Failure)
        local("a.jpg").writeText("photo")
        // With the listing failing, uploading one existing file gives one Failure result.
        assertTrue(manager.uploadImages("", listOf("a.jpg")).single() is UploadResult.Failure)
    }
}
