// The app's screens under the names the nav graphs give them here: each name shows the one screen
// of its destination, which stands in another package under another name (one destination, one
// screen), and last come the routes of the tablet host (TabletNavGraph.kt).
package com.prirelia.navigation

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import calendar.CalendarDate
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import app.ads.EntryEditorViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import prefs.AppPreferences
import theme.AppTheme

// ---- home and browsing ----

/**
 * Home as the graphs call it: the real home screen with its view model, the theme handed back through
 * this destination's saved state ("themeIdToChange", cleared once applied) and the graph's links.
 */
@Composable
fun Home(
    appTheme: AppTheme,
    snackbarHostState: SnackbarHostState,
    initFaceVerify: MutableState<Boolean>,
    openPasscodeFragment: MutableState<Boolean>,
    editWidget: MutableState<Boolean>,
    proModalOpen: MutableState<Boolean>,
    slideTransitionModifier: Modifier,
    slideTransitionModifierSecondary: Modifier,
    toPremiumScreen: () -> Unit,
    toSettingsScreen: () -> Unit,
    toThemeScreen: () -> Unit,
    toTagManageScreen: () -> Unit,
    toEntryTagEditScreen: (Int, ArrayList<Int>) -> Unit,
    toEntryReadScreen: (Int) -> Unit,
    toOnThisDayScreen: () -> Unit,
    toNewEntryScreen: () -> Unit,
    toGuidedWritingScreen: () -> Unit,
    toTags: () -> Unit,
    toSearch: () -> Unit,
    toGallery: () -> Unit,
    toCalendar: () -> Unit = {},
    toStats: () -> Unit = {},
    toAchievement: () -> Unit = {},
    toPrivacy: () -> Unit = {},
    toIntruders: () -> Unit = {},
    toAtt: () -> Unit = {},
) {
    // LocalViewModelStoreOwner is a NavBackStackEntry only when Home is composed as a nav
    // destination; otherwise the safe cast yields null, no theme id is handed to HomeScreen and
    // its clear action does nothing. A theme picked on the theme screen is written into this
    // entry's saved state by onThemeSelected (through previousBackStackEntry) before the pop, so
    // it is waiting here when Home composes again.
    val savedState = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.savedStateHandle
    // The saved theme id is read when Home composes and passed as a plain Int?, not observed. The
    // clear lambda removes the key, so a later composition passes null and the same theme is not
    // applied twice. The leading arguments are positional, so their order must match HomeScreen's
    // parameter list. toTagManageScreen and toEntryTagEditScreen are not forwarded.
    app.ui.home.HomeScreen(
        appTheme, koinViewModel(), savedState?.get<Int>("themeIdToChange"), { savedState?.remove<Int>("themeIdToChange") },
        toOnThisDayScreen, toThemeScreen, toIntruders, toPremiumScreen, toNewEntryScreen, toPrivacy, toAchievement, toAtt,
        initFaceVerify, openPasscodeFragment, editWidget, proModalOpen, snackbarHostState, slideTransitionModifier,
        slideTransitionModifierSecondary,
        onSettings = toSettingsScreen, onTags = toTags, onSearch = toSearch, onGallery = toGallery,
        onGuidedWriting = toGuidedWritingScreen, onCalendar = toCalendar, onStats = toStats, onEntryClick = toEntryReadScreen,
    )
}

/**
 * The search screen's selection callback is wired straight to the reader link, so the chosen
 * result's Int is the entry id navigateToEntryReading receives.
 */
@Composable
fun Search(onPreviousClick: () -> Unit, navigateToEntryReading: (Int) -> Unit) =
    search.SearchScreen(onValueSelected = navigateToEntryReading, onBackPressed = onPreviousClick)

/** The calendar: a day's entries open the reader, a day without one opens the editor on that day. */
@Composable
fun CalendarScreen(
    onPreviousClick: () -> Unit,
    navigateToEntryRead: (Int) -> Unit,
    navigateToEditor: (CalendarDate) -> Unit = {},
    onMonthChanged: (Int) -> Unit = {},
) = oa.CalendarScreen(onMonthChanged, onEntryClick = navigateToEntryRead, onBack = onPreviousClick, onDateSelected = navigateToEditor)

/**
 * The guided-writing, achievement and premium links default to empty lambdas, so a caller that
 * passes only the back action, such as StatsRoute, gets buttons that do nothing.
 */
