@file:OptIn(ExperimentalTime::class)

package app.locale

import app.utils.dayOfWeekName
import app.utils.timeText
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

// The printed page's header (app.print), as the reader's header shows it: the date, the weekday
// and the time.

/** The date with a SimpleDateFormat [pattern], e.g. "dd MMM yyyy". */
fun DateFormatter.formatPattern(date: Instant, pattern: String): String = app.utils.formatDate(date, pattern)

/** The weekday, e.g. Monday. */
fun DateFormatter.formatDayOfWeek(date: Instant): String = dayOfWeekName(date)

/** The line under the date: the time of day, e.g. 09:30. */
fun DateFormatter.formatDate(date: Instant): String = timeText(date)
