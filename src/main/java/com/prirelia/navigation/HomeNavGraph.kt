/*
 * Builds the app's root Compose navigation host and the NavController helpers its screens use to
 * move between destinations. CyveNixNavGraph picks the first screen from onboarding, passcode and
 * lock state, then registers the home graph, the quiz graph, and the onboarding and editor graphs.
 * Screens never get the controller itself, only lambdas that call navigate or popBackStack, either
 * directly or through the extension helpers below. Most of those helpers set launchSingleTop. The
 * MutableState flags are passed into Home unchanged, so Home and the caller read and write the
 * same values.
 */
package com.prirelia.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import androidx.navigation.toRoute
import app.di.KoinHolder
import org.koin.core.component.get
import app.model.AudioInfo
import app.ads.EntryEditorViewModel
import onboarding.DayNoteOnBoardingState
import passcode.PasscodeMode
import security.AppLock
import theme.AppTheme


/**
 * The four Boolean flags are MutableState holders, so writes made inside Home reach whoever
 * created them. navHostController defaults to a remembered controller, so a caller that needs to
 * navigate from outside this host must pass its own.
 */
@Composable
fun CyveNixNavGraph(
    navHostController: NavHostController = rememberNavController(),
    cyveNixOnBoardingState: DayNoteOnBoardingState,
    snackbarHostState: SnackbarHostState,
    appTheme: AppTheme,
    initFaceVerify: MutableState<Boolean>,
    openPasscodeFragment: MutableState<Boolean>,
    editWidget: MutableState<Boolean>,
    proModalOpen: MutableState<Boolean>,
    paddingValues: PaddingValues,
    slideTransitionModifier: Modifier,
    slideTransitionModifierSecondary: Modifier,
) {
    // startDestination is computed on composition from the current onboarding state and
    // AppLock.isUnlocked. The same slide-up pair is used for push and pop on every destination
    // that sets no transitions of its own.
    NavHost(
        navController = navHostController,
        startDestination = startDestination(cyveNixOnBoardingState),
        enterTransition = { slideUpEnter() },
        exitTransition = { slideUpExit() },
        popEnterTransition = { slideUpEnter() },
        popExitTransition = { slideUpExit() }
    ) {
        // Navigating to HomeNavigation, as startDestination's last branch and navigateToHome do,
        // lands on Home because Home is this nested graph's start.
        navigation<HomeNavigation>(startDestination = Home) {
            homeDestinations(
                navHostController, appTheme, snackbarHostState, initFaceVerify, openPasscodeFragment, editWidget,
                proModalOpen, slideTransitionModifier, slideTransitionModifierSecondary
            )
            // Here `this` is the HomeNavigation builder, not the root one.
            settingsGraph(navHostController, this)
            tagsGraph(navHostController, this)
        }
        // The other destinations startDestination() can give, and the graphs home navigates to.
        navigation<QuizOb>(startDestination = Name) { quizsNavGraph(navHostController) }
        // The second argument is resolved from Koin through KoinHolder, typed by that parameter,
        // each time this builder block runs.
        onboardingNavGraph(navHostController, KoinHolder.get(), snackbarHostState)
        // The editor graph is built on the root builder, so the EditorNav targets used by Home,
        // GuidedWriting and navigateToEntryEditor resolve from here.
        editorGraph(appTheme, navHostController, this)
    }
}

