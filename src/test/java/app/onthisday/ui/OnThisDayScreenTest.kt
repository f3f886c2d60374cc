/*
 * Launches the home screen with three entries and opens the on-this-day list from the More menu.
 * It checks that the list shows only the entry dated on this same day in an earlier year, labelled
 * with how many years ago, and that tapping that entry opens the reader.
 */
@file:OptIn(ExperimentalTime::class)

package app.onthisday.ui

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.ui.home.HomeTestBase
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.toLocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.time.Clock
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime

class OnThisDayScreenTest : HomeTestBase() {
    @Test
    fun listsOnlyThisDayOfEarlierYearsAndOpensOneInTheReader() {
        val zone = TimeZone.currentSystemDefault()
        val today = Clock.System.now().toLocalDateTime(zone).date
        // Each date is the local start of that day plus ten hours, which keeps the instant well
        // inside the intended local day.
        fun daysAgo(period: DatePeriod) = today.minus(period).atStartOfDayIn(zone) + 10.hours
        launchHome(
            entry("Two years back", "Snow").copy(date = daysAgo(DatePeriod(years = 2))),
            entry("Last year, next day", "Rain").copy(date = daysAgo(DatePeriod(years = 1, days = -1))),
            entry("Today", "Sun"),
        )
        waitForText("Today")
        compose.onNodeWithContentDescription("More").performClick()
        compose.onNodeWithText("On this day").performClick()
        waitForText("Two years back")
        compose.onNodeWithText("Years ago: 2").assertExists()
        assertEquals(0, compose.onAllNodesWithText("Last year, next day").fetchSemanticsNodes().size)
        assertEquals(0, compose.onAllNodesWithText("Today").fetchSemanticsNodes().size)

        compose.onNodeWithText("Two years back").performClick()
        waitForReader()
    }
}
