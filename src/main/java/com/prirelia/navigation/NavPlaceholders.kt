// Placeholders for the screens of later issues under the names the nav graphs give them here. Where
// a screen also stands in another package under another name, the name here shows that screen (one
// destination, one screen); the rest show placeholder.PlaceholderScreen. Owners: home and browsing
// (4), editor (5), editor media (6), reading (7), reminders (9), backup and export (10),
// premium (11). Each issue replaces its screens here.
package com.prirelia.navigation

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
import placeholder.PlaceholderScreen
import prefs.AppPreferences
import theme.AppTheme

// ---- home and browsing (4) ----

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
) {
    PlaceholderScreen(
        "Home", null, "New entry" to toNewEntryScreen, "Search" to toSearch, "Settings" to toSettingsScreen,
        "Theme" to toThemeScreen, "Tags" to toTags, "On this day" to toOnThisDayScreen,
        "Guided writing" to toGuidedWritingScreen, "Premium" to toPremiumScreen,
    )
}

@Composable
fun Search(onPreviousClick: () -> Unit, navigateToEntryReading: (Int) -> Unit) =
    search.SearchScreen(onValueSelected = navigateToEntryReading, onBackPressed = onPreviousClick)

@Composable
fun CalendarScreen(onPreviousClick: () -> Unit, navigateToEntryRead: (Int) -> Unit) =
    oa.CalendarScreen(onMonthChanged = {}, onDateSelected = {})

@Composable
fun Stats(appTheme: AppTheme, onArrowPreviousClick: () -> Unit) =
    app.ui.stats.StatsScreen(theme = appTheme, onGuidedWriting = {}, onAchievement = {}, onPremium = {})

@Composable
fun GuidedWriting(onPreviousClick: () -> Unit, onContinueWritingClick: (Int) -> Unit) =
    app.guidedwriting.ui.GuidedWritingScreen(onPromptClick = {}, onNavigateBack = onPreviousClick)

@Composable
fun Achievement(onPreviousClick: () -> Unit) =
    app.achievements.ui.AchievementsScreen(-1, onPreviousClick, {}, {}, {}, {}, {})

@Composable
fun OnThisDay(onPreviousClick: () -> Unit, navigateToEntryRead: (Int) -> Unit) =
    app.onthisday.ui.OnThisDayScreen(onEntryClick = navigateToEntryRead)

// ---- reading (7) ----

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
    appTheme = appTheme,
    onEditClick = { navigateToEditor(id) },
    onNavigateBack = onPreviousClick,
    onEntryClick = {},
    onShareClick = { _, _ -> },
)

/** The media preview of the reader (a string route: MediaPreviewNavigation). */
object MediaPreviewScreen : ComposableScreen {
    @Composable
    override fun Content(navBackStackEntry: NavBackStackEntry, destination: NavDestination) {
        val isVideo = navBackStackEntry.arguments?.getString(doesContainVideoNavArg).toBoolean()
        MediaViewerScreen({}, {}, {}, isImage = !isVideo, currentPath = MediaHost.EntryWrite, paddingValues = PaddingValues())
    }
}

// ---- reminders (9) ----

@Composable
fun ReminderSettingsScreen(onPreviousClick: () -> Unit) = PlaceholderScreen("Reminders", onPreviousClick)

// ---- backup and export (10) ----

@Composable
fun BackUpRestoreScreen(snackbarHostState: SnackbarHostState, onPreviousClick: () -> Unit) =
    app.backuprestore.ui.BackUpRestoreScreen(onNavigateBack = onPreviousClick, onPremiumClick = {}, snackbarHostState = snackbarHostState)

@Composable
fun Export(onPreviousClick: () -> Unit, toPremium: () -> Unit, navigateToPrivacyPrefs: () -> Unit) =
    export.ui.ExportScreen(onNavigateBack = onPreviousClick)

// ---- the editor (5) and its media (6) ----

class WriteNavViewModel

class GalleryVm

@Composable
fun DrawScreen(onNavigateUp: () -> Unit) = drawing.DrawingScreen(
    premiumViewModel = koinViewModel(),
    entryEditorViewModel = koinViewModel { parametersOf(SavedStateHandle(), "second") },
    navigateToPremiumScreen = {},
    scrollState = 0f,
    viewPortHeight = 0f,
    navigateUp = onNavigateUp,
)

@Composable
fun AudioRecordBottomSheet(onNavigateUp: () -> Unit, onCloseDialog: () -> Unit) = PlaceholderScreen("Record audio", onCloseDialog)

@Composable
fun MediaViewerScreen(
    onBackClick: () -> Unit,
    onNavigateToImage: (Int) -> Unit,
    onNavigateToVideo: (Int) -> Unit,
    isImage: Boolean,
    currentPath: MediaHost,
    paddingValues: PaddingValues,
) = if (isImage) image.ImageViewScreen("", paddingValues, onBackClick) else video.VideoScreen("", paddingValues, onBackClick)

