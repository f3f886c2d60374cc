/*
 * Shows one month as a Monday-first grid of days, marks the days that have entries, and lists the
 * entries of a tapped day below the grid. CalendarViewModel holds the month as its first day in a
 * MutableStateFlow. Each change of month replaces the repository query for the previous month with
 * one for the new month, and the result is grouped by local date. CalendarScreen collects both
 * flows and keeps the selected day as local state, clearing it whenever the month moves. Day taps
 * stay disabled until the first grouped result arrives.
 */
@file:OptIn(ExperimentalTime::class)

package oa

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.locale.DateFormatter
import app.ui.home.EntryRow
import calendar.CalendarDate
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import common.BackTopBar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DayOfWeek
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atStartOfDayIn
import kotlinx.datetime.number
import kotlinx.datetime.plus
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.Res
import resources.calendar_next_month
import resources.calendar_previous_month
import resources.calendar_title
import kotlin.time.Clock
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.ExperimentalTime

/** The calendar: the month shown (its first day) and its entries by day, in the device's time zone. */
@OptIn(ExperimentalCoroutinesApi::class)
class CalendarViewModel(repository: CyveNixRepository) : ViewModel() {
    /**
     * The same zone sets the month's bounds and groups entries by day. It is read once, when the
     * view model is created.
     */
    private val zone = TimeZone.currentSystemDefault()

    /**
     * Starts at the first day of the current month in that zone, so a now on the 17th gives the
     * 1st of the same month and year.
     */
    val month = MutableStateFlow(Clock.System.now().toLocalDateTime(zone).date.let { LocalDate(it.year, it.month, 1) })

    /** Null while the month's entries load. */
    val entriesByDay: StateFlow<Map<LocalDate, List<EntryDM>>?> = month
        .flatMapLatest { first ->
            val end = first.plus(DatePeriod(months = 1)).atStartOfDayIn(zone) - 1.milliseconds
            // The range runs from the month's first midnight to 1 ms before the next month's first
            // midnight, so the next month's first day is left out. flatMapLatest drops the query
            // of a month the user has moved away from.
            repository.getEntriesInRange(first.atStartOfDayIn(zone), end)
        }
        .map { entries -> entries.groupBy { it.date.toLocalDateTime(zone).date } }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)

    /**
     * Moves by whole months from a first day, so the result is again a first day. A negative value
     * goes back: -1 from the 1st of January gives the 1st of December of the year before.
     */
    fun moveMonth(by: Int) {
        month.value = month.value.plus(DatePeriod(months = by))
    }
}

/**
 * A month of days; the days with entries are marked. A marked day shows its entries below the month
 * (one opens the reader through [onEntryClick]); a day without one is handed to [onDateSelected]
 * (a new entry on that day). onMonthChanged: the month shown (1 to 12).
 */
