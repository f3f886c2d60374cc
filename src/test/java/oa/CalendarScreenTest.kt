/*
 * Opens the calendar from a home screen holding one entry, then checks two day taps: today's cell
 * shows that entry's text, and a nearby day with no entries opens the editor, detected by its Save
 * button.
 */
@file:OptIn(ExperimentalTime::class)

package oa

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import app.locale.DateFormatter
import app.ui.home.HomeTestBase
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.junit.Test
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

class CalendarScreenTest : HomeTestBase() {
    private val zone = TimeZone.currentSystemDefault()

    /**
     * Day cells are found by content description, so this must build the same label the calendar
     * uses: formatDay at the start of that date in the system zone.
     */
    private fun day(date: LocalDate) = DateFormatter.formatDay(date.atStartOfDayIn(zone))

    @Test
    fun aDayWithEntriesShowsThemAndADayWithoutOpensTheEditor() {
        val today = Clock.System.now().toLocalDateTime(zone).date
        // Another day of this month without entries.
        val empty = today.plus(DatePeriod(days = if (today.day < 15) 1 else -1))
        launchHome(entry("Picnic", "In the park"))
        waitForText("Picnic")
        compose.onNodeWithContentDescription("Open calendar").performClick()
        // Waits for today's cell to be enabled, not just present, before tapping it.
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription(day(today)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(day(today)).performClick()
        waitForText("In the park")
        compose.onNodeWithContentDescription(day(empty)).performClick()
        // The editor opens for a new entry.
        compose.waitUntil(5_000) { compose.onAllNodes(hasContentDescription("Save")).fetchSemanticsNodes().isNotEmpty() }
    }
}