// ---- the tablet host's routes (CyveNixNavGraph.2.kt): the same screens as the root's ----

@Composable
fun OverviewRoute(appTheme: AppTheme?, navController: NavHostController, scope: AnimatedContentScope) {
    val flags = remember { List(4) { mutableStateOf(false) } }
    Home(
        appTheme ?: DefaultTheme, remember { SnackbarHostState() }, flags[0], flags[1], flags[2], flags[3], Modifier, Modifier,
        toPremiumScreen = { navController.navigate(PremiumScreenRouteClass) },
        toSettingsScreen = { navController.navigate(SettingsSubRoute) },
        toThemeScreen = { navController.navigate(ThemeSubRoute) },
        toTagManageScreen = { navController.navigate(TagsSubroute) },
        toEntryTagEditScreen = { _, _ -> },
        toEntryReadScreen = { navController.navigate(EntryReadSubroute(it)) },
        toOnThisDayScreen = { navController.navigate(OnThisDaySubRoute) },
        toNewEntryScreen = { navController.navigate(EditorSubRoute) },
        toGuidedWritingScreen = { navController.navigate(GuidedWritingSubRoute) },
        toTags = { navController.navigate(TagsSubroute) },
        toSearch = {},
        toGallery = {},
    )
}

@Composable
fun PlanListRoute(
    portrait: Boolean,
    appTheme: AppTheme?,
    navController: NavHostController,
    showBar: Boolean,
    isTablet: Boolean,
    scope: AnimatedContentScope,
    snackbarHostState: SnackbarHostState,
) = PlaceholderScreen("Plans")

@Composable
fun NotesRoute(scope: AnimatedContentScope, onEditor: () -> Unit) = PlaceholderScreen("Notes", null, "New entry" to onEditor)

@Composable
fun CalendarRoute(isTablet: Boolean, navController: NavHostController, scope: AnimatedContentScope) =
    CalendarScreen(onPreviousClick = { navController.popBackStack() }, navigateToEntryRead = { navController.navigate(EntryReadSubroute(it)) })

@Composable
fun QuotesRoute(portrait: Boolean, appTheme: AppTheme?, navController: NavHostController, scope: AnimatedContentScope) =
    QuotesScreen(onPreviousClick = { navController.popBackStack() }, toQuoteNotificationTimes = { navController.navigate(QuoteNotificationTimesSubroute) })

@Composable
fun StatsRoute(portrait: Boolean, navController: NavHostController, scope: AnimatedContentScope, appTheme: AppTheme?, snackbarHostState: SnackbarHostState) =
    Stats(appTheme ?: DefaultTheme, onArrowPreviousClick = { navController.popBackStack() })

@Composable
fun ThemeRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    ThemeScreen(
        koinInject<AppPreferences>().appTheme, onPreviousClick = { navController.popBackStack() },
        toPremium = { navController.navigate(PremiumScreenRouteClass) },
    )

@Composable
fun AchievementListRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    Achievement(onPreviousClick = { navController.popBackStack() })

@Composable
fun EditorDefaultsDefaultBackgroundRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    DefaultBackgroundsScreen(onPreviousClick = { navController.popBackStack() }, toPremium = { navController.navigate(PremiumScreenRouteClass) })

@Composable
fun ReminderRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope, snackbarHostState: SnackbarHostState) =
    ReminderSettingsScreen(onPreviousClick = { navController.popBackStack() })

@Composable
fun TagsRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    TagManagementScreen(onPreviousClick = { navController.popBackStack() })

@Composable
fun SetIntruderPasswordRoute(navOptions: NavOptions, navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    SetIntruderPasswordScreen(onPreviousClick = { navController.popBackStack() })

@Composable
fun QuoteNotificationTimesRoute(navController: NavHostController, scope: AnimatedContentScope, contentScope: AnimatedContentScope) =
    QuoteNotificationTimesScreen(onPreviousClick = { navController.popBackStack() })

@Composable
fun EditorRoute(appTheme: AppTheme?, navController: NavHostController, scope: AnimatedContentScope) =
    PlaceholderScreen("Editor", { navController.popBackStack() })

@Composable
fun MoodSetupRoute(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) =
    DefaultMoodSetScreen(onPreviousClick = { navController.popBackStack() }, toPremium = { navController.navigate(PremiumScreenRouteClass) })

@Composable
fun PremiumRoute(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) =
    a9.CyveNixPremiumScreen(koinViewModel(), onResult = { navController.popBackStack() }, onBack = { navController.popBackStack() }, onAtt = {})

@Composable
fun PremiumOfferRoute(navController: NavHostController, scope: AnimatedContentScope, entry: NavBackStackEntry) =
    PlaceholderScreen("Premium offer", { navController.popBackStack() })