/** The home graph's destinations (also the root host's, through homeNavGraph). */
fun NavGraphBuilder.homeDestinations(
    navHostController: NavHostController,
    appTheme: AppTheme,
    snackbarHostState: SnackbarHostState,
    initFaceVerify: MutableState<Boolean>,
    openPasscodeFragment: MutableState<Boolean>,
    editWidget: MutableState<Boolean>,
    proModalOpen: MutableState<Boolean>,
    slideTransitionModifier: Modifier,
    slideTransitionModifierSecondary: Modifier,
) {
            // Home is the hub: every callback below turns a tap into one navigate call. Some go
            // through helpers, which add single-top; others call navigate directly, which pushes a
            // new entry each time.
            composable<Home> {
                Home(
                    appTheme = appTheme,
                    snackbarHostState = snackbarHostState,
                    initFaceVerify = initFaceVerify,
                    openPasscodeFragment = openPasscodeFragment,
                    editWidget = editWidget,
                    proModalOpen = proModalOpen,
                    slideTransitionModifier = slideTransitionModifier,
                    slideTransitionModifierSecondary = slideTransitionModifierSecondary,
                    toPremiumScreen = { navHostController.navigate(PremiumNavigation(false)) },
                    toSettingsScreen = { navHostController.navigateToSettings() },
                    toThemeScreen = { navHostController.navigate(Theme) },
                    toTagManageScreen = { navHostController.navigateToTagManagement() },
                    toEntryTagEditScreen = { entryId: Int, tagIds: ArrayList<Int> ->
                        navHostController.navigateToEntryTagEdit(
                            entryId,
                            tagIds
                        )
                    },
                    toEntryReadScreen = { entryId ->
                        navHostController.navigate(EntryRead(entryId))
                    },
                    toOnThisDayScreen = { navHostController.navigate(OnThisDay) },
                    toNewEntryScreen = {
                        navHostController.navigate(EditorNav()) {
                            // If EditorNav is already on top, a second tap reuses that entry
                            // instead of stacking another editor.
                            launchSingleTop = true
                        }
                    },
                    toGuidedWritingScreen = { navHostController.navigateToGuidedWriting() },
                    toTags = { navHostController.navigateToTagManagement() },
                    toSearch = { navHostController.navigateToSearch() },
                    toGallery = { navHostController.navigateToGallery() },
                    toCalendar = { navHostController.navigate(Calendar) },
                    toStats = { navHostController.navigate(Stats) },
                    toAchievement = { navigateToAchievement(navHostController) },
                    toPrivacy = { navHostController.navigateToPrivacyPrefs() },
                    toIntruders = { navHostController.navigateToIntruders() },
                    toAtt = { navHostController.navigate(ATTPermissionScreen) }
                )
            }

            // Reached from Home, Settings and Achievement with plain navigate, and from
            // navigateToTheme with single-top.
            composable<Theme> {
                // navHostController::popBackStack binds the no-argument overload; its Boolean
                // result is dropped by the callback.
                ThemeScreen(
                    appTheme = appTheme,
                    onPreviousClick = navHostController::popBackStack,
                    toPremium = { navHostController.navigate(PremiumNavigation(false)) }
                )
            }

            // PrivacyPrefs and Intruders link to each other and to SetPasswordSubroute with plain
            // navigate, so moving back and forth grows the back stack.
            composable<PrivacyPrefs> {
                PrivacyPrefsScreen(
                    snackbarHostState = snackbarHostState,
                    onPreviousClick = navHostController::popBackStack,
                    toIntruders = { navHostController.navigate(Intruders) },
                    toSetPassword = { navHostController.navigate(SetPasswordSubroute) }
                )
            }

            composable<Intruders> {
                IntrudersScreen(
                    onPreviousClick = navHostController::popBackStack,
                    toSetPassword = { navHostController.navigate(SetPasswordSubroute) }
                )
            }

            // Reached from Settings, and from navigateToImport with single-top.
            composable<BackUpRestore> {
                BackUpRestoreScreen(
                    snackbarHostState = snackbarHostState,
                    onPreviousClick = navHostController::popBackStack
                )
            }

            // This navigateToPrivacyPrefs lambda calls plain navigate, without the single-top
            // option that the extension helper of the same name adds.
            composable<Export>{  Export(
                onPreviousClick = navHostController::popBackStack,
                toPremium = { navHostController.navigate(PremiumNavigation(false)) },
                navigateToPrivacyPrefs = { navHostController.navigate(PrivacyPrefs) }
            ) }

            // navigateToSettings targets SettingsNavigation, so the user lands on Settings, the
            // start of this nested graph.
            navigation<SettingsNavigation>(startDestination = Settings) {
                composable<Settings> {
                    // Export is the only target here opened through a single-top helper; every
                    // other link from Settings uses plain navigate.
                    SettingsScreen(
                        onPreviousClick = navHostController::popBackStack,
                        toEditorDefaults = { navHostController.navigate(EditorDefaults) },
                        toPrivacyPrefs = { navHostController.navigate(PrivacyPrefs) },
                        toReminder = { navHostController.navigate(Reminder) },
                        toTagManagement = { navHostController.navigate(TagManagement) },
                        toQuotes = { navHostController.navigate(Quotes) },
                        toPremium = { navHostController.navigate(PremiumNavigation(false)) },
                        toDefaultFonts = { navHostController.navigate(DefaultFonts) },
                        toDefaultBackgrounds = { navHostController.navigate(DefaultBackgrounds) },
                        toDefaultMoodSet = { navHostController.navigate(DefaultMoodSet) },
                        toBackUpRestore = { navHostController.navigate(BackUpRestore) },
                        toTheme = { navHostController.navigate(Theme) },
                        toExport = { navHostController.navigateToExport() }
                    )
                }
                // DefaultFonts, DefaultBackgrounds and DefaultMoodSet share one shape: back, plus
                // a link to the premium screen with argument false.
                composable<DefaultFonts> {
                    DefaultFontsScreen(
                        onPreviousClick = navHostController::popBackStack,
                        toPremium = { navHostController.navigate(PremiumNavigation(false)) }
                    )
                }
                composable<DefaultBackgrounds> {
                    DefaultBackgroundsScreen(
                        onPreviousClick = navHostController::popBackStack,
                        toPremium = { navHostController.navigate(PremiumNavigation(false)) }
                    )
                }
                composable<DefaultMoodSet> {
                    DefaultMoodSetScreen(
                        onPreviousClick = navHostController::popBackStack,
                        toPremium = { navHostController.navigate(PremiumNavigation(false)) }
                    )
                }
            }

            // Opened from Settings, and also by navigateToGallery.
            composable<Quotes> {
                QuotesScreen(
                    onPreviousClick = navHostController::popBackStack,
                    toQuoteNotificationTimes = { navHostController.navigate(QuoteNotificationTimesSubroute) }
                )
            }

            // These match the host-wide enter and exit transitions set on NavHost.
            composable<Search>(
                enterTransition = { slideUpEnter() },
                exitTransition = { slideUpExit() }
            ) {
                Search(
                    onPreviousClick = navHostController::popBackStack,
                    navigateToEntryReading = { id -> navHostController.navigateToEntryRead(id) }
                )
            }

            // Picking a date or changing month is handed to onCalendarDateSelected and
            // onCalendarMonthChanged, which receive the controller and decide for themselves
            // whether to navigate.
            composable<Calendar> {
                CalendarScreen(
                    onPreviousClick = navHostController::popBackStack,
                    navigateToEntryRead = { id -> navHostController.navigateToEntryRead(id) },
                    navigateToEditor = { date -> onCalendarDateSelected(navHostController, date) },
                    onMonthChanged = { month -> onCalendarMonthChanged(navHostController, month) }
                )
            }

            // Unlike most screens here, Stats opens premium through navigateToPremium, so a second
            // tap does not stack a second premium screen.
            composable<Stats> { Stats(  appTheme = appTheme,
                onArrowPreviousClick = navHostController::popBackStack,
                toGuidedWriting = { navHostController.navigateToGuidedWriting() },
                toAchievement = { navigateToAchievement(navHostController) },
                toPremium = { navHostController.navigateToPremium() },
            ) }

            // Reached via navigateToGuidedWriting from Home and Stats.
            composable<GuidedWriting>{  GuidedWriting(
                onPreviousClick = navHostController::popBackStack,
                // The id is the prompt's: a new entry starts with that prompt.
                onContinueWritingClick = { id -> navHostController.navigate(EditorNav(guidedWritingId = id)) }
            ) }

            // navigateToAchievement is called as a plain function that takes the controller, not
            // as an extension.
            composable<Achievement>{  Achievement(  onPreviousClick = navHostController::popBackStack,
                toPremium = { navHostController.navigateToPremium() },
                toTheme = { navHostController.navigate(Theme) },
                toReminder = { navHostController.navigate(Reminder) },
                toTags = { navHostController.navigateToTagManagement() }
            ) }

            // Each entry tapped here pushes EntryRead without single-top.
            composable<OnThisDay> {  OnThisDay(
                onPreviousClick = navHostController::popBackStack,
                navigateToEntryRead = { id -> navHostController.navigateToEntryRead(id) }
            ) }

            composable<EntryRead> {

                // toRoute rebuilds the typed route from the entry's arguments. For example,
                // navigate(EntryRead(42)) gives entryId 42.
                val entryId = it.toRoute<EntryRead>().id
                // Both edit callbacks open the editor through navigateToEntryEditor. The three
                // Boolean flags are fixed for this route: editing allowed, text selectable, and
                // premium rules applied.
                EntryReading(
                    id = entryId,
                    appTheme = appTheme,
                    onPreviousClick = navHostController::popBackStack,
                    navigateToEditor = { id -> navHostController.navigateToEntryEditor(id) },
                    createEditLastEntry = { lastEntryId -> navHostController.navigateToEntryEditor(lastEntryId) },
                    noEdit = false,
                    selectable = true,
                    onNavigateToPaywall = { navHostController.navigate(PremiumNavigation(false)) },
                    onOpenMediaPreview = { isVideo: Boolean, absPath: String ->
                        navHostController.navigateToMediaPreview(
                            isVideo,
                            sourcePath = absPath
                        )
                    },
                    entryThatNeedsNoPremium = false
                )
            }
            // This string-route destination uses the two-argument composable overload defined at
            // the end of this file. Its arguments arrive in the route string that
            // navigateToMediaPreview builds.
            composable(MediaPreviewNavigation.route, MediaPreviewScreen)
}

