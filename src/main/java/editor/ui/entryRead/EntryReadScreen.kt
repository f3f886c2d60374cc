/*
 * Shows the entries held by EntryReadViewModel in a horizontal pager, with a bottom bar for going
 * home, deleting and printing, and a button that opens the current entry. EntryReadScreen collects
 * the entries state and branches on PurchaseTracker. Loading shows a loading screen. Empty, or a
 * Loaded list with no entries, navigates back. A non-empty list builds the pager. The page in view
 * decides entryDM, which the bar actions, the delete dialog and the floating button act on, and
 * each page change reports the entry just left to EntryViewModel. DeleteEntryDialog and
 * EditorBottomBar hold no state and only forward clicks to callbacks that EntryReadScreen
 * supplies.
 */
package editor.ui.entryRead

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.BottomAppBar
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import common.LoadingScreen
import dialogs.ComposeDialogs
import entry.EntryReadItem
import app.ui.entryread.EntryViewModel
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import org.koin.compose.viewmodel.koinViewModel
import reading.EntryReadingScreen
import state.PurchaseTracker
import theme.AppTheme

/**
 * Confirm dialog that holds no state of its own. Tapping outside or pressing back goes to
 * onDismiss, and each button goes to its own callback, so the caller must hide the dialog in all
 * three. Titles, text and button content come from EntryReadLambdas.
 */
@Composable
fun DeleteEntryDialog(
    onDismiss: () -> Unit,
    onDeleteClicked: () -> Unit,
    onDismissClicked: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDeleteClicked, content = EntryReadLambdas.deleteButtonContent())
        },
        dismissButton = {
            TextButton(onClick = onDismissClicked, content = EntryReadLambdas.dismissButtonContent())
        },
        title = EntryReadLambdas.dialogTitle(),
        text = EntryReadLambdas.dialogText()
    )
}

/**
 * Each of the three icon buttons reports one EditorAction to onMenuClick: HOME, DELETE or PRINT.
 * The floating button only calls onFabClick, which does nothing by default.
 */
@Composable
fun EditorBottomBar(
    onMenuClick: (EditorAction) -> Unit,
    onFabClick: () -> Unit = {},
) {
    BottomAppBar(
        containerColor = MaterialTheme.colorScheme.primary,
        contentColor = MaterialTheme.colorScheme.onPrimary,
        actions = {
            IconButton(onClick = { onMenuClick(EditorAction.HOME) }, content = EntryReadLambdas.homeIcon())
            IconButton(onClick = { onMenuClick(EditorAction.DELETE) }, content = EntryReadLambdas.deleteIcon())
            IconButton(onClick = { onMenuClick(EditorAction.PRINT) }, content = EntryReadLambdas.printIcon())
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = { onFabClick() },
                containerColor = MaterialTheme.colorScheme.primaryContainer,
                contentColor = MaterialTheme.colorScheme.onPrimaryContainer,
                elevation = FloatingActionButtonDefaults.bottomAppBarFabElevation(),
                content = EntryReadLambdas.fabIcon()
            )
        }
    )
}

/**
 * viewModel defaults to an instance resolved by Koin. onBackClick leaves the screen, and
 * onEntryIdSelected receives the id of the entry on the current page. onImageExamineClicked and
 * onStringAction are passed through to the page and share views.
 */
