@file:OptIn(ExperimentalTime::class)

package app.locale

import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import java.util.Locale
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.time.toJavaInstant

/** Dates as the app shows them, in the device's time zone and language. */
object DateFormatter {
    /** The month and year, e.g. "December 2026". */
    fun formatMonth(instant: Instant): String = format(instant, DateTimeFormatter.ofPattern("LLLL yyyy", Locale.getDefault()))

    /** The day in full, e.g. "Saturday, December 12, 2026". */
    fun formatDay(instant: Instant): String = format(instant, DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL))

    /** The day in short, e.g. "12/12/26"; empty for no date. */
    fun formatShortDate(instant: Instant?): String =
        instant?.let { format(it, DateTimeFormatter.ofLocalizedDate(FormatStyle.SHORT)) }.orEmpty()

    /**
     * The locale and the zone are read at each call, so a change shows without a restart; the
     * localized styles get their language only from withLocale.
     */
    private fun format(instant: Instant, formatter: DateTimeFormatter): String =
        formatter.withLocale(Locale.getDefault()).format(instant.toJavaInstant().atZone(ZoneId.systemDefault()))
}
