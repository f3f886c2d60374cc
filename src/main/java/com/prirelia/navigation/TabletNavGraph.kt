/*
 * Builds the app's navigation host: one NavHost that starts at the overview and has a destination
 * for each typed route, with a snackbar host laid over it. Several screens share that snackbar
 * host through one remembered SnackbarHostState. Screens get lambdas that either push a route, pop
 * back, or call the helper extensions below. Those helpers treat the back stack in different ways:
 * the reset ones pop the whole graph inclusively so the target becomes the only entry,
 * clearCurrentRouteIfOpen replaces a given route when it is on top, and navigatePremium only
 * avoids stacking duplicates. Whether the bottom bar shows is derived from the current back stack
 * entry and passed to the plan list route.
 */
package com.prirelia.navigation

import android.annotation.SuppressLint
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.add
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import theme.AppTheme
import app.privacy.ui.PrivacyPrefsScreen
import app.intruders.ui.IntrudersScreen
import app.backuprestore.ui.BackUpRestoreScreen
import export.ui.ExportScreen
import app.guidedwriting.ui.GuidedWritingScreen
import app.achievements.ui.AchievementsScreen
import app.onthisday.ui.OnThisDayScreen
import editor.ui.entryRead.EntryReadScreen
import app.settings.ui.SettingsScreen
import app.settings.ui.SettingsViewModel
import editor.ui.defaults.EditorDefaultsScreen
import app.fonts.ui.DefaultsFontScreen
import org.koin.compose.viewmodel.koinViewModel

