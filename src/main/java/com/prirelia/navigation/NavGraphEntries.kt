/*
 * Holds composable destination bodies, each adapting a back stack entry to one screen. Each one
 * resolves its view model, sometimes scoped to a parent graph's entry (the quiz or premium graph),
 * reads any saved-state argument, and wires the screen's callbacks to navigation functions that
 * take the controller. No state is kept here beyond remembered parent entries; everything else is
 * passed through.
 */
package com.prirelia.navigation

import a9.CyveNixPremiumScreen
import a9.PremiumViewModel
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import b9.StartFreeTrialScreen
import app.ui.stats.StatsScreen
import e8.PrePermissionScreen
import f8.BuildUpDiaryScreen
import theme.AppTheme
import quiz.GenderScreen
import quiz.GenderViewModel
import ja.ThemeSelectionScreen
import oa.CalendarScreen
import org.koin.compose.viewmodel.koinViewModel
import app.ui.home.HomeScreen
import app.ui.home.HomeViewModel

/**
 * getBackStackEntry throws if QuizOb is not on the back stack, so this destination must sit inside
 * the quiz graph. The remembered entry is looked up once per composition.
 */
@Composable
private fun AnimatedContentScope.genderEntry(
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // The gender view model is shared across the quiz graph.
    val quizEntry = remember { controller.getBackStackEntry(QuizOb::class) }
    val viewModel = koinViewModel<GenderViewModel>(viewModelStoreOwner = quizEntry)
    // Continuing moves on to the motivation step.
    GenderScreen(viewModel, { navigateToMotivation(controller) })
}

/**
 * The screen's two results, a new-journal choice and reminders, go together to
 * onBuildUpDiaryResult.
 */
@Composable
private fun AnimatedContentScope.buildUpDiaryEntry(
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    BuildUpDiaryScreen { newJournal, reminders ->
        onBuildUpDiaryResult(controller, newJournal, reminders)
    }
}

/**
 * Scopes PremiumViewModel to the PremiumNavigation graph entry, so this screen and the free-trial
 * screen share one instance.
 */
@Composable
internal fun AnimatedContentScope.premiumEntry(
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // Looked up again only when the controller changes; PremiumNavigation must be on the back
    // stack.
    val premiumBackStackEntry = remember(controller) { controller.getBackStackEntry(PremiumNavigation::class) }
    // The parameters lambda is used only when the view model is first created for this owner.
    // Whichever of this screen or the free-trial screen comes first therefore decides its
    // parameters.
    val viewModel = koinViewModel<PremiumViewModel>(
        viewModelStoreOwner = premiumBackStackEntry,
        parameters = { entryParameters(premiumBackStackEntry) }
    )
    // Callbacks in order: a purchase result, back, routing by ATT status, and opening the free
    // trial.
    CyveNixPremiumScreen(
        viewModel,
        { onPremiumResult(controller, it) },
        { popBack(controller) },
        { routeByAttStatus(controller) },
        { navigateToFreeTrial(controller) }
    )
}

/**
 * Shares the premium graph's PremiumViewModel, but passes stateParameters, which take effect only
 * if this screen creates it.
 */
@Composable
internal fun AnimatedContentScope.startFreeTrialEntry(
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    val premiumBackStackEntry = remember(controller) { controller.getBackStackEntry(PremiumNavigation::class) }
    val viewModel = koinViewModel<PremiumViewModel>(
        viewModelStoreOwner = premiumBackStackEntry,
        parameters = { stateParameters(premiumBackStackEntry) }
    )
    // Whether this screen was reached from the onboarding flow.
    val fromOb = backStackEntry.savedStateHandle.get<Boolean>("fromOb") ?: false
    // The first callback uses fromOb, which defaults to false when the key is absent, to choose
    // between premium and popping back.
    StartFreeTrialScreen(
        viewModel,
        { premiumOrPop(fromOb, controller) },
        { onFreeTrialConfirmed(controller, it) },
        { onFreeTrialDismissed(controller, it) }
    )
}

@Composable
internal fun AnimatedContentScope.prePermissionEntry(
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // Finishing this screen ends onboarding.
    PrePermissionScreen { finishOnboarding(controller) }
}

/**
 * Passes the four shared boolean states, the snackbar host and both modifiers straight through to
 * HomeScreen.
 */
@Composable
private fun AnimatedContentScope.homeEntry(
    theme: AppTheme?,
    controller: NavHostController,
    firstSharedState: MutableState<Boolean>,
    secondSharedState: MutableState<Boolean>,
    thirdSharedState: MutableState<Boolean>,
    fourthSharedState: MutableState<Boolean>,
    snackbarHostState: SnackbarHostState,
    modifier: Modifier,
    innerModifier: Modifier,
    backStackEntry: NavBackStackEntry
) {
    val viewModel = koinViewModel<HomeViewModel>()
    // This is null when no theme change has been placed in this entry's saved state.
    val themeIdToChange = backStackEntry.savedStateHandle.get<Int>("themeIdToChange")
    // The arguments are positional, so their order must match HomeScreen's parameter order.
    HomeScreen(
        theme,
        viewModel,
        themeIdToChange,
        { onThemeIdChanged(controller, it) },
        { navigateToOnThisDay(controller) },
        { navigateToThemeFromHome(controller) },
        { navigateToIntrudersFromHome(controller) },
        { navigatePremiumGate(controller) },
        { navigateToEditor(controller) },
        { navigatePrivacy(controller) },
        { navigateToAchievementFromHome(controller) },
        { navigateToAttPermission(controller) },
        firstSharedState,
        secondSharedState,
        thirdSharedState,
        fourthSharedState,
        snackbarHostState,
        modifier,
        innerModifier
    )
}

@Composable
private fun AnimatedContentScope.themeSelectionEntry(
    theme: AppTheme?,
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // The trailing lambda receives the chosen theme id; back and premium each have their own
    // route.
    ThemeSelectionScreen(
        theme = theme,
        onBack = { navigateBackFromTheme(controller) },
        onPremium = { navigateToPremiumFromTheme(controller) }
    ) { themeId ->
        onThemeSelected(controller, themeId)
    }
}

@Composable
private fun AnimatedContentScope.calendarEntry(
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // Month changes and date taps are both routed through the controller.
    CalendarScreen(
        onMonthChanged = { onCalendarMonthChanged(controller, it) }
    ) { selectedDate ->
        onCalendarDateSelected(controller, selectedDate)
    }
}

@Composable
private fun AnimatedContentScope.statsEntry(
    theme: AppTheme?,
    controller: NavHostController,
    backStackEntry: NavBackStackEntry
) {
    // A null theme falls back to VIVID_HARMONY.
    StatsScreen(
        theme = theme ?: AppTheme.VIVID_HARMONY,
        onGuidedWriting = { navigateToGuidedWriting(controller) },
        onAchievement = { navigateToAchievement(controller) }
    ) {
        // The trailing lambda opens the default premium screen.
        navigateToPremiumDefault(controller)
    }
}
