@file:OptIn(ExperimentalTime::class)

package app.ui.stats

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premium.NoteSettings
import app.ui.home.plainText
import com.prirelia.core.domain.enums.DateType
import com.prirelia.core.domain.enums.stats.LineChartPeriods
import com.prirelia.core.domain.enums.stats.PieChartPeriods
import com.prirelia.core.domain.models.DateInterval
import com.prirelia.core.domain.models.dateRange
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import entities.DiaryStats
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Duration.Companion.days
import kotlin.time.ExperimentalTime

/** What the stats show for one date interval: entries, days written and words. */
data class IntervalSummary(val entries: Int, val days: Int, val words: Int)

/**
 * The stats: the entry and day counts (the stats query), the entries the charts count (moods over the
 * pie period, entries a week or month over the line period, entries a weekday, this week's days) and
 * the date interval of the daily stats, in the device's time zone.
 */
class StatsViewModel(repository: CyveNixRepository, premium: NoteSettings) : ViewModel() {
    /**
     * Read once, so every day boundary in these stats uses the zone the device had when the
     * ViewModel was created.
     */
    private val zone = TimeZone.currentSystemDefault()

    /**
     * Null until the first emission tells "still loading" from an empty diary; the query keeps
     * running 5 s after the last collector leaves, so a quick re-subscribe reuses it.
     */
    val diaryStats: StateFlow<DiaryStats?> = repository.getDiaryStats().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    val entries: StateFlow<List<EntryDM>?> = repository.getAllEntries().stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
    /**
     * Collected from creation on; reads false until the first value arrives.
     */
    val isPremium: StateFlow<Boolean> = premium.observe().stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val piePeriod = MutableStateFlow(PieChartPeriods.ALL_ENTRIES)
    val linePeriod = MutableStateFlow(LineChartPeriods.LAST_12_WEEKS)
    val interval = MutableStateFlow(DateInterval(DateType.MONTH))

    fun today(): LocalDate = Clock.System.now().toLocalDateTime(zone).date

    private fun EntryDM.day(): LocalDate = date.toLocalDateTime(zone).date

    fun nextPiePeriod() {
        // Steps through the enum in declaration order and wraps from the last period to the first.
        piePeriod.value = PieChartPeriods.entries[(piePeriod.value.ordinal + 1) % PieChartPeriods.entries.size]
    }

    fun nextLinePeriod() {
        linePeriod.value = LineChartPeriods.entries[(linePeriod.value.ordinal + 1) % LineChartPeriods.entries.size]
    }

    /** The daily stats' interval kinds, in the order a tap steps through them. */
    private val intervalTypes = listOf(DateType.TODAY, DateType.WEEK, DateType.MONTH, DateType.YEAR, DateType.ALL_TIME)

    fun nextIntervalType() {
        // A type missing from the list (e.g. DAY) gives indexOf -1, so (-1 + 1) % 5 = 0 picks
        // TODAY; the interval's date is kept.
        val type = intervalTypes[(intervalTypes.indexOf(interval.value.dateType()) + 1) % intervalTypes.size]
        interval.value = DateInterval(type, interval.value.date())
    }

    /** The previous (-1) or next (1) week, month or year; a day moves from today to a plain day. */
    fun moveInterval(by: Int) {
        val current = interval.value
        // Moving away from TODAY yields a plain DAY interval; ALL_TIME and other types fall
        // through to the early return and stay unchanged.
        val type = if (current.dateType() == DateType.TODAY) DateType.DAY else current.dateType()
        val step = when (type) {
            DateType.DAY -> DatePeriod(days = by)
            DateType.WEEK -> DatePeriod(days = 7 * by)
            DateType.MONTH -> DatePeriod(months = by)
            DateType.YEAR -> DatePeriod(years = by)
            else -> return
        }
        // Steps by calendar date in the stored zone, then goes back to that day's start; a month
        // step from the 31st lands on the month's last day.
        val day = current.date().toLocalDateTime(zone).date.plus(step)
        interval.value = DateInterval(type, day.atStartOfDayIn(zone))
    }

    fun summary(entries: List<EntryDM>, interval: DateInterval): IntervalSummary {
        val range = interval.dateRange()
        // A null range stands for all time, so every entry counts.
        val inside = if (range == null) entries else entries.filter { it.date in range }
        // Blank pieces are dropped, e.g. " a  b " splits into "", "a", "b", "" and counts 2 words.
        val words = inside.sumOf { plainText(it.content).split(Regex("\\s+")).count(String::isNotBlank) }
        // Days are distinct local dates, so three entries on one day count as 1 day.
        return IntervalSummary(inside.size, inside.map { it.day() }.toSet().size, words)
    }

    /** Entries a mood over the pie period (moods by id). */
    fun moodCounts(entries: List<EntryDM>, period: PieChartPeriods): Map<Int, Int> {
        // A rolling window of 24-hour days back from now, not calendar days; a period without days
        // has no cutoff.
        val since = period.days?.let { Clock.System.now() - it.days }
        // Sorted by mood id so the chart's slice order stays stable.
        return entries.filter { since == null || it.date >= since }.groupingBy { it.mood.id }.eachCount().toSortedMap()
    }

    /** Entries in each of the last 12 weeks (Monday first) or months, oldest first, with each one's first day. */
    fun periodCounts(entries: List<EntryDM>, period: LineChartPeriods): List<Pair<LocalDate, Int>> {
        val today = today()
        val starts = when (period) {
            // DayOfWeek's ordinal is 0 for Monday, e.g. a Thursday (3) goes back 3 days to its
            // Monday; 11 downTo 0 yields 12 starts, oldest first.
            LineChartPeriods.LAST_12_WEEKS -> today.minus(DatePeriod(days = today.dayOfWeek.ordinal)).let { monday ->
                (11 downTo 0).map { monday.minus(DatePeriod(days = 7 * it)) }
            }
            // Starts from the first of this month; minus months keeps the 1st, which every month
            // has.
            LineChartPeriods.LAST_12_MONTHS -> LocalDate(today.year, today.month, 1).let { first ->
                (11 downTo 0).map { first.minus(DatePeriod(months = it)) }
            }
        }
        val days = entries.map { it.day() }
        return starts.mapIndexed { i, start ->
            val end = starts.getOrNull(i + 1) ?: today.plus(DatePeriod(days = 1))
            start to days.count { it >= start && it < end }
        }
    }

    /** Entries a weekday, Monday first, over [entries]. */
    fun weekdayCounts(entries: List<EntryDM>): List<Int> {
        // Index 0 is Monday; a weekday with no entries reads 0.
        val byDay = entries.groupingBy { it.day().dayOfWeek.ordinal }.eachCount()
        return List(7) { byDay[it] ?: 0 }
    }

    /** This week's entries ([DateType.WEEK] interval of today), a day, Monday first. */
    fun thisWeek(entries: List<EntryDM>): Pair<DateInterval, List<Int>> {
        // The !! relies on a week interval always having a range.
        val week = DateInterval(DateType.WEEK)
        val range = week.dateRange()!!
        return week to weekdayCounts(entries.filter { it.date in range })
    }

    /**
     * One date per day written, whatever the entry count; the streaks are computed from this set.
     */
    fun writtenDays(entries: List<EntryDM>): Set<LocalDate> = entries.map { it.day() }.toSet()
}