fun NavController.startString(appState: DayNoteOnBoardingState) {
    startDestination(appState)
}

// Onboarding first, then the passcode check when a passcode is set and the app is still locked.
fun startDestination(obState: DayNoteOnBoardingState): Any {
    // The first matching branch wins, so an unfinished onboarding goes to Welcome whatever the
    // passcode settings are.
    return when {
        !obState.isOnBoardingCompleted -> Welcome
        // Example: onboarding done, passcode 4821, isPasscodeEnabled true and isUnlocked false
        // gives Passcode(VERIFY code, false). With isUnlocked true, the same state gives
        // HomeNavigation.
        obState.passcode != -1 && obState.isPasscodeEnabled && !AppLock.isUnlocked.value -> Passcode(
            PasscodeMode.VERIFY.code,
            false
        )
        else -> HomeNavigation
    }
}

// Keeps a single copy of the target and saves/restores the state of the start destination.
fun NavController.navigateToTopLevelDestination(target: Any) {
    navigate(target) {
        launchSingleTop = true
        restoreState = true
        // findStartDestination follows nested graphs down to a real screen; with HomeNavigation as
        // start that is Home. Entries above it are popped, but the start entry itself stays.
        popUpTo(graph.findStartDestination().id) {
            // Together with restoreState, switching away and back to a target brings back that
            // target's saved state instead of a fresh one.
            saveState = true
        }
    }
}

