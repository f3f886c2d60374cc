@file:OptIn(ExperimentalTime::class)

package analysis

import com.prirelia.core.domain.models.charts.MoodStatsDM
import com.prirelia.core.domain.models.dto.EntryDM
import java.util.Calendar
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** Mood ids 1 and 2 are the happy moods, 3 the neutral one, 4 and 5 the sad ones. */
fun calculateMoodStats(notes: List<EntryDM>): MoodStatsDM = MoodStatsDM(
    totalCount = notes.size,
    happyCount = notes.count { it.mood.id in 1..2 },
    sadCount = notes.count { it.mood.id in 4..5 },
    normalCount = notes.count { it.mood.id == 3 },
)

/** The week (Monday to Sunday) [offset] weeks back from this one: first and last instant. */
fun weekRange(offset: Int): Pair<Instant, Instant> {
    val start = startOfToday().apply {
        // DAY_OF_WEEK counts from Sunday (1): Monday (2) is 0 days back, Sunday 6.
        add(Calendar.DAY_OF_YEAR, -((get(Calendar.DAY_OF_WEEK) + 5) % 7) - 7 * offset)
    }
    return rangeFrom(start) { add(Calendar.WEEK_OF_YEAR, 1) }
}

/** The month [offset] months back from this one: first and last instant. */
fun monthRange(offset: Int): Pair<Instant, Instant> {
    val start = startOfToday().apply {
        set(Calendar.DAY_OF_MONTH, 1)
        add(Calendar.MONTH, -offset)
    }
    return rangeFrom(start) { add(Calendar.MONTH, 1) }
}

private fun startOfToday(): Calendar = Calendar.getInstance().apply {
    set(Calendar.HOUR_OF_DAY, 0)
    set(Calendar.MINUTE, 0)
    set(Calendar.SECOND, 0)
    set(Calendar.MILLISECOND, 0)
}

private fun rangeFrom(start: Calendar, next: Calendar.() -> Unit): Pair<Instant, Instant> {
    val end = (start.clone() as Calendar).apply(next)
    return Pair(
        Instant.fromEpochMilliseconds(start.timeInMillis),
        Instant.fromEpochMilliseconds(end.timeInMillis - 1),
    )
}
