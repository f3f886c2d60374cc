/*
 * Opens guided writing from the home screen's More menu with no entries saved and taps a prompt.
 * The test passes once an editable field holding that prompt appears within five seconds, showing
 * that the editor opened with the prompt as its first text.
 */
package app.guidedwriting.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.home.HomeTestBase
import org.junit.Test

class GuidedWritingScreenTest : HomeTestBase() {
    @Test
    fun aPromptOpensTheEditorWithItAsTheFirstText() {
        launchHome()
        waitForText("No entries yet", substring = true)
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Guided writing").performClick()
        waitForText("What made you smile today?")
        compose.onNodeWithText("What are three things you are grateful for right now?").performClick()
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasSetTextAction() and hasText("What are three things you are grateful for right now?"))
                .fetchSemanticsNodes().isNotEmpty()
        }
    }
}
