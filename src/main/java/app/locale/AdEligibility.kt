@file:OptIn(ExperimentalTime::class)

package app.locale

import app.util.isBlankEntry
import com.prirelia.core.domain.models.dto.EntryDM
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime

/** A new entry earns the save's ad when something was written in it. */
fun isEligible(entry: EntryDM): Boolean = !entry.isBlankEntry()

/** Two entries are in one group when they are on the same day. */
fun isSameGroup(first: EntryDM, second: EntryDM): Boolean {
    // Days are compared in the device's current zone, so the grouping can change when the zone
    // does.
    val zone = TimeZone.currentSystemDefault()
    return first.date.toLocalDateTime(zone).date == second.date.toLocalDateTime(zone).date
}