/**
 * The caller supplies every option, for example popUpTo to clear onboarding screens, because this
 * helper adds none of its own.
 */
fun NavController.navigateToHome(navOptions: NavOptionsBuilder.() -> Unit) {
    navigate(HomeNavigation, navOptions)
}

fun NavController.navigateToSearch() {
    navigate(Search) {
        launchSingleTop = true
    }
}

fun NavController.navigateToPrivacyPrefs() {
    navigate(PrivacyPrefs) {
        launchSingleTop = true
    }
}


fun NavController.navigateToGuidedWriting() {
    navigate(GuidedWriting) {
       // This does the same as writing launchSingleTop = true inline, as the other helpers do.
       setSingleTopOptions(this)
    }
}


/**
 * Only entryId is set. Home's new-entry button uses EditorNav() with its defaults, and
 * GuidedWriting sets guidedWritingId instead.
 */
fun NavController.navigateToEntryEditor(entryId: Int) {
    navigate(EditorNav(entryId = entryId)) {
        launchSingleTop = true
    }
}

/**
 * This only stores the audio on the view model as pending; the controller receiver is never used
 * and the back stack is untouched.
 */
fun NavController.saveAudioRecord(viewModel: EntryEditorViewModel, audioInfo: AudioInfo) {
    viewModel.setPendingAudio(audioInfo)
}

fun NavController.navigateToOnThisDay() {
    navigate(OnThisDay)
}