@Composable
fun EntryReadScreen(
    viewModel: EntryReadViewModel = koinViewModel<EntryReadViewModel>(),
    currentTheme: AppTheme,
    onStringAction: (String) -> Unit = { },
    onBackClick: () -> Unit = { },
    onEntryIdSelected: (Int) -> Unit = { },
    onImageExamineClicked: (Boolean, String) -> Unit
) {
    // Collection is lifecycle-aware, so updates are only gathered while the lifecycle is at least
    // STARTED.
    val uiState = viewModel.entriesState().collectAsStateWithLifecycle()
    val readingMode = viewModel.readingMode()
    // Both flags live only in this composition. HOME sets the bar flag to false before leaving,
    // and the delete flag decides whether DeleteEntryDialog is composed.
    var isBottomBarVisible by remember { mutableStateOf(false) }
    var isDeleteDialogShown by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()

    // Empty and an empty Loaded list both call onBackClick once, when that state is first
    // composed, not again on each recomposition while it holds.
    when (uiState.value) {
        is PurchaseTracker.Empty -> {
            LaunchedEffect(Unit) { onBackClick() }
        }

        is PurchaseTracker.Loading -> {
            // Shows a loading screen while the entries are not yet available.
            LoadingScreen()
        }

        is PurchaseTracker.Loaded -> {
            // Writing the same value again is not a state change, so setting this during every
            // Loaded composition does not keep triggering recomposition.
            isBottomBarVisible = true
            // A null data result is treated as an empty list, which falls into the back-navigation
            // branch below.
            val data = uiState.value.data() ?: emptyList()

            if (data.isNotEmpty()) {
                // indexOfFirst returns -1 when the selected id is not in data; the pager then
                // starts at the first entry.
                val initialIndex =
                    data.indexOfFirst { it.id == viewModel.selectedEntryId() }.coerceAtLeast(0)

                // initialPage is used only when the pager state is first created. For ids [3, 5,
                // 7] with selected id 7, the pager opens on page 2. Later reloads keep the current
                // page instead of jumping back. pageCount is a lambda, so it reads the size of the
                // list from this composition.
                val pagerState = rememberPagerState(
                    initialPage = initialIndex,
                    pageCount = { data.size }
                )

                // Resolved from Koin and used here only to report entries the user has paged away
                // from.
                val entryViewModel: EntryViewModel = koinViewModel()
                // Reports the entry of the page that was left on every page change; a reloaded
                // list restarts it, so pages map to the current entries
                LaunchedEffect(pagerState, data) {
                    // snapshotFlow emits the current page at once, and drop(1) skips that
                    // emission, so nothing is reported until the page actually changes. For
                    // example, opening on page 2 and swiping to page 3 reports data[2].id, and
                    // lastKnownPage becomes 3.
                    var lastKnownPage = pagerState.currentPage
                    snapshotFlow { pagerState.currentPage }
                        .drop(1)
                        .collect { newPage ->
                            // A page left from before a shorter list came has no entry now.
                            val entryId =
                                data.getOrNull(lastKnownPage)?.id
                            if (entryId != null) entryViewModel.onEntryLeft(entryId)
                            lastKnownPage = newPage
                        }
                }

                // entryDM is keyed only on the page index. It is re-read from data when the page
                // changes, but a new list arriving while the same page stays in view keeps the
                // earlier entry object.
                var entryDM by remember(pagerState.currentPage) {
                    val pageEntry = data[pagerState.currentPage]
                    // Writes the id of the newly selected entry to standard output each time the
                    // page key changes.
                    println("📌 DEBUG: Sayfa değişti! Yeni entryDM.id = ${pageEntry.id}")
                    mutableStateOf(pageEntry)
                }

                // The Scaffold hands innerPadding to every page, so page content clears the bottom
                // bar.
                Scaffold(
                    bottomBar = {
                        if (isBottomBarVisible) {
                            EditorBottomBar(
                                onMenuClick = { action ->
                                    when (action) {
                                        EditorAction.HOME -> {
                                            isBottomBarVisible = false
                                            onBackClick()
                                        }
                                        // This only opens the confirm dialog. The deletion itself
                                        // happens in the dialog's delete callback.
                                        EditorAction.DELETE -> isDeleteDialogShown = true
                                        EditorAction.SHARE -> {
                                            // The share view renders the current entryDM through
                                            // ComposeDialogs, and ComposeDialogs.Host is composed
                                            // at the end of this branch.
                                            ComposeDialogs.show(
                                                ComposeDialogs.create {
                                                    EntryReadItem(
                                                        diaryEntryDM = entryDM,
                                                        readingMode = readingMode,
                                                        currentTheme = currentTheme,
                                                        innerPadding = PaddingValues(0.dp),
                                                        onStringAction = onStringAction
                                                    )
                                                }
                                            )
                                        }
                                        EditorAction.PRINT -> {
                                            // The coroutine belongs to this composition's scope,
                                            // so leaving the screen cancels a print that is still
                                            // running. Any exception is printed to the log instead
                                            // of reaching the UI.
                                            scope.launch {
                                                try {
                                                    viewModel.printEntry(
                                                        entryDM = entryDM,
                                                        currentTheme = currentTheme
                                                    )
                                                } catch (e: Exception) {
                                                    e.printStackTrace()
                                                    println("There is an exception while we try to print")
                                                }
                                            }
                                        }
                                    }
                                },
                                onFabClick = {
                                    onEntryIdSelected(entryDM.id)
                                }
                            )
                        }
                    }
                ) { innerPadding ->
                    HorizontalPager(
                        state = pagerState,
                        modifier = Modifier.fillMaxSize()
                    ) { pageIndex ->

                        val currentEntry = data[pageIndex]


                        // Each page renders the entry at its own index, not entryDM, so pages next
                        // to the current one show their own entries. isRead is always false here.
                        EntryReadingScreen(
                            diaryEntryDM = currentEntry,
                            isRead = false,
                            readingMode = readingMode,
                            currentTheme = currentTheme,
                            innerPadding = innerPadding,
                            onImageExamineClicked = onImageExamineClicked
                        )
                    }
                }

                // The delete targets the entry on the page in view when delete is clicked. After
                // the deletion, the updated list comes back through uiState.
                if (isDeleteDialogShown) {
                    DeleteEntryDialog(
                        onDismiss = { isDeleteDialogShown = false },
                        onDeleteClicked = {
                            viewModel.deleteEntry(entryDM.id)
                            isDeleteDialogShown = false
                        },
                        onDismissClicked = { isDeleteDialogShown = false }
                    )
                }
                ComposeDialogs.Host()
            }else{
                // A Loaded state with no entries leaves the screen just as Empty does, once per
                // entry into this branch.
                LaunchedEffect(Unit) { onBackClick() }
            }
        }
    }

}
