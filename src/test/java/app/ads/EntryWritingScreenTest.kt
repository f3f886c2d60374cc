/*
 * Drives the editor screen in a Robolectric activity through its text fields, style menu, mood and
 * tag pickers and Save button. It then checks what the repository holds and the order of the
 * content blocks. Fields are found by their set-text action: index 0 is the title and later
 * indices are the text blocks in order, since clips and images add no field of their own.
 * openEditor hands back a lambda because the view model is only known once the composition has
 * run.
 */
package app.ads

import a9.PremiumViewModel
import action.EntryAction
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.text.TextRange
import androidx.lifecycle.SavedStateHandle
import app.data.dao.ItemObserver
import app.model.AudioInfo
import app.model.ImageInfo
import app.model.type.ContentType
import com.prirelia.AppTestBase
import com.prirelia.core.domain.repository.CyveNixRepository
import entity.TagEntity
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
import theme.AppTheme
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

@OptIn(ExperimentalTime::class)
class EntryWritingScreenTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A lambda, so every call queries the current nodes; the count grows as inserted media add
     * text blocks.
     */
    private val fields = { compose.onAllNodes(hasSetTextAction()) }

    /** A new entry's editor screen, its title and first block shown; gives its view model. */
    private fun openEditor(onClosed: () -> Unit): () -> EntryEditorViewModel {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Assigned inside setContent; the returned lambda's !! fails if the composition never ran.
        var editor: EntryEditorViewModel? = null
        activity.setContent {
            val viewModel = koinViewModel<EntryEditorViewModel> { parametersOf(SavedStateHandle(), null) }
            editor = viewModel
            // onClosed sits among no-op callbacks; it is how the tests learn that the screen
            // finished.
            EntryWritingScreen(
                viewModel, {}, EntryAction.NONE, {}, koinViewModel<PremiumViewModel>(), AppTheme.VIVID_HARMONY, {}, { _, _, _ -> },
                onClosed, {}, { _, _ -> }, {},
            )
        }
        // Two fields mean the title and the first text block are on screen.
        compose.waitUntil(5000) { fields().fetchSemanticsNodes().size >= 2 }
        return { editor!! }
    }

    @Test
    fun writesAnEntryThroughTheEditorScreen() {
        val koin = GlobalContext.get()
        // The tags exist before the screen opens, so the tag picker offers them.
        runBlocking { koin.get<ItemObserver>().insertAll(listOf(TagEntity(0, "work"), TagEntity(0, "family"))) }
        var closed = false
        val editor = openEditor { closed = true }
        fields()[0].performTextInput("My day")
        // The first block in bold.
        fields()[1].performClick()
        compose.onNodeWithContentDescription("Text style").performClick()
        compose.onNodeWithText("Bold").performClick()
        compose.waitForIdle()
        fields()[1].performTextInput("Bold start")
        // A recorded clip comes in at the cursor; writing goes on in the block after it, in italic.
        compose.runOnIdle { editor().setPendingAudio(AudioInfo(path = "clip.3gp", duration = 1000)) }
        compose.waitUntil(5000) { fields().fetchSemanticsNodes().size >= 3 }
        fields()[2].performClick()
        // Bold is pressed again before Italic; the second saved block is expected in italic only.
        compose.onNodeWithText("Bold").performClick()
        compose.onNodeWithText("Italic").performClick()
        compose.waitForIdle()
        fields()[2].performTextInput("Italic end")
        compose.onNodeWithContentDescription("Mood").performClick()
        compose.onNodeWithContentDescription("Mood 4").performClick()
        compose.onNodeWithContentDescription("Tags").performClick()
        compose.onNodeWithText("#work").performClick()
        compose.onNodeWithText("#family").performClick()
        compose.runOnIdle { editor().setDate(Instant.parse("2024-03-05T10:00:00Z")) }
        compose.onNodeWithContentDescription("Save").performClick()
        // The close callback runs after Save, so the repository is read only once the save has
        // finished.
        compose.waitUntil(5000) { closed }

        val saved = runBlocking { koin.get<CyveNixRepository>().getEntry(editor().entryIdStateFlow.value!!).first()!! }
        assertTrue(saved.title, saved.title.contains("My day"))
        val texts = saved.contents.filter { it.type == ContentType.Text }.map { it.text.orEmpty() }
        assertTrue(texts.toString(), texts[0].contains("<b>Bold start</b>"))
        assertTrue(texts.toString(), texts[1].contains("<i>Italic end</i>"))
        assertEquals(listOf(ContentType.Text, ContentType.Audio, ContentType.Text), saved.contents.map { it.type })
        assertEquals(4, saved.mood.id)
        assertEquals(setOf("work", "family"), saved.tags.map { it.name }.toSet())
        // take(10) compares just the year-month-day part of the saved date's text.
        assertEquals("2024-03-05", saved.date.toString().take(10))
    }

    @Test
    fun aClipOrAnImageAddedWhileTheTitleIsFocusedGoesAtTheEnd() {
        val editor = openEditor {}
        fields()[1].performTextInput("Hello world")
        // The block's caret left in its middle, then the title focused.
        compose.runOnIdle { editor().getContentForId(editor().contents.value[0].id).richTextState.selection = TextRange(5) }
        fields()[0].performClick()
        compose.runOnIdle { editor().setPendingAudio(AudioInfo(path = "clip.3gp", duration = 1000)) }
        compose.waitUntil(5000) { fields().fetchSemanticsNodes().size >= 3 }
        fields()[0].performClick()
        compose.runOnIdle { editor().setPendingImages(arrayListOf(ImageInfo(path = "image/a.png", width = 40f, height = 30f))) }
        compose.waitUntil(5000) { fields().fetchSemanticsNodes().size >= 4 }

        val contents = editor().contents.value
        // Neither insert split "Hello world" at the old caret: each went to the end and was
        // followed by a new empty text block.
        assertEquals(listOf(ContentType.Text, ContentType.Audio, ContentType.Text, ContentType.Image, ContentType.Text), contents.map { it.type })
        assertEquals("Hello world", editor().getContentForId(contents[0].id).richTextState.annotatedString.text)
        // The title's field is not among the editor's block contents.
        assertTrue("title" !in editor().getEditorContents())
    }
}
