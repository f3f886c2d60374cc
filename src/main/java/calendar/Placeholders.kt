// Placeholder for the home and browsing issue (4): the calendar's date, as the nav graph uses it.
package calendar

/** A day of the calendar; dateKey() is the day as yyyy-MM-dd, the editor's date argument. */
data class CalendarDate(val year: Int, val month: Int, val day: Int) {
    fun dateKey(): String = "%04d-%02d-%02d".format(year, month, day)
}