@Composable
fun Stats(
    appTheme: AppTheme,
    onArrowPreviousClick: () -> Unit,
    toGuidedWriting: () -> Unit = {},
    toAchievement: () -> Unit = {},
    toPremium: () -> Unit = {},
) = app.ui.stats.StatsScreen(appTheme, toGuidedWriting, toAchievement, onBack = onArrowPreviousClick, onPremium = toPremium)

/** onContinueWritingClick: the id of the prompt chosen. */
@Composable
fun GuidedWriting(onPreviousClick: () -> Unit, onContinueWritingClick: (Int) -> Unit) =
    app.guidedwriting.ui.GuidedWritingScreen(onPromptClick = onContinueWritingClick, onNavigateBack = onPreviousClick)

/**
 * A fixed -1 and an empty action come before the links. Every link except back defaults to a
 * no-op, and AchievementListRoute passes only the back action.
 */
@Composable
fun Achievement(
    onPreviousClick: () -> Unit,
    toPremium: () -> Unit = {},
    toTheme: () -> Unit = {},
    toReminder: () -> Unit = {},
    toTags: () -> Unit = {},
) = app.achievements.ui.AchievementsScreen(-1, onPreviousClick, {}, toPremium, toTheme, toReminder, toTags)

/**
 * The reader link receives the tapped entry's id, and back runs onPreviousClick.
 */
@Composable
fun OnThisDay(onPreviousClick: () -> Unit, navigateToEntryRead: (Int) -> Unit) =
    app.onthisday.ui.OnThisDayScreen(onEntryClick = navigateToEntryRead, onNavigateBack = onPreviousClick)

// ---- reading ----

@Composable
fun EntryReading(
    id: Int,
    appTheme: AppTheme,
    onPreviousClick: () -> Unit,
    navigateToEditor: (Int) -> Unit,
    createEditLastEntry: (Int) -> Unit,
    noEdit: Boolean,
    selectable: Boolean,
    onNavigateToPaywall: () -> Unit,
    onOpenMediaPreview: (Boolean, String) -> Unit,
    entryThatNeedsNoPremium: Boolean,
) = editor.ui.entryRead.EntryReadScreen(
    currentTheme = appTheme,
    onBackClick = onPreviousClick,
    onEntryIdSelected = navigateToEditor,
    onImageExamineClicked = onOpenMediaPreview,
)

/** The media preview of the reader (a string route: MediaPreviewNavigation). */
object MediaPreviewScreen : ComposableScreen {
    // This destination is registered under the string pattern MediaPreviewNavigation.route, so its
    // arguments arrive as strings in the entry's arguments bundle rather than as a typed route.
    @Composable
    override fun Content(navBackStackEntry: NavBackStackEntry, destination: NavDestination) {
        // String?.toBoolean() is true only for "true", ignoring case. appendArgs encodes true as
        // "true", which gives a video. A missing argument or any other text yields false, and an
        // image is shown.
        val isVideo = navBackStackEntry.arguments?.getString(doesContainVideoNavArg).toBoolean()
        // Closing goes through the activity's back dispatcher, exactly as a system back press
        // would, so it pops this destination or runs any enabled BackHandler. With no dispatcher
        // owner in composition, back is null and closing does nothing.
        val back = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
        // isImage is the inverse of the parsed flag. The two middle actions are empty, and no
        // padding is applied.
        MediaViewerScreen({ back?.onBackPressed() }, {}, {}, isImage = !isVideo, currentPath = MediaHost.EntryWrite, paddingValues = PaddingValues())
    }
}

// ---- reminders: the reminder screen, left with system back ----

@Composable
fun ReminderSettingsScreen(onPreviousClick: () -> Unit) = reminder.ui.ReminderScreen()

// ---- backup and export ----

@Composable
fun BackUpRestoreScreen(snackbarHostState: SnackbarHostState, onPreviousClick: () -> Unit) =
    app.backuprestore.ui.BackUpRestoreScreen(onNavigateBack = onPreviousClick, onPremiumClick = {}, snackbarHostState = snackbarHostState)

@Composable
fun Export(onPreviousClick: () -> Unit, toPremium: () -> Unit, navigateToPrivacyPrefs: () -> Unit) =
    export.ui.ExportScreen(onNavigateBack = onPreviousClick)

// ---- the editor and its media ----

class WriteNavViewModel