/**
 * No single-top here, so opening entry 7 from entry 3's screen stacks a second EntryRead, and back
 * returns to entry 3.
 */
fun NavController.navigateToEntryRead(entryId: Int) {
    navigate(EntryRead(entryId))
}

fun NavController.navigateToTagManagement() {
    navigate(TagManagement) {
        launchSingleTop = true
    }
}

fun NavController.navigateToSettings() {
    navigate(SettingsNavigation) {
        launchSingleTop = true
    }
}

/**
 * The premium screen is always opened with argument false from these helpers and from every screen
 * in this graph.
 */
fun NavController.navigateToPremium() {
    navigate(PremiumNavigation(false)) {
        launchSingleTop = true
    }
}

fun NavController.navigateToIntruders() {
    navigate(Intruders) {
        launchSingleTop = true
    }
}

fun NavController.navigateToExport() {
    navigate(Export) {
        launchSingleTop = true
    }
}

/**
 * Despite its name, this opens BackUpRestore, the same screen Settings reaches.
 */
fun NavController.navigateToImport() {
    navigate(BackUpRestore) {
        launchSingleTop = true
    }
}


fun NavController.navigateToDefaultFonts() {
    navigate(DefaultFonts) {
        launchSingleTop = true
    }
}

fun NavController.navigateToDefaultBackgrounds() {
    navigate(DefaultBackgrounds) {
        launchSingleTop = true
    }
}

fun NavController.navigateToDefaultMoodSet() {
    navigate(DefaultMoodSet) {
        launchSingleTop = true
    }
}


fun NavController.navigateToTheme() {
    navigate(Theme) {
        launchSingleTop = true
    }
}

fun NavController.navigateToMediaPreview(doesNoteContainVideo: Boolean, sourcePath: String) {
    // Each NavArgument pairs a key constant with its value. appendArgs turns them into the route
    // string that is matched against MediaPreviewNavigation.route.
    navigate(MediaPreviewNavigation.appendArgs(args =
        arrayOf(
            NavArgument(key = doesContainVideoNavArg, value = doesNoteContainVideo),
            NavArgument(key = sourceUriNavArg, value = sourcePath)
        ))
    )
}



fun NavController.navigateToGallery() {
    // This targets Quotes, the same destination as the Settings screen's toQuotes, and adds no
    // single-top option.
    navigate(Quotes)
}

val startComposableDestinationNavArg = "startDestination"


fun NavController.navigateToStats(){
    navigate(Stats){
        launchSingleTop = true
    }
}

/**
 * The builder is changed in place; apply's return value is discarded, so callers must pass the
 * builder of the navigate call they are configuring.
 */
fun setSingleTopOptions(navOptionsBuilder: NavOptionsBuilder) {
    navOptionsBuilder.apply {
        launchSingleTop = true
    }
}


/**
 * Each back stack entry for this string route renders through screenContract.Content, which
 * receives the entry and its destination. With no transitions given, the host's defaults apply.
 */
fun NavGraphBuilder.composable(
    route: String,
    screenContract: ComposableScreen
): Unit = composable(
    route = route,
    content = { backStackEntry ->
        screenContract.Content(navBackStackEntry = backStackEntry, destination = backStackEntry.destination)
    }
)


/**
 * Only enter and exit are set here; pop transitions are left to the library's defaults.
 */
fun NavGraphBuilder.composable(
    route: String,
    screenContract: ComposableScreen,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
): Unit = composable(
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    content = { backStackEntry ->
        screenContract.Content(navBackStackEntry = backStackEntry, destination = backStackEntry.destination)
    },
    route = route
)


/**
 * All four transitions are passed through, so this destination overrides every host-level
 * transition.
 */
fun NavGraphBuilder.composable(
    route: String,
    screenContract: ComposableScreen,
    enterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    exitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition,
    popEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition,
    popExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition
): Unit = composable(
    enterTransition = enterTransition,
    exitTransition = exitTransition,
    content = { backStackEntry ->
        screenContract.Content(navBackStackEntry = backStackEntry, destination = backStackEntry.destination)
    },
    route = route,
    popEnterTransition = popEnterTransition,
    popExitTransition = popExitTransition
)
