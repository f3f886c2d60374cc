/*
 * Builds the home screen from HomeViewModel's two flows. entries fills a lazy list of EntryRow
 * cards, and banner, when not null, puts a promotion card on top whose taps are handed back to the
 * view model. The toolbar holds search, calendar and premium buttons, plus an overflow menu whose
 * items each close the menu and then call one of the navigation callbacks passed in. A theme id
 * handed in is applied through the view model inside a LaunchedEffect and then reported back with
 * onThemeIdChanged. ComposableSingleton lets the screen draw composable lambdas held as untyped
 * Function2 values.
 */
package app.ui.home

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.lanvitec.LanviTecBanner
import components.WordButton
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import theme.AppTheme

/** Draws one of the Java holders' composable lambdas (HomeComposables, StatsScreenSingletons). */
@Composable
fun ComposableSingleton(lambda: Function2<*, *, *>) {
    // The lambda arrives untyped. It is cast to the composer-plus-Int shape of a parameterless
    // composable and called with the composer of the current composition and 0 as the Int.
    @Suppress("UNCHECKED_CAST")
    (lambda as Function2<Composer, Int, Unit>).invoke(currentComposer, 0)
}

/**
 * Home: the entries newest first (one opens the reader), the new-entry action, the cross-promotion
 * banner, the toolbar's search, calendar and premium icons, and a menu with the other screens. A
 * theme handed back from the theme screen ([themeIdToChange]) is applied once and then cleared.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen(
    theme: AppTheme?,
    viewModel: HomeViewModel,
    themeIdToChange: Int?,
    onThemeIdChanged: (Int?) -> Unit,
    onOnThisDay: () -> Unit,
    onTheme: () -> Unit,
    onIntruders: () -> Unit,
    onPremium: () -> Unit,
    onEditor: () -> Unit,
    onPrivacy: () -> Unit,
    onAchievement: () -> Unit,
    onAtt: () -> Unit,
    firstSharedState: MutableState<Boolean>,
    secondSharedState: MutableState<Boolean>,
    thirdSharedState: MutableState<Boolean>,
    fourthSharedState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
    innerModifier: Modifier,
    onSettings: () -> Unit = {},
    onTags: () -> Unit = {},
    onSearch: () -> Unit = {},
    onGallery: () -> Unit = {},
    onGuidedWriting: () -> Unit = {},
    onCalendar: () -> Unit = {},
    onStats: () -> Unit = {},
    onEntryClick: (Int) -> Unit = {},
) {
    // entries stays null until the repository's first list arrives. The list below keeps that null
    // apart from an empty list.
    val entries by viewModel.entries.collectAsState()
    val banner by viewModel.banner.collectAsState()
    // The state is remembered only across recompositions, so the menu starts closed each time the
    // screen enters the composition.
    var menuOpen by remember { mutableStateOf(false) }

    // Keyed on the id, the effect runs once for each new value; a null id does nothing.
    // changeTheme returns early for an id that AppTheme.byId does not know, but onThemeIdChanged
    // is called either way.
    LaunchedEffect(themeIdToChange) {
        if (themeIdToChange != null) {
            viewModel.changeTheme(themeIdToChange)
            onThemeIdChanged(themeIdToChange)
        }
    }

    Scaffold(
        modifier = modifier,
        topBar = {
            TopAppBar(
                title = { Text(stringResource(Res.string.app_name)) },
                actions = {
                    IconButton(onClick = onSearch) { Icon(Icons.Default.Search, stringResource(Res.string.home_search)) }
                    WordButton(onClick = onCalendar, modifier = Modifier.widthIn(max = 64.dp)) { ComposableSingleton(HomeComposables.openCalendarIcon) }
                    WordButton(onClick = onPremium, modifier = Modifier.widthIn(max = 64.dp)) { ComposableSingleton(HomeComposables.openPremiumIcon) }
                    Box {
                        // The Box anchors the dropdown to this button, so the menu opens under the
                        // three-dot icon.
                        IconButton(onClick = { menuOpen = true }) { Icon(Icons.Default.MoreVert, stringResource(Res.string.home_more)) }
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            // Each pair is a menu label and the callback it triggers. The list
                            // order is the order the items appear in.
                            val links: List<Pair<StringResource, () -> Unit>> = listOf(
                                Res.string.home_stats to onStats,
                                Res.string.home_on_this_day to onOnThisDay,
                                Res.string.home_guided_writing to onGuidedWriting,
                                Res.string.home_achievements to onAchievement,
                                Res.string.home_theme to onTheme,
                                Res.string.home_tags to onTags,
                                Res.string.home_quotes to onGallery,
                                Res.string.home_privacy to onPrivacy,
                                Res.string.home_intruders to onIntruders,
                                Res.string.home_tracking to onAtt,
                                Res.string.home_settings to onSettings,
                            )
                            for ((label, action) in links) {
                                // The menu state is cleared first, then the action runs.
                                DropdownMenuItem(text = { Text(stringResource(label)) }, onClick = { menuOpen = false; action() })
                            }
                        }
                    }
                },
            )
        },
        floatingActionButton = {
            FloatingActionButton(onClick = onEditor) { Icon(Icons.Default.Add, stringResource(Res.string.home_new_entry)) }
        },
    ) { padding ->
        LazyColumn(
            modifier = innerModifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // The banner item exists only while the view model offers an app. Dismissing it
            // forever adds that app to the dismissed set, so banner moves to the next app or to
            // null, and the item is replaced or dropped. Its string key cannot clash with the Int
            // entry ids.
            banner?.let { app ->
                item(key = "banner") {
                    LanviTecBanner(
                        app = app,
                        isDark = isSystemInDarkTheme(),
                        onCta = { viewModel.onBannerClick(app) },
                        onDismissForever = { viewModel.onBannerDismissForever(app) },
                    )
                }
            }
            val list = entries
            // Only a loaded, empty list shows the message. While entries is still null, neither
            // the message nor any rows appear.
            if (list != null && list.isEmpty()) {
                item(key = "empty") {
                    Box(Modifier.fillMaxSize().padding(32.dp), contentAlignment = Alignment.Center) {
                        Text(stringResource(Res.string.home_empty))
                    }
                }
            }
            // orEmpty turns the unloaded null into no rows. Keys are the entry ids, so two entries
            // with the same id in one list would break the lazy list's unique-key rule.
            items(list.orEmpty(), key = { it.id }) { entry ->
                EntryRow(entry, onClick = { onEntryClick(entry.id) })
            }
        }
    }
}
