@file:OptIn(kotlin.time.ExperimentalTime::class)

package search

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.ui.home.HomeTestBase
import com.prirelia.core.domain.models.dto.TagDM
import org.junit.Assert.assertEquals
import org.junit.Test

class SearchScreenTest : HomeTestBase() {
    @Test
    fun findsEntriesByTextTitleAndTagAndOpensOneInTheReader() {
        launchHome(
            entry("Beach day", "Sand and sun"),
            entry("Sunset", "Orange sky"),
            entry("Market", "Bread and cheese").copy(tags = listOf(TagDM(name = "sunday"))),
            entry("Rainy", "Stayed in"),
        )
        waitForText("Rainy")
        compose.onNodeWithContentDescription("Search").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("sun")
        waitForText("Market")
        compose.onNodeWithText("Beach day").assertIsDisplayed()
        compose.onNodeWithText("Sunset").assertIsDisplayed()
        assertEquals(0, compose.onAllNodesWithText("Rainy").fetchSemanticsNodes().size)

        compose.onNodeWithText("Market").performClick()
        waitForText("Entry")
    }
}
