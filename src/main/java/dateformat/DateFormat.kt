package dateformat

import java.text.DateFormat
import java.util.Date

/** The moment [epochMillis] as a date. */
fun toDateTime(epochMillis: Long): Date = Date(epochMillis)

/** The date and time in the device's language, e.g. "12 Mar 2025, 14:05". */
fun formatDate(date: Date): String =
    DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(date)
