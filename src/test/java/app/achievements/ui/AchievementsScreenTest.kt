/*
 * Opens the achievements list from the home screen's More menu and checks two things: one badge is
 * earned from stored preferences, and the streak badges are counted from the diary entries. The
 * preference is written with commit before launchHome, so it is on disk when the screen reads it.
 * Three entries dated two days ago, one day ago and now give a best streak of three.
 */
package app.achievements.ui

import android.content.Context
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToNode
import androidx.test.core.app.ApplicationProvider
import app.ui.home.HomeTestBase
import org.junit.Test
import kotlin.time.Duration.Companion.days

class AchievementsScreenTest : HomeTestBase() {
    @Test
    fun earnsStreaksFromTheEntriesAndTheBackupBadgeFromTheSettings() {
        // The first backup earned the protector badge (the backup screen keeps it so).
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("achievements", Context.MODE_PRIVATE)
            .edit().putStringSet("earned", setOf("1")).commit()
        // Three entries on consecutive days, the newest dated now, so "3 days in a row" is earned
        // and "7 days in a row" stays locked.
        launchHome(entry("Day 1", "a", ago = 2.days), entry("Day 2", "b", ago = 1.days), entry("Day 3", "c"))
        waitForText("Day 3")
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("Achievements").performClick()
        waitForText("Protector")
        compose.onNode(hasText("Protector") and hasText("Earned")).assertExists()
        // the best streak is counted from the entries once they are read
        compose.waitUntil(5_000) { compose.onAllNodes(hasText("3 days in a row") and hasText("Earned")).fetchSemanticsNodes().isNotEmpty() }
        // The list scrolls, so the seven-day badge is brought into view before it is clicked.
        compose.onNode(hasScrollAction()).performScrollToNode(hasText("7 days in a row"))
        compose.onNode(hasText("7 days in a row") and hasText("Locked")).performClick()
        waitForText("Your best streak is 3 days; this one takes 7.")
        compose.onNodeWithText("Set a reminder").assertExists()
    }
}