@SuppressLint("RestrictedApi")
@OptIn(ExperimentalSharedTransitionApi::class, ExperimentalMaterial3Api::class)
@Composable
fun CyveNixNavGraph(portrait: Boolean, isDevice7InchOrLarger: Boolean, appTheme: AppTheme?, navController: NavHostController, modifier: Modifier = Modifier) {

    // Created once for this graph and handed to the plan list, stats, privacy, backup and reminder
    // destinations, so all their snackbars show in the single host at the bottom of the Box.
    val snackbarHostState = remember { SnackbarHostState() }
    Box(modifier = modifier) {
        // Runs the whole NavHost inside a SharedTransitionScope; each destination lambda also has
        // its own AnimatedContentScope, which many routes below receive as this@composable.
        SharedTransitionLayout {

            // Read as state, so this composable recomposes on every back stack change and the bar
            // flag follows the visible destination; before the host has an entry, this is null.
            val currentDestination = navController.currentBackStackEntryAsState().value?.destination
            // The elvis turns a missing destination into false. Example: a phone showing the
            // overview gives true, while a phone showing settings gives false.
            val isBottomBarDestination =
                currentDestination?.run { hasRoute<OverviewSubRoute>() || hasRoute<PlanListSubRoute>() } ?: false
            // Devices of 7 inches or more never show the bar; smaller ones show it only on the
            // overview destination and the plan list (the one route that takes the flag).
            val shouldShowNavigationBar = if (isDevice7InchOrLarger) false else isBottomBarDestination

            // The overview is the start entry, but the inclusive graph pop in
            // clearAllRoutesFromHome removes it too, so the reset helpers leave their target alone
            // on the stack instead of above the overview.
            NavHost(navController = navController, startDestination = OverviewSubRoute) {
                composable<PlanListSubRoute> { PlanListRoute(portrait, appTheme, navController, shouldShowNavigationBar, isDevice7InchOrLarger, this@composable, snackbarHostState) }
                composable<OverviewSubRoute> { OverviewRoute(appTheme, navController,this@composable) }
                composable<CalendarSubRoute> { CalendarRoute(isDevice7InchOrLarger, navController, this@composable) }
                composable<QuotesSubRoute> { QuotesRoute(portrait, appTheme, navController, this@composable) }
                composable<StatsSubRoute> { StatsRoute(portrait, navController, this@composable, appTheme, snackbarHostState) }
                // The notes route gets a function reference bound to this controller, so it can
                // open the editor through that call alone.
                composable<NotesSubRoute> {
                          NotesRoute(
                    this@composable,
                    navController::navigateToEditor
                )
                }
                // Every settings option except premium pushes its screen on top of settings with
                // plain navigate, so back from any of them returns here; premium goes through
                // navigatePremium and its single-top rule.
                composable<SettingsSubRoute> {
                    SettingsScreen(
                        viewModel = koinViewModel<SettingsViewModel>(),
                        onNavigateBack = { navController.popBackStack() },
                        onPremiumClick = { navController.navigatePremium() },
                        onBackupRestoreClick = { navController.navigate(BackupRestoreSubRoute) },
                        onPrivacyClick = { navController.navigate(PrivacyPrefs) },
                        onEditorDefaultsClick = { navController.navigate(EditorDefaultsPageSubroute) },
                        onThemeClick = { navController.navigate(ThemeSubRoute) },
                        onReminderClick = { navController.navigate(ReminderSubroute) },
                        onTagsClick = { navController.navigate(TagsSubroute) },
                        onQuotesClick = { navController.navigate(QuotesSubRoute) },
                    )
                }
                composable<PrivacyPrefs> {
                    PrivacyPrefsScreen(
                        snackbarHostState = snackbarHostState,
                        onOptionClick = { navController.navigate(IntrudersSubRoute) },
                        onNavigateBack = { navController.popBackStack() },
                        onSetPasswordClick = { navController.navigate(SetPasswordSubroute) },
                    )
                }
                composable<IntrudersSubRoute> {
                    IntrudersScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onSetPasswordClick = { navController.navigate(SetPasswordSubroute) },
                        onIntruderClick = { navController.navigate(PrivacyPrefs) },
                    )
                }
                // The entry id becomes a field of the EntryReadSubroute instance, so it travels as
                // a typed argument of the pushed entry.
                composable<OnThisDaySubRoute> {
                    OnThisDayScreen(
                        onEntryClick = { entryId -> navController.navigate(EntryReadSubroute(entryId)) },
                    )
                }
                composable<BackupRestoreSubRoute> {
                    BackUpRestoreScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onPremiumClick = { navController.navigatePremium() },
                        snackbarHostState = snackbarHostState,
                    )
                }
                composable<ExportSubRoute> {
                    ExportScreen(
                        onNavigateBack = { navController.popBackStack() },
                    )
                }
                composable<GuidedWritingSubRoute> {
                    GuidedWritingScreen(
                        onPromptClick = { navController.navigate(EditorSubRoute) },
                        onNavigateBack = { navController.popBackStack() },
                    )
                }
                // The savedStateHandle belongs to this back stack entry, so a badge id is seen
                // here only if it was put into this entry's own handle.
                composable<AchievementsSubRoute> { backStackEntry ->
                    // -1 when no badge was handed over through the saved state
                    val badgeId = backStackEntry.savedStateHandle.get<Int>("badgeId") ?: -1
                    AchievementsScreen(
                        badgeId = badgeId,
                        onNavigateBack = { navController.popBackStack() },
                        onSeeAllClick = { navController.navigateToAchievementsList() },
                        onPremiumClick = { navController.navigatePremium() },
                        onThemeClick = { navController.navigate(ThemeSubRoute) },
                        onReminderClick = { navController.navigate(ReminderSubroute) },
                        onTagsClick = { navController.navigate(TagsSubroute) },
                    )
                }
                composable<ThemeSubRoute> { ThemeRoute(navController, this@composable,this, ) }
                composable<AchievementsListSubroute> { AchievementListRoute(navController, this@composable,this, ) }
                composable<DefaultBackgrounds> { EditorDefaultsDefaultBackgroundRoute(navController, this@composable,this, ) }
                // Font and background options push above this page, while the mood option goes
                // through navigateToMoodSetup2, which replaces this page when it is on top.
                composable<EditorDefaultsPageSubroute> {
                    EditorDefaultsScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onFontClick = { navController.navigate(DefaultFontsSubroute) },
                        onBackgroundClick = { navController.navigate(DefaultBackgrounds) },
                        onMoodClick = { navigateToMoodSetup2(navController) },
                    )
                }
                composable<DefaultFontsSubroute> {
                    DefaultsFontScreen(
                        onNavigateBack = { navController.popBackStack() },
                        onPremium = { navController.navigatePremium() },
                    )
                }
                composable<ReminderSubroute> { ReminderRoute(navController, this@composable,this, snackbarHostState) }
                composable<TagsSubroute> { TagsRoute(navController, this@composable,this, ) }
                composable<SetPasswordSubroute> { SetIntruderPasswordRoute(app.achievements.ui.navigation.navOptionsAchievementsSubroute, navController, this@composable,this, ) }
                composable<QuoteNotificationTimesSubroute> { QuoteNotificationTimesRoute(navController, this@composable,this, ) }
                composable<EditorSubRoute> {
                    EditorRoute(appTheme,navController,this@composable)
                }
                composable<EntryReadSubroute> {
                    // When appTheme is null, the reader receives AppTheme.VIVID_HARMONY instead.
                    EntryReadScreen(
                        currentTheme = appTheme ?: AppTheme.VIVID_HARMONY,
                        onEntryIdSelected = { navController.navigate(EditorSubRoute) },
                        onBackClick = { navController.popBackStack() },
                        onImageExamineClicked = { _, _ -> },
                        onStringAction = { navController.navigatePremium() },
                    )
                }
                composable<MoodSetup2Route> { backStackEntry ->
                    MoodSetupRoute(navController,this@composable,backStackEntry)
                }
                composable<PremiumScreenRouteClass> { backStackEntry ->
                    PremiumRoute(navController, this@composable, backStackEntry)
                }
                composable<PremiumOfferRouteClass> { backStackEntry ->
                    PremiumOfferRoute(navController, this@composable,backStackEntry)
                }

            }

        }
        // Placed after the SharedTransitionLayout in the Box, so it draws above every destination;
        // its bottom padding is the bottom sheet default window insets plus 110 dp.
        SnackbarHost(
            hostState = snackbarHostState,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .windowInsetsPadding(
                    BottomSheetDefaults.windowInsets.add(WindowInsets(bottom = 110.dp))
                )
        )
    }
}

