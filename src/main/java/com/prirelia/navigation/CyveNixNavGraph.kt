/*
 * Builds the app's navigation host. It picks the start route from the onboarding state and
 * registers the welcome and passcode onboarding screens, a nested quiz graph, and the editor,
 * about, settings and tags graphs. It also supplies the navigate helpers that screens receive as
 * click handlers. Each onboarding step moves forward by pushing the next route, and every route
 * registered here slides over 500 ms in the same direction for enter, exit and both pop
 * transitions. The quiz steps share one GenderViewModel owned by the QuizOb back-stack entry, and
 * a Koin scope loader ties a scope's life to composition.
 */
package com.prirelia.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import action.ActionArgument
import calendar.CalendarDate
import filter.FilterButtonState
import intro.OnBoardingContainerScreen
import onboarding.DayNoteOnBoardingState
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import quiz.AgeScreen
import quiz.GenderScreen
import quiz.GenderViewModel
import quiz.MotivationScreen
import quiz.NameScreen
import theme.AppTheme
import welcome.WelcomeScreen

/**
 * The controller defaults to one remembered for this composition. A caller that must navigate from
 * outside the host passes its own.
 */
@Composable
fun CyveNixNavGraph(
    controller: NavHostController = rememberNavController(),
    cyveNixOnBoardingState: DayNoteOnBoardingState,
    snackbarHostState: SnackbarHostState,
    appTheme: AppTheme?,
    showDateFilter: MutableState<Boolean>,
    showFilterButton: MutableState<FilterButtonState>,
    toBeDeletedListIds: MutableState<List<Int>>,
    onCloseContextualMode: MutableState<Boolean>,
    paddingValues: PaddingValues,
    dateFilterButtonModifier: Modifier,
    premiumButtonModifier: Modifier,
) {
    // The start route comes from startDestination applied to cyveNixOnBoardingState, so the first
    // screen shown depends on that state.
    NavHost(
        navController = controller,
        startDestination = startDestination(cyveNixOnBoardingState)
    ) {
        // The pop transitions reuse the forward slides, so going back also moves content leftward
        // instead of reversing the direction.
        composable<WelcomeOB>(
            enterTransition = { slideInFromLeft() },
            exitTransition = { slideOutToLeft() },
            popEnterTransition = { slideInFromLeft() },
            popExitTransition = { slideOutToLeft() },
        ) {
            // Keyed on controller, the lambda stays the same instance across recompositions, so
            // WelcomeScreen is not handed a fresh callback on each pass. A new controller yields a
            // new lambda.
            val onClick = remember(controller) { {
                navigateToPassCodeOnBoarding(controller)
            } }
            WelcomeScreen(
                onDone = onClick,
                snackbarHostState = snackbarHostState
            )
        }
        composable<PasscodOnBoarding>(
            enterTransition = { slideInFromLeft() },
            exitTransition = { slideOutToLeft() },
            popEnterTransition = { slideInFromLeft() },
            popExitTransition = { slideOutToLeft() },
        ) {
            // Leaving the passcode step enters the nested quiz graph, which opens on its start
            // destination, Name.
            val onClick = remember(controller) { {
                navigateToQuiz(controller)
            } }
            OnBoardingContainerScreen(
                onClick = onClick
            )
        }
        // The quiz steps live in a nested graph so they can share one view model.
        navigation<QuizOb>(startDestination = Name::class) {
            // Routes are added to this nested builder, not the outer one, so the quiz entries sit
            // under the QuizOb entry that owns their shared view model.
            addCyveNixRoutes(
                controller = controller,
                navGraph = this
            )
        }
        // A null appTheme falls back to DefaultTheme, so the editor graph always receives a theme.
        editorGraph(
            appTheme = appTheme ?: DefaultTheme,
            controller = controller,
            navGraph = this
        )

        aboutGraph(controller = controller, navGraph = this)

        settingsGraph(controller = controller, navGraph = this)

        tagsGraph(controller = controller, navGraph = this)
    }

}