/** The root graph's drawing destination, with the editor graph's view model (the caller provides its entry). */
@Composable
fun DrawScreen(onNavigateUp: () -> Unit) = drawing.DrawingScreen(
    premiumViewModel = koinViewModel(),
    entryEditorViewModel = koinViewModel<EntryWriteViewModel> { parametersOf(SavedStateHandle(), "second") },
    navigateToPremiumScreen = {},
    scrollState = 0f,
    viewPortHeight = 0f,
    navigateUp = onNavigateUp,
)


// ---- the tablet host's routes (TabletNavGraph.kt): the same screens as the root's ----

/** The home list of entries as this host shows it: [navigate] opens its destinations, [toNewEntry] the editor. */
@Composable
private fun EntriesList(appTheme: AppTheme?, snackbarHostState: SnackbarHostState, navigate: (Any) -> Unit, toNewEntry: () -> Unit) {
    // The four flags are remembered so they keep their values across recompositions. Index 0 to 3
    // follow Home's order: face check, passcode sheet, widget edit and premium sheet.
    val flags = remember { List(4) { mutableStateOf(false) } }
    // A null theme falls back to DefaultTheme. Each link is turned into a tablet *SubRoute handed
    // to navigate. Tag management and tags both lead to TagsSubroute, and the reader gets
    // EntryReadSubroute with the tapped id. Search, gallery and entry tag edit are empty here, and
    // privacy, intruders, ATT and achievement keep Home's empty defaults.
    Home(
        appTheme ?: DefaultTheme, snackbarHostState, flags[0], flags[1], flags[2], flags[3], Modifier, Modifier,
        toPremiumScreen = { navigate(PremiumScreenRouteClass) },
        toSettingsScreen = { navigate(SettingsSubRoute) },
        toThemeScreen = { navigate(ThemeSubRoute) },
        toTagManageScreen = { navigate(TagsSubroute) },
        toEntryTagEditScreen = { _, _ -> },
        toEntryReadScreen = { navigate(EntryReadSubroute(it)) },
        toOnThisDayScreen = { navigate(OnThisDaySubRoute) },
        toNewEntryScreen = toNewEntry,
        toGuidedWritingScreen = { navigate(GuidedWritingSubRoute) },
        toTags = { navigate(TagsSubroute) },
        toSearch = {},
        toGallery = {},
        toCalendar = { navigate(CalendarSubRoute) },
        toStats = { navigate(StatsSubRoute) },
    )
}

/**
 * The snackbar host is remembered per composition of this route, so its messages are not shared
 * with other routes. A new entry pushes EditorSubRoute.
 */
@Composable
fun OverviewRoute(appTheme: AppTheme?, navController: NavHostController, scope: AnimatedContentScope) =
    EntriesList(appTheme, remember { SnackbarHostState() }, { navController.navigate(it) }) { navController.navigate(EditorSubRoute) }

/**
 * Same wiring as OverviewRoute, except that it uses the caller's snackbar host. The remaining
 * parameters are not read.
 */
@Composable
fun PlanListRoute(
    portrait: Boolean,
    appTheme: AppTheme?,
    navController: NavHostController,
    showBar: Boolean,
    isTablet: Boolean,
    scope: AnimatedContentScope,
    snackbarHostState: SnackbarHostState,
) = EntriesList(appTheme, snackbarHostState, { navController.navigate(it) }) { navController.navigate(EditorSubRoute) }

/** The entries list with only its new entry action, the one link this route is handed. */
@Composable
fun NotesRoute(scope: AnimatedContentScope, onEditor: () -> Unit) =
    EntriesList(koinInject<AppPreferences>().appTheme, remember { SnackbarHostState() }, {}, onEditor)

/**
 * Only the back and reader links are passed. Tapping a date and changing the month fall to
 * CalendarScreen's empty defaults, so on this host neither opens the editor nor stores the month.
 */
@Composable
fun CalendarRoute(isTablet: Boolean, navController: NavHostController, scope: AnimatedContentScope) =
    CalendarScreen(onPreviousClick = { navController.popBackStack() }, navigateToEntryRead = { navController.navigate(EntryReadSubroute(it)) })

/**
 * The notification-times link pushes QuoteNotificationTimesSubroute, the route
 * QuoteNotificationTimesRoute shows on this host.
 */
@Composable
fun QuotesRoute(portrait: Boolean, appTheme: AppTheme?, navController: NavHostController, scope: AnimatedContentScope) =
    QuotesScreen(onPreviousClick = { navController.popBackStack() }, toQuoteNotificationTimes = { navController.navigate(QuoteNotificationTimesSubroute) })

/**
 * Only back is wired, so Stats' other links stay empty. A null theme becomes DefaultTheme.
 */