/**
 * Pops every entry up to and including the graph's own id, which removes the start destination
 * too, so the route being opened becomes the only entry and back from it leaves the graph.
 * restoreState = false keeps any state saved for that route from being restored. Example: with
 * Overview, Settings, Theme on the stack, navigateToHome leaves one new Overview.
 */
private fun androidx.navigation.NavOptionsBuilder.clearAllRoutesFromHome(controller: NavHostController) {
    popUpTo(controller.graph.id) { inclusive = true }
    launchSingleTop = true
    restoreState = false
}

/**
 * Replaces currentRoute with the new destination only when a destination of currentRoute's class
 * is on top and another entry lies beneath it. Example: with Overview, Stats on the stack,
 * navigateToNotes pops Stats and gives Overview, Notes. With Stats alone on the stack, nothing is
 * popped and Notes goes above it.
 */
private fun androidx.navigation.NavOptionsBuilder.clearCurrentRouteIfOpen(
    controller: NavHostController,
    currentRoute: Any,
) {
    // The check compares route classes, so any instance of that route type matches, and == true
    // turns a null current destination into false.
    val hasCurrentRoute = controller.currentDestination?.hasRoute(currentRoute::class) == true
    // The previousBackStackEntry guard keeps the inclusive pop from removing the only entry on the
    // stack.
    if (hasCurrentRoute && controller.previousBackStackEntry != null) {
        popUpTo(currentRoute) { inclusive = true }
    }
    launchSingleTop = true
}

/**
 * Public so code outside this file can apply the same full reset inside its own navigate builder,
 * since clearAllRoutesFromHome is private.
 */
fun androidx.navigation.NavOptionsBuilder.wipeBackStackAndNavigatePopUpUntilNewRoute(controller: NavHostController) {
    clearAllRoutesFromHome(controller)
}

/**
 * Performs the same reset to the overview as navigateToHome, but takes the controller as a
 * parameter instead of a receiver.
 */