// addCyveNixRoutes: registers the quiz steps; each step uses the view model of the QuizOb graph entry.
internal fun addCyveNixRoutes(
    controller: NavHostController,
    navGraph: NavGraphBuilder
){
    navGraph.composable<Name>(
        enterTransition = { slideInFromLeft() },
        exitTransition = { slideOutToLeft() },
        popEnterTransition = { slideInFromLeft() },
        popExitTransition = { slideOutToLeft() },
    ) {
        // remember has no keys, so the QuizOb entry is looked up once per composition of this
        // entry. getBackStackEntry throws IllegalArgumentException if QuizOb is not on the back
        // stack.
        val ownerEntry = remember { controller.getBackStackEntry<QuizOb>() }
        // Using the parent entry as owner makes Koin return the same GenderViewModel to Name, Age,
        // Gender and Motivation. Answers given on one step are still there on the next, and the
        // instance is cleared when QuizOb is popped.
        val viewModel = koinViewModel<GenderViewModel>(
            viewModelStoreOwner = ownerEntry
        )
        val onClick = remember(controller) { {
            navigateToAge(controller)
        } }
        NameScreen(viewModel, onClick)
    }
    navGraph.composable<Age>(
        enterTransition = { slideInFromLeft() },
        exitTransition = { slideOutToLeft() },
        popEnterTransition = { slideInFromLeft() },
        popExitTransition = { slideOutToLeft() },
    ) {
        val ownerEntry = remember { controller.getBackStackEntry<QuizOb>() }
        val viewModel = koinViewModel<GenderViewModel>(
            viewModelStoreOwner = ownerEntry
        )
        val onClick = remember(controller) { {
            navigateToGender(controller)
        } }
        AgeScreen(viewModel, onClick)
    }
    // The steps run Name → Age → Gender → Motivation, each pushing the next with its navigate
    // helper.
    navGraph.composable<Gender>(
        enterTransition = { slideInFromLeft() },
        exitTransition = { slideOutToLeft() },
        popEnterTransition = { slideInFromLeft() },
        popExitTransition = { slideOutToLeft() },
    ) {
        val ownerEntry = remember { controller.getBackStackEntry<QuizOb>() }
        val viewModel = koinViewModel<GenderViewModel>(
            viewModelStoreOwner = ownerEntry
        )
        val onClick = remember(controller) { {
            navigateToMotivation(controller)
        } }
        GenderScreen(viewModel, onClick)
    }
    navGraph.composable<Motivation>(
        enterTransition = { slideInFromLeft() },
        exitTransition = { slideOutToLeft() },
        popEnterTransition = { slideInFromLeft() },
        popExitTransition = { slideOutToLeft() },
    ) {
        val ownerEntry = remember { controller.getBackStackEntry<QuizOb>() }
        val genderViewModel = koinViewModel<GenderViewModel>(
            viewModelStoreOwner = ownerEntry
        )
        // Motivation is the last quiz step, and navigateAfterMotivation decides where the flow
        // continues.
        val onClick = remember(controller) { {
            navigateAfterMotivation(controller)
        } }
        MotivationScreen(
            genderViewModel = genderViewModel,
            onClick = onClick
        )
    }
}

// navigateToMediaPreview: navigates to the image or video preview screen depending on the media type.
private fun navigateToMediaPreview(controller: NavHostController, isVideo: Boolean, absPath: String){
    // isVideo alone picks the route type. The same absPath goes unchanged into either route as its
    // argument.
    val screen = if (isVideo){
        VideoScreen(absPath = absPath)
    }else{
        ImageScreen(absPath = absPath)
    }
    controller.navigate(screen)
}

// navigateToEditor: opens the editor for a selected date.
internal fun navigateToEditor(controller: NavHostController, date: CalendarDate){
    // date.dateKey() turns the date into the route argument. With launchSingleTop, an editor entry
    // already on top of the stack is reused instead of a second one being stacked.
    controller.navigate(route = EditorNav(date = date.dateKey()), builder = ::setLaunchSingleTopOptions)
}

internal fun navigateToPremium(controller: NavHostController){
    controller.navigate(PremiumNavigation(false))
}

internal fun navigateToGuidedWriting(controller: NavHostController){
    controller.navigate(GuidedWriting)
}

internal fun navigateToEntryPreview(controller: NavHostController){
    controller.navigate(EntryPreview)
}

internal fun navigateToAchievement(controller: NavHostController){
    controller.navigate(Achievement())
}

private fun navigateToQuiz(controller: NavHostController){
    controller.navigate(QuizOb)
}


/**
 * Passed by reference as the options builder for navigate, so its setting applies only to that one
 * navigation call.
 */
private fun setLaunchSingleTopOptions(
    builder: NavOptionsBuilder
) {
    builder.launchSingleTop = true
}

/**
 * tween(500) runs for 500 ms. Sliding towards Left means the incoming content enters from the
 * right edge and moves leftward.
 */
private fun AnimatedContentTransitionScope<*>.slideInFromLeft(): EnterTransition {
    return slideIntoContainer(
        animationSpec = tween(500),
        towards = AnimatedContentTransitionScope.SlideDirection.Left
    )
}

/**
 * Shares its direction and duration with slideInFromLeft, so the outgoing screen leaves past the
 * left edge while the new one follows it in.
 */
private fun AnimatedContentTransitionScope<*>.slideOutToLeft(): ExitTransition {
    return slideOutOfContainer(
        animationSpec = tween(500),
        towards = AnimatedContentTransitionScope.SlideDirection.Left
    )
}

/**
 * Overwrites whatever is stored under the "action" key with the value of ActionArgument.NONE, so
 * later readers of that key see NONE.
 */
internal fun clearActionArgument(handle: SavedStateHandle) {
    handle["action"] = ActionArgument.NONE.value
}

/**
 * Returns the scope remembered for this scopeId and qualifier. Callers must not use it after this
 * composable leaves the composition, because the disposal below closes it.
 */
@Composable
fun CompositionKoinScopeLoader(scopeId: String, scopeQualifier: Qualifier): Scope{
    val scope = rememberPersistentKoinScope(scopeId, scopeQualifier)
    // Keyed on the scope, so a scope replaced after scopeId or scopeQualifier change is closed too,
    // as is the last one when this call leaves the composition.
    DisposableEffect(scope) {
        onDispose { scope.close() }
    }
    return scope
}
