package app.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** Black or white, whichever reads better on [backgroundColor] (ARGB). */
fun contrastColor(backgroundColor: Int): Int =
    if (Color(backgroundColor).luminance() > 0.5f) Color.Black.toArgb() else Color.White.toArgb()

/** The date in the device's time zone and language, with a SimpleDateFormat [pattern]. */
@OptIn(ExperimentalTime::class)
fun formatDate(date: Instant, pattern: String): String =
    SimpleDateFormat(pattern, Locale.getDefault()).format(Date(date.toEpochMilliseconds()))

/** The weekday's name, e.g. Monday. */
@OptIn(ExperimentalTime::class)
fun dayOfWeekName(date: Instant): String = formatDate(date, "EEEE")

/** The time of day, e.g. 09:30. */
@OptIn(ExperimentalTime::class)
fun timeText(date: Instant): String = formatDate(date, "HH:mm")