@Composable
fun CalendarScreen(
    onMonthChanged: (Int) -> Unit,
    onEntryClick: (Int) -> Unit = {},
    onBack: (() -> Unit)? = null,
    onDateSelected: (CalendarDate) -> Unit,
) {
    val viewModel = koinViewModel<CalendarViewModel>()
    val month by viewModel.month.collectAsState()
    val loaded by viewModel.entriesByDay.collectAsState()
    // Until the month has loaded, the map is empty, so no day counts as having entries.
    val entriesByDay = loaded.orEmpty()
    // Only a day with entries is ever stored here (see the day click below); null means the entry
    // list shows nothing.
    var selected by remember { mutableStateOf<LocalDate?>(null) }
    val zone = TimeZone.currentSystemDefault()

    Scaffold(
        topBar = { BackTopBar(stringResource(Res.string.calendar_title), onBack) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).padding(horizontal = 16.dp)) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // The selection is cleared so the list never shows a day from the month that was
                // left. The month number is read from the flow just after moveMonth, where it
                // already holds the new value. The collected month would still hold the old value
                // until the next recomposition.
                IconButton(onClick = { viewModel.moveMonth(-1); selected = null; onMonthChanged(viewModel.month.value.month.number) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowLeft, stringResource(Res.string.calendar_previous_month))
                }
                // The month title is formatted from the first day's start instant in the local
                // zone.
                Text(
                    DateFormatter.formatMonth(month.atStartOfDayIn(zone)),
                    Modifier.weight(1f),
                    style = MaterialTheme.typography.titleMedium,
                )
                IconButton(onClick = { viewModel.moveMonth(1); selected = null; onMonthChanged(viewModel.month.value.month.number) }) {
                    Icon(Icons.AutoMirrored.Filled.KeyboardArrowRight, stringResource(Res.string.calendar_next_month))
                }
            }
            Row(Modifier.fillMaxWidth()) {
                // DayOfWeek.entries runs Monday to Sunday, matching the grid's columns. Each name
                // is cut to two letters, so MONDAY becomes Mo.
                for (day in DayOfWeek.entries) {
                    Text(
                        day.name.take(2).lowercase().replaceFirstChar { it.uppercase() },
                        Modifier.weight(1f),
                        style = MaterialTheme.typography.labelSmall,
                    )
                }
            }
            // Monday-first weeks: blank cells before the first day, then every day of the month.
            val days = generateSequence(month) { it.plus(DatePeriod(days = 1)) }.takeWhile { it.month == month.month }.toList()
            // The blank cells number the first day's ordinal: a Monday 1st gives no blanks, while
            // a Sunday 1st gives 6, which puts the 1st in the seventh column.
            val cells = List(month.dayOfWeek.ordinal) { null } + days
            // The last chunk may hold fewer than 7 cells; getOrNull turns the missing ones into
            // empty boxes, so every row still has 7 equal columns.
            for (week in cells.chunked(7)) {
                Row(Modifier.fillMaxWidth()) {
                    for (i in 0 until 7) {
                        val day = week.getOrNull(i)
                        Box(Modifier.weight(1f).aspectRatio(1f).padding(2.dp), contentAlignment = Alignment.Center) {
                            if (day != null) {
                                // A day missing from the map counts as having no entries.
                                val hasEntries = entriesByDay[day].orEmpty().isNotEmpty()
                                Box(
                                    Modifier
                                        .fillMaxSize()
                                        .background(
                                            when {
                                                // The selected colour wins over the entries
                                                // highlight, and the day's number switches to
                                                // onPrimary so it stays readable on that colour.
                                                day == selected -> MaterialTheme.colorScheme.primary
                                                hasEntries -> MaterialTheme.colorScheme.primaryContainer
                                                else -> Color.Transparent
                                            },
                                            CircleShape,
                                        )
                                        .semantics { contentDescription = DateFormatter.formatDay(day.atStartOfDayIn(zone)) }
                                        // A day is told apart (with entries or not) once the month has loaded.
                                        .clickable(enabled = loaded != null) {
                                            // A day with entries becomes the selection so its
                                            // entries are listed below. Any other day goes to
                                            // onDateSelected with its year, month number and day
                                            // of month.
                                            if (hasEntries) selected = day
                                            else onDateSelected(CalendarDate(day.year, day.month.number, day.day))
                                        },
                                    contentAlignment = Alignment.Center,
                                ) {
                                    Text(
                                        day.day.toString(),
                                        fontWeight = if (hasEntries) FontWeight.Bold else FontWeight.Normal,
                                        color = if (day == selected) MaterialTheme.colorScheme.onPrimary else Color.Unspecified,
                                    )
                                }
                            }
                        }
                    }
                }
            }
            LazyColumn(
                Modifier.padding(top = 8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Empty while no day is selected. Keying rows by entry id lets each row keep its
                // state when the list changes.
                items(selected?.let { entriesByDay[it] }.orEmpty(), key = { it.id }) { entry ->
                    EntryRow(entry, onClick = { onEntryClick(entry.id) })
                }
            }
        }
    }
}
