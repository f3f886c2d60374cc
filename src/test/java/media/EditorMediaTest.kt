/*
 * Tests the entry editor through its Compose UI under Robolectric. It inserts a picked image and
 * video, moves and resizes their tiles, and saves. It then checks the stored entry, the files
 * written to the store, a second editor view model built for the same id, and the media viewer.
 * registerPickerFiles must run after openEditor has built the activity and before any pick,
 * because it serves the picker's files through that activity's content resolver. The editor view
 * model is only reachable through the getter openEditor returns, because Koin creates it inside
 * composition.
 */
package media

import a9.PremiumViewModel
import action.EntryAction
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ads.EntryEditorViewModel
import app.ads.EntryWritingScreen
import app.di.StorageFactory
import app.model.type.ContentType
import com.prirelia.AppTestBase
import com.prirelia.core.domain.repository.CyveNixRepository
import com.prirelia.navigation.ImageScreen
import com.prirelia.navigation.MediaHost
import com.prirelia.navigation.MediaViewerScreen
import com.prirelia.navigation.rememberGalleryVm
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import theme.AppTheme
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream

class EditorMediaTest : AppTestBase() {
    /**
     * An empty rule, because each test builds its own activity with Robolectric and calls
     * setContent on it; the rule then finds whatever Compose hierarchy is on screen.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    // What the system picker hands back: content uris of its provider, with their types.
    private val imageUri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/1")
    private val videoUri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/2")

    /**
     * The provider registered under authority "media" only answers getType: video/mp4 for videoUri
     * and image/png for any other uri. Query, insert, delete and update return null or 0. The file
     * bytes come from the shadow resolver's suppliers instead. The image is a real 400×300 PNG.
     * The video stream is 64 zero bytes, and its frame at time 0 is given to
     * ShadowMediaMetadataRetriever as a 320×180 bitmap. These sizes are what the aspect checks at
     * the end compare against: 400/300 ≈ 1.33 and 320/180 ≈ 1.78.
     */
    private fun registerPickerFiles(activity: Activity) {
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = if (uri == videoUri) "video/mp4" else "image/png"
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        })
        // The PNG is encoded once, but the supplier below wraps it in a new stream on every call,
        // so each open reads from the first byte.
        val png = ByteArrayOutputStream().also { Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val resolver = shadowOf(activity.contentResolver)
        resolver.registerInputStreamSupplier(imageUri) { ByteArrayInputStream(png.toByteArray()) }
        resolver.registerInputStreamSupplier(videoUri) { ByteArrayInputStream(ByteArray(64)) }
        ShadowMediaMetadataRetriever.addFrame(activity, videoUri, 0, Bitmap.createBitmap(320, 180, Bitmap.Config.ARGB_8888))
    }

    /** Taps "Add media" and answers the picker's intent the way the picker does. */
    private fun pick(activity: Activity, uri: Uri) {
        // waitForIdle lets the click's startActivityForResult reach the shadow activity before the
        // request is taken from it. The result carries the uri only as its data; its type comes
        // from the provider's getType.
        compose.onNodeWithContentDescription("Add media").performClick()
        compose.waitForIdle()
        val request = shadowOf(activity).nextStartedActivityForResult
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /**
     * An empty SavedStateHandle opens a new entry, while the reopen step later passes "entryId".
     * The returned getter reads the view model captured in composition, so it may only be called
     * after the first composition; before that its !! throws. All callbacks except onClosed are
     * no-ops.
     */
    private fun openEditor(handle: SavedStateHandle, onClosed: () -> Unit = {}): Pair<ComponentActivity, () -> EntryEditorViewModel> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        var editor: EntryEditorViewModel? = null
        activity.setContent {
            val viewModel = koinViewModel<EntryEditorViewModel> { parametersOf(handle, null) }
            editor = viewModel
            EntryWritingScreen(
                viewModel, {}, EntryAction.NONE, {}, koinViewModel<PremiumViewModel>(), AppTheme.VIVID_HARMONY, {}, { _, _, _ -> },
                onClosed, {}, { _, _ -> }, {},
            )
        }
        return activity to { editor!! }
    }

    /**
     * The test takes index 0 as the title and each later index as a text block in order. Each
     * inserted media adds one block, which is why the waits count 2, then 3, then 4.
     */
    private val fields get() = compose.onAllNodes(hasSetTextAction())
    /**
     * Used in tree order: badges[0] belongs to the image tile and badges[1] to the video tile, and
     * clicking a badge's parent selects that tile.
     */
    private val badges get() = compose.onAllNodes(hasContentDescription("") and hasClickAction())

    @Test
    fun insertsMovesAndReopensAnImageAndAVideo() {
        // Set by onClosed; the wait after Save ends either when the Save button is gone or when
        // this turns true.
        var closed = false
        val (activity, editor) = openEditor(SavedStateHandle()) { closed = true }
        registerPickerFiles(activity)
        // The editor first puts the cursor in the title.
        compose.waitUntil(5000) { fields.fetchSemanticsNodes().size >= 2 }
        // Moving the Compose clock 500 ms forward and idling lets timed work started on opening
        // run before any text is typed.
        compose.mainClock.advanceTimeBy(500)
        compose.waitForIdle()
        fields[1].performTextInput("Morning walk")
        // The image goes in at the cursor, here after the text, with a new text block after it.
        fields[1].performClick()
        pick(activity, imageUri)
        compose.waitUntil(5000) { fields.fetchSemanticsNodes().size >= 3 }
        // The video after that new block.
        fields[2].performClick()
        pick(activity, videoUri)
        compose.waitUntil(5000) { fields.fetchSemanticsNodes().size >= 4 }
        // The image moved right twice and made smaller; the video moved right once.
        badges[0].onParent().performClick()
        // The tile controls only appear once a tile is selected. Each onNodeWithContentDescription
        // below needs exactly one match, so selecting the video must replace the image's controls.
        // Two taps put the image's offsetX above the video's single one, and the one "Smaller" tap
        // makes image.width < video.width later on.
        compose.waitUntil(5000) { compose.onAllNodes(hasContentDescription("Move right")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Move right").performClick()
        compose.onNodeWithContentDescription("Move right").performClick()
        compose.onNodeWithContentDescription("Smaller").performClick()
        badges[1].onParent().performClick()
        compose.waitForIdle()
        compose.onNodeWithContentDescription("Move right").performClick()
        compose.onNodeWithContentDescription("Save").performClick()
        compose.waitUntil(5000) { compose.onAllNodes(hasContentDescription("Save")).fetchSemanticsNodes().isEmpty() || closed }

        // Read after the save; the !! fails the test if the view model never received an id.
        val id = editor().entryIdStateFlow.value!!
        // first() takes the repository's current emission; the !! fails if no entry is stored
        // under that id.
        val saved = runBlocking { GlobalContext.get().get<CyveNixRepository>().getEntry(id).first()!! }
        val texts = saved.contents.filter { it.type == ContentType.Text }.map { it.text.orEmpty() }
        assertTrue(texts.toString(), texts[0].contains("Morning walk"))
        // The expected layout is: the typed text, the image, the block added after it, the video
        // (stored as Image with isVideo set), and the block added after the video.
        assertEquals(listOf(ContentType.Text, ContentType.Image, ContentType.Text, ContentType.Image, ContentType.Text), saved.contents.map { it.type })
        // Takes the first two media in content order, image then video; fewer than two fails the
        // destructuring.
        val (image, video) = saved.contents.mapNotNull { it.image }
        // offsetX > 0 for the image and 1 until image.offsetX for the video together require 0 <
        // video.offsetX < image.offsetX, matching two moves against one.
        assertTrue(image.path, !image.isVideo && image.path!!.startsWith("image/") && image.offsetX > 0)
        assertTrue(video.path, video.isVideo && video.path!!.startsWith("video/") && video.offsetX in 1 until image.offsetX)
        val store = StorageFactory.fileStore()
        // Paths are relative keys resolved against the file store; for the video it is the preview
        // frame that must exist.
        assertTrue(store.resolve(image.path!!).exists() && store.resolve(video.previewPath!!).exists())
        // Tiles sized by LayoutMetrics (a wide image: the default width), then 20% smaller.
        assertEquals(400f / 300f, image.width / image.height, 0.01f)
        assertEquals(320f / 180f, video.width / video.height, 0.01f)
        assertTrue(image.width < video.width)

        // Reopened in the editor, the blocks stand where they were saved.
        val reopened = GlobalContext.get().get<EntryEditorViewModel> { parametersOf(SavedStateHandle(mapOf("entryId" to id)), null) }
        // Polls up to 300 times, idling the main looper and sleeping 10 ms each time, so about 3
        // s; if the contents never load, the assertions below fail.
        repeat(300) { if (!reopened.isContentsInitialized()) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) } }
        assertEquals(saved.contents.map { it.type }, reopened.contents.value.map { it.type })
        // assertEquals compares whole media records, so offsets and sizes must come back exactly
        // as saved.
        assertEquals(listOf(image, video), reopened.contents.value.mapNotNull { it.image })

        // The editor's viewer opens at the index the graph passes.
        val viewer = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        viewer.setContent {
            // The gallery list is set during composition, before the viewer reads it.
            rememberGalleryVm().media = listOf(image, video)
            val nav = rememberNavController()
            // Index 1 is the video, the second of two, so the viewer must show "2 / 2"; its
            // counter starts at 1.
            NavHost(nav, startDestination = ImageScreen(MediaHost.EntryWrite.name, 1)) {
                composable<ImageScreen> { MediaViewerScreen({}, {}, {}, true, MediaHost.EntryWrite, PaddingValues()) }
            }
        }
        compose.waitUntil(5000) { compose.onAllNodes(hasText("2 / 2")).fetchSemanticsNodes().isNotEmpty() }
    }
}
