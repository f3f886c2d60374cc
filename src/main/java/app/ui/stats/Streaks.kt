package app.ui.stats

import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.minus

/** The most days in a row among [days] (days on which an entry was written). */
fun longestStreak(days: Set<LocalDate>): Int =
    days.maxOfOrNull { start ->
        if (start.minus(DatePeriod(days = 1)) in days) 0
        else generateSequence(start) { it.minus(DatePeriod(days = -1)) }.takeWhile { it in days }.count()
    } ?: 0

/** The days in a row up to [today] (or up to yesterday, while today has no entry yet). */
fun currentStreak(days: Set<LocalDate>, today: LocalDate): Int {
    // While today has no entry yet, yesterday's streak still counts; with neither day written, the
    // result is 0.
    val end = if (today in days) today else today.minus(DatePeriod(days = 1))
    return generateSequence(end) { it.minus(DatePeriod(days = 1)) }.takeWhile { it in days }.count()
}
