/*
 * Opens the entry editor in a bare Robolectric activity, drives the sticker panel with Compose
 * test input, and checks the sticker both in the editor's view model and in the repository behind
 * it. The view model is caught from inside composition, so each check reads it only after the UI
 * has gone idle. A second editor, opened with the saved entry's id, must show the same sticker at
 * the same offset, still flipped.
 */
package app.sticker.ui

import a9.PremiumViewModel
import action.EntryAction
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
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
import com.prirelia.AppTestBase
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.context.GlobalContext
import org.koin.core.parameter.parametersOf
import org.robolectric.Robolectric
import theme.AppTheme

/** A sticker added from the free package in the editor, moved, flipped and saved, then restored when the entry is opened. */
class StickerEditorTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /** The editor in its own activity; the activity's extras are the view model's saved state (entryId). */
    private fun openEditor(extras: Intent, onClosed: () -> Unit, onPremium: () -> Unit = {}): () -> EntryEditorViewModel {
        // This is set only once the content composes, and the returned lambda reads it later.
        // Calling that lambda before the first composition fails on the null check.
        var editor: EntryEditorViewModel? = null
        Robolectric.buildActivity(ComponentActivity::class.java, extras).setup().get().setContent {
            // The view model comes from Koin, which receives an empty SavedStateHandle and null as
            // its parameters.
            val viewModel = koinViewModel<EntryEditorViewModel> { parametersOf(SavedStateHandle(), null) }
            editor = viewModel
            EntryWritingScreen(
                entryEditorViewModel = viewModel, navigateToPreviewScreen = {}, action = EntryAction.NONE, clearEntryAction = {},
                premiumViewModel = koinViewModel<PremiumViewModel>(), theme = AppTheme.VIVID_HARMONY, onValueSelected = {},
                navigateToDrawing = { _, _, _ -> }, navigateUp = onClosed, openMoodSet = {}, onImageExamineClicked = { _, _ -> },
                navigateToPremiumScreen = onPremium,
            )
        }
        return { editor!! }
    }

    private fun waitFor(description: String) =
        compose.waitUntil(5000) { compose.onAllNodes(hasContentDescription(description)).fetchSemanticsNodes().isNotEmpty() }

    @Test
    fun stickerIsAddedMovedFlippedSavedAndRestored() {
        var closed = false
        var premiumAsked = false
        val editor = openEditor(Intent(), { closed = true }, { premiumAsked = true })
        // The editor is ready once a text field is in the tree, and only then is the Stickers
        // button tapped.
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Stickers").performClick()
        // The premium package's stickers lead a free user to premium.
        waitFor("Sticker sticker_2_1")
        compose.onNodeWithContentDescription("Sticker sticker_2_1").performClick()
        assertTrue(premiumAsked)
        compose.onNodeWithContentDescription("Sticker sticker_1_1").performClick()
        waitFor("Placed sticker sticker_1_1")
        // single fails unless exactly one sticker is placed, so the earlier premium tap must not
        // have added one.
        val added = compose.runOnIdle { editor().stickerController.stickers.single().offset }
        compose.onNodeWithContentDescription("Placed sticker sticker_1_1").performTouchInput {
            // Drags from the sticker's centre 80 px left and 120 px down over 300 ms, which must
            // change its stored offset.
            swipe(center, center + Offset(-80f, 120f), 300)
        }
        compose.onNodeWithContentDescription("Flip horizontally").performClick()
        val moved = compose.runOnIdle { editor().stickerController.stickers.single() }
        assertNotEquals(added, moved.offset)
        assertTrue(moved.flipH)
        compose.onNodeWithContentDescription("Save").performClick()
        // Saving calls navigateUp, which sets closed, and the wait ends then.
        compose.waitUntil(5000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes(); closed }

        // The entry id is known only after the save, and the null check fails if none was stored.
        val id = editor().entryIdStateFlow.value!!
        val saved = runBlocking { GlobalContext.get().get<CyveNixRepository>().getEntry(id).first()!! }.stickers.single()
        assertEquals("sticker_1_1", saved.data.stickerId)
        assertTrue(saved.flipH)

        // Opened again, the entry shows the sticker where it was left, flipped.
        val reopened = openEditor(Intent().putExtra("entryId", id), {})
        compose.waitUntil(5000) {
            // The first editor's activity is never destroyed, so its placed sticker stays in the
            // tree. A second such node means the reopened editor has loaded the saved sticker.
            compose.onAllNodes(hasContentDescription("Placed sticker sticker_1_1")).fetchSemanticsNodes().size == 2
        }
        val restored = compose.runOnIdle { reopened().stickerController.stickers.single() }
        // The restored offset must equal the dragged one exactly, not just differ from where the
        // sticker was first added.
        assertEquals(moved.offset, restored.offset)
        assertTrue(restored.flipH)
    }
}
