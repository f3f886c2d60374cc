@file:OptIn(ExperimentalTime::class)

package com.prirelia.core.domain.models

import com.prirelia.core.domain.enums.DateType
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * A period of the diary: its [DateType] and a day in it ([date]); a CUSTOM interval also carries its
 * own first and last instants.
 */
class DateInterval(
    private val type: DateType,
    private val date: Instant = Clock.System.now(),
    private val customStart: Instant? = null,
    private val customEnd: Instant? = null,
) {
    fun dateType(): DateType = type

    fun date(): Instant = date

    /**
     * Null unless both custom bounds are set, so a CUSTOM interval missing one has no range.
     */
    fun customRange(): InstantRange? =
        if (customStart != null && customEnd != null) InstantRange(customStart, customEnd) else null
}

/** The first and last instants of an interval, both included. */
class InstantRange(private val start: Instant, private val end: Instant) {
    fun first(): Instant = start

    fun second(): Instant = end

    /**
     * Both ends count: an instant equal to the end is inside.
     */
    operator fun contains(instant: Instant): Boolean = instant in start..end
}

/**
 * The instants the interval covers in the device's time zone: the year, month, week (Monday to
 * Sunday) or day of [DateInterval.date], today, or the custom range; null for all time.
 */
fun DateInterval.dateRange(): InstantRange? {
    // Ranges follow the device's current zone, so the same interval can map to other instants
    // after a zone change.
    val zone = TimeZone.currentSystemDefault()
    val day = date().toLocalDateTime(zone).date
    val (start, endExclusive) = when (dateType()) {
        DateType.ALL_TIME -> return null
        DateType.CUSTOM -> return customRange()
        DateType.YEAR -> LocalDate(day.year, 1, 1).let { it to it.plus(DatePeriod(years = 1)) }
        DateType.MONTH -> LocalDate(day.year, day.month, 1).let { it to it.plus(DatePeriod(months = 1)) }
        DateType.DAY -> day to day.plus(DatePeriod(days = 1))
        DateType.TODAY -> Clock.System.now().toLocalDateTime(zone).date.let { it to it.plus(DatePeriod(days = 1)) }
        // Steps back to Monday: a Wednesday has ordinal 2, so it goes 2 days back.
        DateType.WEEK -> day.minus(DatePeriod(days = day.dayOfWeek.ordinal - DayOfWeek.MONDAY.ordinal))
            .let { it to it.plus(DatePeriod(days = 7)) }
    }
    // The next period's midnight minus 1 ms ends the range at 23:59:59.999 of its last day.
    return InstantRange(start.atStartOfDayIn(zone), endExclusive.atStartOfDayIn(zone) - 1.milliseconds)
}
