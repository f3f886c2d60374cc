package com.prirelia.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.toRoute
import android.net.Uri
import app.di.KoinHolder
import calendar.CalendarDate
import org.koin.core.component.get
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import prefs.AppPreferences
import theme.AppTheme

// The helpers the nav graphs call as functions of the controller, and the graph builders they
// share. Every route navigated to here is registered in the hosts that call the helper.

/** The theme used while none is chosen. */
val DefaultTheme = AppTheme.VIVID_HARMONY

/** What a pending editor action was: NEW_ALARM asks for the new entry's alarm to be scheduled. */
enum class AlarmType { NEW_ALARM }

/** Saved-state flag of the editor graph: the restored action was handled. */
const val ALARM_HAS_BEEN_SCHEDULED_ARGUMENT = "alarmHasBeenScheduled"

/**
 * A getter, not a stored value: every read asks Koin again. So nothing is resolved when the file
 * loads, and the first read needs Koin to be started already.
 */
private val preferences: AppPreferences get() = KoinHolder.get()

// ---- graph builders ----

/** The quiz steps, inside navigation<QuizOb>. */
fun NavGraphBuilder.quizsNavGraph(navController: NavHostController) = addCyveNixRoutes(navController, this)

/** The premium graph: premium, free trial and, after them in the onboarding, the pre-permission page. */
fun NavGraphBuilder.premiumNavGraph(controller: NavHostController) {
    composable<Premium> { premiumEntry(controller, it) }
    composable<StartFreeTrial> { startFreeTrialEntry(controller, it) }
    composable<PrePermission> { prePermissionEntry(controller, it) }
}

/** The root's home graph: the home destinations with the settings and tags ones. */
fun NavGraphBuilder.homeNavGraph(
    navController: NavHostController,
    theme: AppTheme,
    snackbarHostState: SnackbarHostState,
    shouldUseDarkIcons: MutableState<Boolean>,
    shouldUseAppThemeDarkLightIcons: MutableState<Boolean>,
    shouldUseDarkLightIconsWhenBack: MutableState<Boolean>,
    possibleLatestMediaOtherAppUri: MutableState<Uri?>,
    modifier: Modifier,
    contentModifier: Modifier,
) {
    // Home's own flags (face check, passcode sheet, widget edit, premium sheet) live with the graph.
    homeDestinations(
        navController, theme, snackbarHostState, mutableStateOf(false), mutableStateOf(false),
        mutableStateOf(false), mutableStateOf(false), modifier, contentModifier
    )
    // The settings and tag destinations go straight into the home graph's builder, beside home's
    // own.
    settingsGraph(navController, this)
    tagsGraph(navController, this)
}

/** The editor graph of EditorNavGraph.kt, nested in EditorNav (its screens share that entry). */
fun editorGraph(appTheme: AppTheme, controller: NavHostController, navGraph: NavGraphBuilder) {
    // Nested under EditorNav so the editor's screens share one parent entry. View models scoped to
    // that entry live as long as the graph is on the back stack.
    navGraph.navigation<EditorNav>(startDestination = EntryWritingNav) {
        CyveNixNavGraph(appTheme, PaddingValues(), controller)
    }
}

/** The onboarding after the quiz, the passcode check and the home graph, for the onboarding host. */
fun aboutGraph(
    controller: NavHostController,
    navGraph: NavGraphBuilder,
    snackbarHostState: SnackbarHostState = SnackbarHostState(),
    appTheme: AppTheme = DefaultTheme,
) {
    navGraph.onboardingNavGraph(controller, preferences, snackbarHostState)
    // The HomeNavigation graph that finishOnboarding and the passcode check navigate to; it opens
    // on Home.
    navGraph.navigation<HomeNavigation>(startDestination = Home) {
        // Fresh flags, all false, are made each time this builder runs.
        homeDestinations(
            controller, appTheme, snackbarHostState, mutableStateOf(false), mutableStateOf(false),
            mutableStateOf(false), mutableStateOf(false), Modifier, Modifier
        )
    }
}

/** The settings destinations the settings screen links to besides the settings graph's own. */
fun settingsGraph(controller: NavHostController, navGraph: NavGraphBuilder) {
    // Each of these screens only pops one entry on back and takes no route arguments.
    navGraph.composable<SetPasswordSubroute> { SetIntruderPasswordScreen(onPreviousClick = { controller.popBackStack() }) }
    navGraph.composable<QuoteNotificationTimesSubroute> { QuoteNotificationTimesScreen(onPreviousClick = { controller.popBackStack() }) }
    navGraph.composable<Reminder> { ReminderSettingsScreen(onPreviousClick = { controller.popBackStack() }) }
    navGraph.composable<EditorDefaults> {
        editor.ui.defaults.EditorDefaultsScreen(
            onNavigateBack = { controller.popBackStack() },
            onFontClick = { controller.navigateToDefaultFonts() },
            onBackgroundClick = { controller.navigateToDefaultBackgrounds() },
            onMoodClick = { controller.navigateToDefaultMoodSet() },
        )
    }
}

