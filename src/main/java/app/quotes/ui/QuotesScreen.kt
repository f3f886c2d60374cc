/*
 * Backs two screens: the quote list and the quote notification times. QuotesViewModel streams the
 * quotes for the language in use when it is made, and writes bookmark and seen changes.
 * QuoteTimesViewModel keeps the times as a sorted list of distinct "HH:mm" strings. Each change
 * stores the list, then reschedules the alarms from the current reminder settings. The times
 * screen shows the times formatted, but removes and adds using the raw strings.
 */
package app.quotes.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.BookmarkBorder
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.dao.ItemGateway
import app.locale.LanguageSupport
import app.settings.ui.SettingsPage
import app.settings.ui.SettingsRow
import components.DayNoteTimePicker
import data.ReminderRepository
import entity.QuoteEntity
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.stringResource
import quotedata.QuoteRepository
import reminder.ReminderScheduler
import resources.Res
import resources.quotes_add_time
import resources.quotes_bookmark
import resources.quotes_remove_time
import resources.quotes_seen
import resources.quotes_times
import resources.quotes_title
import resources.quotes_unbookmark
import util.formatTime
import util.parseTime
import util.toTimeString

/** The quotes in the app's language (LanguageSupport), with their bookmarks and whether they were seen. */
class QuotesViewModel(private val quoteRepository: QuoteRepository, private val quoteDao: ItemGateway) : ViewModel() {
    /**
     * The language is read once here, so a later language change does not reach this flow. Eagerly
     * collects for the view model's whole life, starting from an empty list.
     */
    val quotes: StateFlow<List<QuoteEntity>> =
        quoteRepository.quotesFor(LanguageSupport.getCurrentLanguage()).stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    /**
     * Flips the flag on a copy and writes it back through insertAll; the list updates when the
     * flow emits again.
     */
    fun toggleBookmark(quote: QuoteEntity) = viewModelScope.launch { quoteDao.insertAll(listOf(quote.copy(isBookmarked = !quote.isBookmarked))) }

    /**
     * Quotes already marked seen are skipped, so a second tap writes nothing.
     */
    fun markSeen(quote: QuoteEntity) = viewModelScope.launch { if (!quote.isSeen) quoteRepository.markSeen(quote) }
}

/** The quote notification's times ("HH:mm"), where the quote alarm reads them; a change sets the alarms again. */
class QuoteTimesViewModel(
    private val quoteRepository: QuoteRepository,
    private val reminderRepository: ReminderRepository,
    private val scheduler: ReminderScheduler,
) : ViewModel() {
    /**
     * Loaded synchronously when the view model is made.
     */
    private val timesFlow = MutableStateFlow(quoteRepository.quoteTimes())
    val times: StateFlow<List<String>> = timesFlow

    fun add(time: String) = set(timesFlow.value + time)

    /**
     * Removes the matching entry; set keeps the list distinct, so at most one entry matches.
     */
    fun remove(time: String) = set(timesFlow.value - time)

    private fun set(times: List<String>) {
        // Adding a time already in the list collapses it back to one entry. Sorting the strings is
        // chronological only while they are zero-padded "HH:mm", e.g. "07:30" before "21:00".
        timesFlow.value = times.distinct().sorted()
        // The times are stored before the reschedule starts, so the scheduler sees the new list.
        quoteRepository.setQuoteTimes(timesFlow.value)
        // Takes only the first emission of the reminder settings, then reschedules once.
        viewModelScope.launch { scheduler.update(reminderRepository.settings().first()) }
    }
}

/** The quotes: a tap marks one seen; each can be bookmarked. The top bar opens the notification times. */
@Composable
fun QuotesScreen(viewModel: QuotesViewModel, onBack: () -> Unit, onTimesClick: () -> Unit) {
    val quotes by viewModel.quotes.collectAsState()
    SettingsPage(
        stringResource(Res.string.quotes_title), onBack,
        actions = { TextButton(onClick = onTimesClick) { Text(stringResource(Res.string.quotes_times)) } },
    ) {
        // Rows are keyed by quote id.
        items(quotes.size, key = { quotes[it].id }) { index ->
            val quote = quotes[index]
            SettingsRow(
                title = quote.text,
                subtitle = quote.author + if (quote.isSeen) " · " + stringResource(Res.string.quotes_seen) else "",
                onClick = { viewModel.markSeen(quote) },
                trailing = {
                    IconButton(onClick = { viewModel.toggleBookmark(quote) }) {
                        Icon(
                            if (quote.isBookmarked) Icons.Filled.Bookmark else Icons.Filled.BookmarkBorder,
                            contentDescription = stringResource(if (quote.isBookmarked) Res.string.quotes_unbookmark else Res.string.quotes_bookmark),
                        )
                    }
                },
            )
        }
    }
}

/** The times the quote notification comes at: each can be removed, and a time added with the picker. */
@Composable
fun QuoteNotificationTimesScreen(viewModel: QuoteTimesViewModel, onBack: () -> Unit) {
    val times by viewModel.times.collectAsState()
    var picking by remember { mutableStateOf(false) }
    SettingsPage(stringResource(Res.string.quotes_times), onBack) {
        // The time string itself is the key, which is unique because set keeps the list distinct.
        items(times.size, key = { times[it] }) { index ->
            val time = times[index]
            // The formatted text is only shown; remove still gets the raw string.
            val shown = formatTime(time)
            SettingsRow(shown, trailing = {
                IconButton(onClick = { viewModel.remove(time) }) {
                    Icon(Icons.Filled.Delete, contentDescription = stringResource(Res.string.quotes_remove_time, shown))
                }
            })
        }
        item { SettingsRow(stringResource(Res.string.quotes_add_time), onClick = { picking = true }) }
    }
    if (picking) {
        // The picker opens at the latest stored time, or at 12:00 when there are none.
        val (hour, minute) = parseTime(times.lastOrNull() ?: "12:00")
        // Confirming stores the picked time as an "HH:mm" string and closes the picker; dismissing
        // only closes it.
        DayNoteTimePicker(hour, minute, onConfirm = {
            viewModel.add(toTimeString(it.hour to it.minute))
            picking = false
        }, onDismiss = { picking = false })
    }
}