@Composable
fun StatsRoute(portrait: Boolean, navController: NavHostController, scope: AnimatedContentScope, appTheme: AppTheme?, snackbarHostState: SnackbarHostState) =
    Stats(appTheme ?: DefaultTheme, onArrowPreviousClick = { navController.popBackStack() })

/**
 * The current theme comes from AppPreferences, resolved through Koin, not from the route's
 * parameters. Premium opens PremiumScreenRouteClass.
 */
@Composable
fun ThemeRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    ThemeScreen(
        koinInject<AppPreferences>().appTheme, onPreviousClick = { navController.popBackStack() },
        toPremium = { navController.navigate(PremiumScreenRouteClass) },
    )

/**
 * Achievement receives only the back action, so its premium, theme, reminder and tags links do
 * nothing here.
 */
@Composable
fun AchievementListRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    Achievement(onPreviousClick = { navController.popBackStack() })

/**
 * Back pops this route, and the premium link pushes PremiumScreenRouteClass.
 */
@Composable
fun EditorDefaultsDefaultBackgroundRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    DefaultBackgroundsScreen(onPreviousClick = { navController.popBackStack() }, toPremium = { navController.navigate(PremiumScreenRouteClass) })

/**
 * ReminderSettingsScreen calls ReminderScreen without the back action it is given, so this screen
 * is left by system back. The snackbar host is not used.
 */
@Composable
fun ReminderRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope, snackbarHostState: SnackbarHostState) =
    ReminderSettingsScreen(onPreviousClick = { navController.popBackStack() })

/**
 * Tag management, with back popping the stack.
 */
@Composable
fun TagsRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    TagManagementScreen(onPreviousClick = { navController.popBackStack() })

/**
 * The navOptions argument is not read. Back simply pops.
 */
@Composable
fun SetIntruderPasswordRoute(navOptions: NavOptions, navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    SetIntruderPasswordScreen(onPreviousClick = { navController.popBackStack() })

/**
 * Back pops to whichever route pushed this one, such as QuotesRoute.
 */
@Composable
fun QuoteNotificationTimesRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    QuoteNotificationTimesScreen(onPreviousClick = { navController.popBackStack() })

/**
 * The root's entry editor, with its view model owned by this route's entry. This host has no preview,
 * drawing, audio recording, media viewer or search, so those links of the editor do nothing here.
 */
@Composable
fun EditorRoute(appTheme: AppTheme?, navController: NavHostController, scope: AnimatedContentScope) =
    EditorViewModels(LocalViewModelStoreOwner.current as NavBackStackEntry) { _, writingNavViewModel ->
        EntryWriteScreen(
            onNavigateUp = { navController.popBackStack() },
            navigateToMood = { navigateToMoodSetup2(navController) },
            navigateToImageViewer = {},
            navigateToDrawing = {},
            navigateToVideoViewer = {},
            navigateToSetFilter = {},
            navigateToPremium = { navController.navigate(PremiumScreenRouteClass) },
            navigateToAchievement = { navController.navigate(AchievementsSubRoute) },
            navigateToAudioRecord = {},
            navigate = {},
            theme = appTheme ?: DefaultTheme,
            preferences = koinInject(),
            writingNavViewModel = writingNavViewModel,
        )
    }

/**
 * The default mood set screen, with back popping and premium pushing PremiumScreenRouteClass.
 */
@Composable
fun MoodSetupRoute(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) =
    DefaultMoodSetScreen(onPreviousClick = { navController.popBackStack() }, toPremium = { navController.navigate(PremiumScreenRouteClass) })

/**
 * koinViewModel() takes the current ViewModelStoreOwner, which here is this route's back stack
 * entry, so the view model lasts as long as the entry. A result and back both pop, and the ATT
 * action is empty. The free trial pushes PremiumOfferRouteClass, whose three outcomes also just
 * pop back to this screen.
 */
@Composable
fun PremiumRoute(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) =
    a9.CyveNixPremiumScreen(
        koinViewModel(), onResult = { navController.popBackStack() }, onBack = { navController.popBackStack() }, onAtt = {},
        onFreeTrial = { navController.navigate(PremiumOfferRouteClass) },
    )

/** The premium offer: the free trial. */
@Composable
fun PremiumOfferRoute(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) =
    b9.StartFreeTrialScreen(
        koinViewModel(), onClose = { navController.popBackStack() },
        onConfirmed = { navController.popBackStack() }, onDismissed = { navController.popBackStack() },
    )