/** Tag management and the tags of one entry. */
fun tagsGraph(controller: NavHostController, navGraph: NavGraphBuilder) {
    navGraph.composable<TagManagement> { TagManagementScreen(onPreviousClick = { controller.popBackStack() }) }
    navGraph.composable<EntryTagEdit> {
        // toRoute rebuilds EntryTagEdit from the entry's arguments; ids is turned into a List for
        // the screen.
        val route = it.toRoute<EntryTagEdit>()
        EntryTagEditScreen(route.entryId, route.ids.toList(), onPreviousClick = { controller.popBackStack() })
    }
}

// ---- the onboarding ----

fun navigateToPassCodeOnBoarding(controller: NavHostController) = controller.navigate(PasscodOnBoarding)

fun navigateToAge(controller: NavHostController) = controller.navigate(Age)

fun navigateToGender(controller: NavHostController) = controller.navigate(Gender)

fun navigateToMotivation(controller: NavHostController) = controller.navigate(Motivation)

fun navigateAfterMotivation(controller: NavHostController) = controller.navigate(BuildUpDiary)

/** Stores the build-up answers. */
fun saveBuildUpAnswers(newJournal: Boolean, reminders: Boolean) {
    preferences.wantsNewJournal = newJournal
    preferences.wantsReminders = reminders
}

fun onBuildUpDiaryResult(controller: NavHostController, newJournal: Boolean, reminders: Boolean) {
    // The answers are stored before navigating, so they are in place for the pages that follow.
    saveBuildUpAnswers(newJournal, reminders)
    controller.navigate(SetPassCodeOnBoarding)
}

/** After the premium step: on to the last onboarding page while onboarding is not done, else back. */
fun onPremiumResult(controller: NavHostController, purchased: Boolean) {
    // isOnBoardingCompleted decides the path, not the purchase. After the onboarding the premium
    // screen is popped; during it the flow goes on to PrePermission.
    if (preferences.isOnBoardingCompleted) controller.popBackStack() else controller.navigate(PrePermission)
}

fun popBack(controller: NavHostController) {
    controller.popBackStack()
}

/** The tracking question while it was not answered, else the next onboarding page. */
fun routeByAttStatus(controller: NavHostController) {
    // null means the question was never answered. ATTPermissionPageMain stores true or false, so
    // once answered the question is skipped for PrePermission.
    controller.navigate(if (preferences.allowsTracking == null) ATTPermissionScreen else PrePermission)
}

/** The free-trial offer of the premium graph, from the onboarding when the graph was opened there. */
fun navigateToFreeTrial(controller: NavHostController) {
    // getBackStackEntry throws IllegalArgumentException when no PremiumNavigation entry is on the
    // back stack. Call this only from inside the premium graph.
    val fromOb = controller.getBackStackEntry<PremiumNavigation>().toRoute<PremiumNavigation>().fromOb
    controller.navigate(StartFreeTrial(fromOb))
}

/** Closing the free trial: from the onboarding back to the premium screen, else back. */
fun premiumOrPop(fromOb: Boolean, controller: NavHostController) {
    // popBackStack<Premium>(inclusive = false) returns false when no Premium entry is on the
    // stack. A new Premium() is then pushed, so closing the trial from the onboarding always ends
    // on a premium screen.
    if (!fromOb) controller.popBackStack()
    else if (!controller.popBackStack<Premium>(inclusive = false)) controller.navigate(Premium())
}

/**
 * Confirming and dismissing the trial route exactly like a premium result.
 */
fun onFreeTrialConfirmed(controller: NavHostController, started: Boolean) = onPremiumResult(controller, started)

fun onFreeTrialDismissed(controller: NavHostController, started: Boolean) = onPremiumResult(controller, started)

/** The end of the onboarding: it is stored as done, and home replaces everything behind it. */
fun finishOnboarding(controller: NavHostController) {
    // Stored before navigating, so the flag is already true when home is first shown.
    preferences.isOnBoardingCompleted = true
    controller.navigate(HomeNavigation) {
        // Pops every entry up to and including the graph's own root. Home is then the only entry,
        // and back from it leaves the host instead of returning to the onboarding.
        popUpTo(controller.graph.id) { inclusive = true }
    }
}

// ---- home, theme and calendar ----

/** The theme change handed back to home was taken: it is cleared so it is not applied again. */
fun onThemeIdChanged(controller: NavHostController, themeId: Int?) {
    // Removes the key from the entry that received it, so a later read of that saved state does
    // not apply the same theme a second time.
    controller.currentBackStackEntry?.savedStateHandle?.remove<Int>("themeIdToChange")
}

/** Hands the chosen theme back to the screen below (home reads "themeIdToChange") and goes back. */
fun onThemeSelected(controller: NavHostController, themeId: Int) {
    // Set before popping. After popBackStack, previousBackStackEntry would point one entry further
    // down and the theme would reach the wrong screen. The key must match the one Home reads.
    controller.previousBackStackEntry?.savedStateHandle?.set("themeIdToChange", themeId)
    controller.popBackStack()
}

