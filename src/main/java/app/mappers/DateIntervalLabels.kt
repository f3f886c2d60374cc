/*
 * Turns a DateInterval into a display label by switching on its date type and formatting through
 * DateFormatter. ALL_TIME is the only case that returns null.
 */
@file:OptIn(ExperimentalTime::class)

package app.mappers

import com.prirelia.core.domain.enums.DateType
import com.prirelia.core.domain.models.DateInterval
import com.prirelia.core.domain.models.dateRange
import kotlin.time.Clock
import kotlin.time.ExperimentalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import app.locale.DateFormatter

fun DateInterval.toLabel(): String? {
    return when (dateType()) {
        DateType.ALL_TIME -> null
        // The year comes from the device's current time zone, so near New Year it can differ
        // between zones.
        DateType.YEAR -> date().toLocalDateTime(TimeZone.currentSystemDefault()).year.toString()
        DateType.MONTH -> DateFormatter.formatMonth(date())
        DateType.DAY -> DateFormatter.formatDay(date())
        // Uses the current clock, not the stored date.
        DateType.TODAY -> DateFormatter.formatDay(Clock.System.now())
        DateType.WEEK -> {
            // Joins both range ends as "start - end". The CUSTOM branch below does the same.
            val start = DateFormatter.formatShortDate(dateRange()?.first())
            val end   = DateFormatter.formatShortDate(dateRange()?.second())
            "$start - $end"
        }
        DateType.CUSTOM -> {
            val start = DateFormatter.formatShortDate(dateRange()?.first())
            val end   = DateFormatter.formatShortDate(dateRange()?.second())
            "$start - $end"
        }
    }
}
