/*
 * Hosts the entry editor and the drawing screen in one composition, switched by a flag and sharing
 * one EntryEditorViewModel. It opens the drawing from the editor, picks a colour and width, swipes
 * a stroke and saves the drawing. It then saves the entry, which calls navigateUp. Next it reads
 * the stored entry back from the repository, decodes its single image file and looks for the
 * chosen colour along the middle row.
 */
package drawing

import a9.PremiumViewModel
import action.EntryAction
import android.graphics.BitmapFactory
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipe
import androidx.lifecycle.SavedStateHandle
import app.ads.EntryEditorViewModel
import app.ads.EntryWritingScreen
import app.model.type.ContentType
import app.di.StorageFactory
import com.prirelia.AppTestBase
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import theme.AppTheme
import java.io.File

/** A drawing made from the editor in red, saved into the entry as a PNG image block. */
class DrawingScreenTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun drawingIsSavedIntoTheEntry() {
        // Captured from the composition so that the saved entry's id can be read after the UI is
        // done.
        var editor: EntryEditorViewModel? = null
        // Set only by navigateUp, which the editor calls once the entry is saved.
        var closed = false
        Robolectric.buildActivity(ComponentActivity::class.java).setup().get().setContent {
            val viewModel = koinViewModel<EntryEditorViewModel> { parametersOf(SavedStateHandle(), null) }
            editor = viewModel
            // Switching the flag replaces the editor with the drawing screen. The same viewModel
            // is passed to both, so the finished drawing reaches the editor's entry; the last
            // lambda switches back.
            var drawing by remember { mutableStateOf(false) }
            if (drawing) {
                DrawingScreen(koinViewModel<PremiumViewModel>(), viewModel, {}, 0f, 0f) { drawing = false }
            } else {
                EntryWritingScreen(
                    entryEditorViewModel = viewModel, navigateToPreviewScreen = {}, action = EntryAction.NONE, clearEntryAction = {},
                    premiumViewModel = koinViewModel<PremiumViewModel>(), theme = AppTheme.VIVID_HARMONY, onValueSelected = {},
                    navigateToDrawing = { _, _, _ -> drawing = true }, navigateUp = { closed = true }, openMoodSet = {},
                    onImageExamineClicked = { _, _ -> }, navigateToPremiumScreen = {},
                )
            }
        }
        // The editor is ready once a text field exists.
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Drawing").performClick()
        compose.onNodeWithContentDescription("Colour #D32F2F").performClick()
        compose.onNodeWithContentDescription("Width 12").performClick()
        // A horizontal stroke through the vertical centre of the canvas, which is the row the
        // pixel check at the end reads.
        compose.onNodeWithContentDescription("Drawing canvas").performTouchInput { swipe(centerLeft, centerRight, 300) }
        compose.onNodeWithContentDescription("Save drawing").performClick()
        // Save appears once the drawing screen has closed and the editor is shown again.
        compose.waitUntil(5000) { compose.onAllNodes(hasContentDescription("Save")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Save").performClick()
        // Returns true only after navigateUp has set closed, which means the entry was saved.
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes(); closed }

        // The editor's id flow is non-null only once the entry exists; the !! makes the test fail
        // otherwise.
        val saved = runBlocking { GlobalContext.get().get<CyveNixRepository>().getEntry(editor!!.entryIdStateFlow.value!!).first()!! }
        // Exactly one image block is expected: the drawing.
        val image = saved.contents.single { it.type == ContentType.Image }.image!!
        assertTrue(image.path, image.path!!.endsWith(".png"))
        // The stored path is resolved through the app's file store to get a file on disk.
        val bytes = File(StorageFactory.fileStore().resolve(image.path!!).path()).readBytes()
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
        // getPixel returns ARGB, so the opaque form of the picked colour is compared. Only pixels
        // fully on the 12-wide stroke match exactly, hence any rather than all.
        val red = 0xFFD32F2F.toInt()
        assertTrue((0 until bitmap.width).any { bitmap.getPixel(it, bitmap.height / 2) == red })
    }
}
