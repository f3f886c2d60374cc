/*
 * Searches diary entries as the user types. SearchViewModel holds the query in a MutableStateFlow
 * and maps it, with flatMapLatest, to the repository's result flow, dropping the previous search
 * whenever the query changes. SearchScreen binds a text field to that query and lists the results
 * as EntryRow items. A query handed over in the navigation entry's saved state is written into the
 * same flow, so typed and handed queries follow one path.
 */
package search

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.ui.home.EntryRow
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import common.BackTopBar
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.stateIn
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import resources.Res
import resources.search_hint
import resources.search_no_results
import resources.search_title

/** The search: entries whose text, title or a tag name holds the query, newest first. */
@OptIn(ExperimentalCoroutinesApi::class)
class SearchViewModel(repository: CyveNixRepository) : ViewModel() {
    /**
     * Public and mutable so the screen writes it directly; both the text field and a handed-over
     * query set it.
     */
    val query = MutableStateFlow("")

    /**
     * A blank query gives an empty list without calling the repository. Otherwise the trimmed text
     * is searched: "  rain " searches "rain". WhileSubscribed(5_000) keeps the upstream running
     * for five seconds after the last collector leaves, so a quick configuration change does not
     * restart the search.
     */
    val results: StateFlow<List<EntryDM>> = query
        .flatMapLatest { q -> if (q.isBlank()) flowOf(emptyList()) else repository.searchEntries(q.trim()) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), emptyList())
}

/**
 * onValueSelected: the id of the entry chosen. A query handed over in the destination's saved state
 * ("query", e.g. a tag tapped in the editor) is searched at once.
 */
@Composable
fun SearchScreen(onValueSelected: (Int) -> Unit, onBackPressed: () -> Unit) {
    val viewModel = koinViewModel<SearchViewModel>()
    val query by viewModel.query.collectAsState()
    val results by viewModel.results.collectAsState()
    // This is read only when the view model store owner is a NavBackStackEntry. Outside
    // navigation, or with no "query" key, it is null and nothing is handed over.
    val handedQuery = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.savedStateHandle?.get<String>("query")
    // Keyed on the handed value, so the effect writes the query once for each distinct value
    // rather than on every recomposition. Later edits by the user stay unless that value changes.
    LaunchedEffect(handedQuery) { handedQuery?.let { viewModel.query.value = it } }

    Scaffold(
        topBar = { BackTopBar(stringResource(Res.string.search_title), onBackPressed) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            OutlinedTextField(
                value = query,
                onValueChange = { viewModel.query.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
                placeholder = { Text(stringResource(Res.string.search_hint)) },
                leadingIcon = { Icon(Icons.Default.Search, null) },
                singleLine = true,
            )
            // Shown only for a non-blank query with an empty result list. Until the new search
            // emits, results still hold the previous query's list.
            if (query.isNotBlank() && results.isEmpty()) {
                Text(stringResource(Res.string.search_no_results), Modifier.padding(16.dp))
            }
            LazyColumn(
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Rows are keyed by entry id so they keep their state when the list changes; ids
                // must be unique within the results.
                items(results, key = { it.id }) { entry -> EntryRow(entry, onClick = { onValueSelected(entry.id) }) }
            }
        }
    }
}
