/*
 * Opens the stats screen from home over three saved entries and checks its totals, the count per
 * mood, and the streak link to the achievements.
 */
package app.ui.stats

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasScrollAction
import app.ui.home.HomeTestBase
import org.junit.Test
import kotlin.time.Duration.Companion.days

class StatsScreenTest : HomeTestBase() {
    @Test
    fun countsEntriesDaysAndMoodsAndOpensTheAchievements() {
        launchHome(
            entry("One", "a b c", mood = 1),
            entry("Two", "d e", mood = 1),
            entry("Three", "f", ago = 3.days, mood = 3),
        )
        waitForText("Three")
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Stats").performClick()
        waitForText("Days written")
        // The stats query: 3 entries on 2 days.
        compose.onAllNodes(hasText("3") and hasText("Entries"))[0].assertExists()
        compose.onAllNodes(hasText("2") and hasText("Days written"))[0].assertExists()
        // The mood rows lie below the first screen, so the scrollable list is moved to them first.
        // Mood 1 holds two entries and Mood 3 holds one.
        compose.onNode(hasScrollAction()).performScrollToNode(hasContentDescription("Mood 1"))
        compose.onNode(hasContentDescription("Mood 1") and hasText("2")).assertExists()
        compose.onNode(hasContentDescription("Mood 3") and hasText("1")).assertExists()
        compose.onNodeWithText("All entries").assertExists()
        // Today and three days back are not consecutive days, so the longest run is one day.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("Best streak: 1 days"))
        compose.onNodeWithText("Best streak: 1 days").performClick()
        waitForText("Writing streaks")
    }
}
