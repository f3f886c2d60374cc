/*
 * Launches home over two saved entries, checks that the newer one is listed above the older, and
 * opens the older one in the reader.
 */
package app.ui.home

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.getBoundsInRoot
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertTrue
import org.junit.Test
import kotlin.time.Duration.Companion.days

class HomeScreenTest : HomeTestBase() {
    @Test
    fun listsTheEntriesNewestFirstAndOpensOneInTheReader() {
        launchHome(entry("Morning walk", "Along the river", ago = 2.days), entry("Evening tea", "On the balcony"))
        waitForText("Evening tea")
        compose.onNodeWithText("On the balcony").assertIsDisplayed()
        val newer = compose.onNodeWithText("Evening tea").getBoundsInRoot().top
        val older = compose.onNodeWithText("Morning walk").getBoundsInRoot().top
        // Evening tea is dated now and Morning walk two days back, so newest first puts Evening
        // tea's top edge at a smaller y.
        assertTrue(newer < older)

        compose.onNodeWithText("Morning walk").performClick()
        waitForReader()
    }
}