fun navigateHome(controller: NavHostController) {
    controller.navigate(OverviewSubRoute) {
        clearAllRoutesFromHome(controller)
    }
}

fun NavHostController.navigateToHome() {
    navigate(OverviewSubRoute) {
        clearAllRoutesFromHome(this@navigateToHome)
    }
}

/**
 * As with the other full-reset helpers, the plan list becomes the only entry, so repeated switches
 * between these targets never build up history.
 */
fun NavHostController.navigateToPlanListSubRoute() {
    navigate(PlanListSubRoute) {
        clearAllRoutesFromHome(this@navigateToPlanListSubRoute)
    }
}

fun NavHostController.navigateToOverview() {
    navigate(OverviewSubRoute) {
        clearAllRoutesFromHome(this@navigateToOverview)
    }
}

fun NavHostController.navigateToCalendarSubRoute() {
    navigate(CalendarSubRoute) {
        clearAllRoutesFromHome(this@navigateToCalendarSubRoute)
    }
}

/**
 * Stats becomes the sole entry; navigateToNotes then replaces Stats with Notes when Stats is on
 * top, so back from Notes leaves the graph.
 */
fun navigateToStats(controller: NavHostController) {
    controller.navigate(StatsSubRoute) {
        clearAllRoutesFromHome(controller)
    }
}

fun navigateToNotes(controller: NavHostController) {
    controller.navigate(NotesSubRoute) {
        clearCurrentRouteIfOpen(controller, StatsSubRoute)
    }
}

/**
 * Called from the editor defaults page. When that page is on top with an entry below it, mood
 * setup takes its place, so back from mood setup skips the defaults page.
 */
fun navigateToMoodSetup2(controller: NavHostController) {
    controller.navigate(MoodSetup2Route) {
        clearCurrentRouteIfOpen(controller, EditorDefaultsPageSubroute)
    }
}

private fun NavHostController.navigateToQuotes() {
    navigate(QuotesSubRoute) {
        clearAllRoutesFromHome(this@navigateToQuotes)
    }
}

/**
 * Reached from the achievements See all option; the list becomes the sole entry, so back from it
 * leaves the graph instead of returning to achievements.
 */
private fun NavHostController.navigateToAchievementsList() {
    navigate(AchievementsListSubroute) {
        clearAllRoutesFromHome(this@navigateToAchievementsList)
    }
}

/**
 * Unlike the reset helpers, this keeps the existing stack: launchSingleTop prevents a second
 * premium entry when one is already on top, and restoreState = true lets the navigator restore any
 * state saved earlier for this route.
 */
private fun NavHostController.navigatePremium() {
    navigate(PremiumScreenRouteClass) {
        launchSingleTop = true
        restoreState = true
    }
}

/**
 * Navigates to the theme route and clears the stack like the other reset
 * helpers.
 */
private fun NavHostController.navigateToThemeSubRoute() {
    navigate(ThemeSubRoute) {
        clearAllRoutesFromHome(this@navigateToThemeSubRoute)
    }
}

private fun NavHostController.navigateToBackupAndRestore() {
    navigate(BackupRestoreSubRoute) {
        clearAllRoutesFromHome(this@navigateToBackupAndRestore)
    }
}

private fun NavHostController.navigateToPrivacyPreferences() {
    navigate(PrivacyPrefs) {
        clearAllRoutesFromHome(this@navigateToPrivacyPreferences)
    }
}

private fun NavHostController.navigateToDefaultMoods() {
    navigate(EditorSetupSubroute) {
        clearAllRoutesFromHome(this@navigateToDefaultMoods)
    }
}

private fun NavHostController.navigateToPremiumScreen() {
    navigate(Premium2Routes) {
        clearAllRoutesFromHome(this@navigateToPremiumScreen)
    }
}

private fun NavHostController.navigateToOthersPage() {
    navigate(SettingsSubRoute) {
        clearAllRoutesFromHome(this@navigateToOthersPage)
    }
}

private fun NavHostController.navigateToSettingsSubRoute() {
    navigate(SettingsSubRoute) {
        clearAllRoutesFromHome(this@navigateToSettingsSubRoute)
    }
}
