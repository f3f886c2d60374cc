/*
 * Lists the entries written on today's day and month in an earlier year. The view model filters
 * the repository's full entry flow into a StateFlow that starts as null. The screen collects that
 * flow and tells an empty result apart from one not yet loaded. Each row is labelled with how many
 * years ago it was written, based on the date the filter used.
 */
@file:OptIn(ExperimentalTime::class)

package app.onthisday.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.home.EntryRow
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import common.BackTopBar
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.Res
import resources.onthisday_empty
import resources.onthisday_title
import resources.onthisday_years_ago
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/** The entries written on today's day and month in earlier years, newest first. */
class OnThisDayViewModel(repository: CyveNixRepository) : ViewModel() {
    private val zone = TimeZone.currentSystemDefault()
    /**
     * Fixed when the view model is made, so the filter and the years-ago labels keep this date
     * even if the screen stays open past midnight.
     */
    val today: LocalDate = Clock.System.now().toLocalDateTime(zone).date

    /**
     * Null as the start value lets the screen tell loading apart from no matches;
     * WhileSubscribed(5_000) keeps the upstream running five seconds after the last collector
     * leaves.
     */
    val entries: StateFlow<List<EntryDM>?> = repository.getAllEntries()
        .map { all ->
            all.filter { entry ->
                val day = entry.date.toLocalDateTime(zone).date
                // Only strictly earlier years pass, so entries written today are left out. An
                // entry dated 29 February matches only when today is 29 February.
                day.month == today.month && day.day == today.day && day.year < today.year
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), null)
}

/** On this day: each entry of this day in an earlier year, with how long ago; one opens the reader. */
@Composable
fun OnThisDayScreen(onEntryClick: (Int) -> Unit, onNavigateBack: (() -> Unit)? = null) {
    val viewModel = koinViewModel<OnThisDayViewModel>()
    val entries by viewModel.entries.collectAsState()

    Scaffold(
        topBar = { BackTopBar(stringResource(Res.string.onthisday_title), onNavigateBack) },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The message shows only for a loaded, empty list; while the value is still null the
            // column stays blank.
            if (entries?.isEmpty() == true) {
                item { Text(stringResource(Res.string.onthisday_empty)) }
            }
            // Keys are the entry ids, which must be unique within the list as LazyColumn requires.
            items(entries.orEmpty(), key = { it.id }) { entry ->
                val years = viewModel.today.year - entry.date.toLocalDateTime(TimeZone.currentSystemDefault()).year
                Text(stringResource(Res.string.onthisday_years_ago, years), style = MaterialTheme.typography.titleSmall)
                EntryRow(entry, onClick = { onEntryClick(entry.id) })
            }
        }
    }
}