fun navigateToOnThisDay(controller: NavHostController) = controller.navigateToOnThisDay()

fun navigateToThemeFromHome(controller: NavHostController) = controller.navigateToTheme()

fun navigateToIntrudersFromHome(controller: NavHostController) = controller.navigateToIntruders()

fun navigatePremiumGate(controller: NavHostController) = controller.navigateToPremium()

fun navigateToPremiumFromTheme(controller: NavHostController) = controller.navigateToPremium()

fun navigateToPremiumDefault(controller: NavHostController) = controller.navigateToPremium()

/** A new entry in the editor. */
fun navigateToEditor(controller: NavHostController) = controller.navigate(EditorNav()) { launchSingleTop = true }

fun navigatePrivacy(controller: NavHostController) = controller.navigateToPrivacyPrefs()

fun navigateToAchievementFromHome(controller: NavHostController) = navigateToAchievement(controller)

fun navigateToAttPermission(controller: NavHostController) = controller.navigate(ATTPermissionScreen)

fun navigateBackFromTheme(controller: NavHostController) {
    controller.popBackStack()
}

/** Keeps the month the calendar shows in its entry, so coming back shows the same month. */
fun onCalendarMonthChanged(controller: NavHostController, month: Int) {
    // Written to the current entry, the calendar's own, not to the screen below it. Int is a type
    // SavedStateHandle can hold.
    controller.currentBackStackEntry?.savedStateHandle?.set("calendarMonth", month)
}

/** A tapped date opens the editor on that date. */
fun onCalendarDateSelected(controller: NavHostController, date: CalendarDate) = navigateToEditor(controller, date)

/** The premium view model's parameters: the premium graph's entry. */
fun entryParameters(entry: NavBackStackEntry): ParametersHolder = parametersOf(entry)

/** The premium view model's parameters: the saved state of the premium graph's entry. */
fun stateParameters(entry: NavBackStackEntry): ParametersHolder = parametersOf(entry.savedStateHandle)

// ---- the editor graph (EditorNavGraph.kt) ----

fun navigatePremiumBanner(navController: NavHostController) = navController.navigateToPremium()

fun navigatePremiumSettings(navController: NavHostController) = navController.navigateToPremium()

fun navigateToPremiumPrompt(navController: NavHostController) = navController.navigateToPremium()

/** A search result opens that entry in the reader. */
fun onSearchItemSelected(navController: NavHostController, entryId: Int) = navController.navigateToEntryRead(entryId)

fun navigateUp(navController: NavHostController) {
    navController.navigateUp()
}

/** A tag tapped in the editor: the search, for that tag. */
fun onValueSelected(navController: NavHostController, resultTag: String) {
    navController.navigate(SearchNav)
    // Order matters. currentBackStackEntry is the search entry only once navigate has returned;
    // written before it, "query" would land on the editor's entry.
    navController.currentBackStackEntry?.savedStateHandle?.set("query", resultTag)
}

/** Drawing over the entry: where it is scrolled to and how high the view is go to the drawing screen. */
fun openDrawing(navController: NavHostController, resultTag: String, scrollState: Float, viewPortHeight: Float) {
    navController.navigate(DrawingSettingsNav)
    // As in onValueSelected, the values are written after navigate so they land on the drawing
    // entry, under "scrollState" and "viewPortHeight".
    navController.currentBackStackEntry?.savedStateHandle?.apply {
        set("scrollState", scrollState)
        set("viewPortHeight", viewPortHeight)
    }
}

fun popBackToPrevious(navController: NavHostController) {
    navController.popBackStack()
}

fun popBackToPreviousAgain(navController: NavHostController) {
    navController.popBackStack()
}

fun navigateToMoodSet(navController: NavHostController) = navController.navigate(MoodSetNav)

/** A media item tapped in the editor: (is a video, its path) opens the video or image viewer. */
fun openMediaViewer(navController: NavHostController, isVideo: Boolean, path: String) {
    navController.navigate(if (isVideo) VideoNav else ImageViewNav)
    // Written after navigate, onto the viewer's entry: "videoUrl" for VideoNav, "imageUrl" for
    // ImageViewNav. The key must follow the same isVideo choice as the destination above.
    navController.currentBackStackEntry?.savedStateHandle?.set(if (isVideo) "videoUrl" else "imageUrl", path)
}

/** The same from the preview. */
fun openMediaViewerFromPreview(navController: NavHostController, isVideo: Boolean, path: String) =
    openMediaViewer(navController, isVideo, path)

/** Leaves the drawing screen when it is the one shown. */
fun popIfDrawingRoute(navController: NavHostController) {
    // A null currentDestination does not compare equal to true, so nothing is popped then. Any
    // screen other than drawing on top is left alone.
    if (navController.currentDestination?.hasRoute<DrawingSettingsNav>() == true) navController.popBackStack()
}
