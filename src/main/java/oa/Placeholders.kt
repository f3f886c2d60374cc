// Placeholder for the home and browsing issue (4): the calendar screen as the nav graph calls it.
package oa

import androidx.compose.runtime.Composable
import calendar.CalendarDate
import placeholder.PlaceholderScreen

/** onMonthChanged: the month shown (1 to 12); onDateSelected: the date tapped. */
@Composable
fun CalendarScreen(onMonthChanged: (Int) -> Unit, onDateSelected: (CalendarDate) -> Unit) {
    PlaceholderScreen("Calendar")
}
