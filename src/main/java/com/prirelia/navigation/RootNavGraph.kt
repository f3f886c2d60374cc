/*
 * Builds the app's root navigation graph with Jetpack Compose Navigation and connects its screens
 * to Koin-provided view models and scopes. CyveNixNavGraph creates the NavHost, then adds a quiz
 * subgraph, the onboarding destinations and the main destinations, passing the one controller, the
 * snackbar host and the icon-style state down to each builder. Destinations inside the editor
 * subgraph use the subgraph's back stack entry as their ViewModelStoreOwner, so view models
 * resolved there are shared by entry writing, preview, drawing and audio recording while that
 * subgraph stays on the back stack. The remaining helpers add launch options to media navigation
 * and obtain or close named Koin scopes.
 */
package com.prirelia.navigation

import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import androidx.navigation.compose.navigation
import androidx.navigation.compose.rememberNavController
import app.di.KoinHolder
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import prefs.AppPreferences
import theme.AppTheme

/** Primary nav host for main destinations (Home/Welcome/Passcode/etc.). */
@Composable
fun CyveNixNavGraph(
    controller: NavHostController = rememberNavController(),
    preferences: AppPreferences,
    snackbarHostState: SnackbarHostState,
    theme: AppTheme,
    shouldUseDarkIcons: MutableState<Boolean>,
    shouldUseAppThemeDarkLightIcons: MutableState<Boolean>,
    shouldUseDarkLightIconsWhenBack: MutableState<Boolean>,
    possibleLatestMediaOtherAppUri: MutableState<Uri?>,
    paddingValues: PaddingValues,
    modifier: Modifier = Modifier,
    contentModifier: Modifier = Modifier,
) {

    // The start destination is computed once from the onboarding state and remembered without
    // keys, so a change in that state while this host stays composed does not move the graph's
    // start; it takes effect only when the host is composed anew.
    NavHost(
        navController = controller,
        startDestination = remember { startDestination(preferences.onBoardingState()) },
        modifier = modifier
    ) {

        // Nested quiz graph whose routes come from quizsNavGraph; entering the QuizOb route opens
        // Name first.
        navigation<QuizOb>(
            startDestination = Name
        ) {
            quizsNavGraph(
                navController = controller
            )
        }

        // Both builders add to the same NavHost, so onboarding, main and quiz destinations are
        // siblings that the single controller can move between.
        onboardingNavGraph(controller, preferences, snackbarHostState)
        mainNavGraph(
            controller, theme, snackbarHostState, shouldUseDarkIcons, shouldUseAppThemeDarkLightIcons,
            shouldUseDarkLightIconsWhenBack, possibleLatestMediaOtherAppUri, paddingValues, modifier, contentModifier
        )
    }
}

/** The onboarding and start destinations: premium, tracking, welcome, passcode check, build-up and passcode set. */
fun NavGraphBuilder.onboardingNavGraph(
    controller: NavHostController,
    preferences: AppPreferences,
    snackbarHostState: SnackbarHostState,
) {
        // Premium() built with its default arguments serves as the nested premium graph's start
        // route.
        navigation<PremiumNavigation>(
            startDestination = Premium()
        ) {
            premiumNavGraph(controller)
        }

        composable<ATTPermissionScreen> {
            ATTPermissionPageMain(
                onUserDecision = {
                    controller.navigate(
                        Welcome
                    ) {
                        // Popping the permission screen inclusively means Back from Welcome never
                        // returns to the permission prompt, whichever choice the user made.
                        popUpTo(ATTPermissionScreen) {
                            inclusive = true
                        }
                    }
                }
            )
        }

        // Welcome defines only exit transitions, both sliding left; its enter transitions fall
        // back to the NavHost defaults.
        composable<Welcome>(
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            }
        ) {
            // The controller's navigate is passed as a method reference, so welcomeScreen picks
            // both the destination and any navigation options.
            welcomeScreen(
                onNavigation = controller::navigate,
                snackbarHostState = snackbarHostState
            )
        }

        // Each transition lambda reads shouldAnimatePasscode when a transition starts, so changing
        // the preference affects the next navigation without rebuilding the graph; when it is
        // false the screen appears and leaves with no animation in both push and pop directions.
        composable<Passcode>(
            enterTransition = {
                if (preferences.shouldAnimatePasscode) {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Up,
                        tween(500)
                    )
                } else EnterTransition.None
            },
            exitTransition = {
                if (preferences.shouldAnimatePasscode) {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        tween(500)
                    )
                } else ExitTransition.None
            },
            popEnterTransition = {
                if (preferences.shouldAnimatePasscode) {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Up,
                        tween(500)
                    )
                } else EnterTransition.None
            },
            popExitTransition = {
                if (preferences.shouldAnimatePasscode) {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        tween(500)
                    )
                } else ExitTransition.None
            }
        ) {
            passcodeScreen(
                onNavigate = controller::navigate,
                onNavigateUp = controller::navigateUp,
                snackbarHostState = snackbarHostState,
            )
        }

        composable<BuildUpDiary>(
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            }
        ) {
            // Navigating forward without popping keeps BuildUpDiary on the stack, so Back from
            // passcode setup returns here.
            BuilUpDiary(
                onStartOnBoarding = {
                    controller.navigate(SetPassCodeOnBoarding)
                }
            )
        }

        composable<ClassicalOnBoarding>(
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            }
        ) { backStackEntry ->
            ClassicalOnBoarding(
                onFinishOnBoarding = {
                    val destinationId = backStackEntry.destination.id
                    controller.navigate(Welcome) {
                        // The id comes from the entry hosting this screen, so the pop removes this
                        // onboarding screen and everything above it before Welcome is pushed;
                        // launchSingleTop then keeps a second Welcome from stacking if one is
                        // already on top.
                        popUpTo(destinationId) {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                },
                onBack = {
                    controller.navigateUp()
                }
            )
        }

        composable<SetPassCodeOnBoarding>(
            enterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            exitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            popEnterTransition = {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            },
            popExitTransition = {
                slideOutOfContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    tween(500)
                )
            }
        ) {
            // The fragment is hosted inside the composable; onUpdate runs once the fragment
            // instance exists and hands it the controller and a new listener object.
            AndroidFragment(
                clazz = SetPasscodeFragment::class.java,
                onUpdate = {
                    it.setNavController(controller)
                    it.setListener(object :
                        SetPasscodeFragment.SetPasscodeListener {
                        override fun onCodeSet() {
                            // DefaultMoodSet is pushed on top, leaving the passcode fragment's
                            // destination on the back stack beneath it.
                            controller.navigate(DefaultMoodSet)
                        }
                    })
                })
        }
}

/** The root's main destinations: the home graph, the media viewers and the editor graph. */
private fun NavGraphBuilder.mainNavGraph(
    controller: NavHostController,
    theme: AppTheme,
    snackbarHostState: SnackbarHostState,
    shouldUseDarkIcons: MutableState<Boolean>,
    shouldUseAppThemeDarkLightIcons: MutableState<Boolean>,
    shouldUseDarkLightIconsWhenBack: MutableState<Boolean>,
    possibleLatestMediaOtherAppUri: MutableState<Uri?>,
    paddingValues: PaddingValues,
    modifier: Modifier,
    contentModifier: Modifier,
) {
        navigation<HomeNavigation>(
            startDestination = Home
        ) {
            // The MutableState objects are the caller's own instances, so writes made by home
            // screens are seen wherever else the caller reads them.
            homeNavGraph(
                navController = controller,
                theme = theme,
                snackbarHostState = snackbarHostState,
                shouldUseDarkIcons = shouldUseDarkIcons,
                shouldUseAppThemeDarkLightIcons = shouldUseAppThemeDarkLightIcons,
                shouldUseDarkLightIconsWhenBack = shouldUseDarkLightIconsWhenBack,
                possibleLatestMediaOtherAppUri = possibleLatestMediaOtherAppUri,
                modifier = modifier,
                contentModifier = contentModifier
            )
        }

        // The image and video routes render the same viewer and differ only in isImage; both
        // report EntryWrite as the current path, and further media navigation goes through
        // navigateToMediaWithPath.
        composable<ImageScreen> {
            MediaViewerScreen(
                onBackClick = {
                    controller.navigateUp()
                },
                onNavigateToImage = { index ->
                    controller.navigateToMediaWithPath(
                        isImage = true,
                        currentPath = MediaHost.EntryWrite
                    )
                },
                onNavigateToVideo = { index ->
                    controller.navigateToMediaWithPath(
                        isImage = false,
                        currentPath = MediaHost.EntryWrite
                    )
                },
                isImage = true,
                currentPath = MediaHost.EntryWrite,
                paddingValues = paddingValues
            )
        }

        composable<VideoScreen> {
            MediaViewerScreen(
                onBackClick = {
                    controller.navigateUp()
                },
                onNavigateToImage = { index ->
                    controller.navigateToMediaWithPath(
                        isImage = true,
                        currentPath = MediaHost.EntryWrite
                    )
                },
                onNavigateToVideo = { index ->
                    controller.navigateToMediaWithPath(
                        isImage = false,
                        currentPath = MediaHost.EntryWrite
                    )
                },
                isImage = false,
                currentPath = MediaHost.EntryWrite,
                paddingValues = paddingValues
            )
        }

        navigation<EditorNav>(
            startDestination = EntryWriting()
        ) {
            composable<EntryWriting> {
                // The editor subgraph's entry, not this destination's, owns the view models, so
                // the preview, drawing and audio destinations below reach the same instances; for
                // drawing, a null entry id becomes -1 and color and width are passed as 0.
                EditorViewModels(rememberEditorGraphEntry(controller)) { editorViewModel, writingNavViewModel ->
                EntryWriteScreen(
                    onNavigateUp = controller::navigateUp,
                    navigateToMood = controller::navigateToMoodSet,
                    navigateToImageViewer = { index ->
                        controller.navigateToImagesFromEntryWrite(
                            index = index
                        )
                    },
                    navigateToDrawing = { uri ->
                        controller.navigateToDrawing(
                            cyveNixId = editorViewModel.entryIdStateFlow.value ?: -1,
                            uri = uri,
                            color = 0,
                            width = 0
                        )
                    },
                    navigateToVideoViewer = { index ->
                        controller.navigateToVideo(
                            index = index,
                            currentPath = MediaHost.EntryWrite
                        )
                    },
                    navigateToSetFilter = controller::setFilterForMoodFromEditNote,
                    navigateToPremium = controller::navigateToPremium,
                    navigateToAchievement = controller::navigateToAchievement,
                    navigateToAudioRecord = controller::navigateToAudioRecord,
                    navigate = controller::navigate,
                    theme = theme,
                    preferences = koinInject(),
                    writingNavViewModel = writingNavViewModel
                )
                }
            }

            // The preview slides up over the editor and slides down when popped; when another
            // screen is pushed over it or it returns from one, it fades instead.
            composable<EntryPreview>(
                enterTransition = {
                    slideIntoContainer(
                        AnimatedContentTransitionScope.SlideDirection.Up,
                        tween(500)
                    )
                },
                exitTransition = {
                    fadeOut(tween(500))
                },
                popEnterTransition = {
                    fadeIn(tween(500))
                },
                popExitTransition = {
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Down,
                        tween(500)
                    )
                }
            ) {
                // Providing the editor graph entry as LocalViewModelStoreOwner makes view model
                // lookups inside the preview resolve in the graph's store rather than in this
                // destination's own store.
                CompositionLocalProvider(LocalViewModelStoreOwner provides rememberEditorGraphEntry(controller)) {
                entryPreviewScreen(
                    onNavigateUp = controller::navigateUp,
                    onNavigateToEntryWrite = controller::navigateToEntryWrite,
                    theme = theme,
                    navigateToImage = controller::navigateToImageTapped,
                    navigateToVideo = controller::navigateToVideoTapped,
                )
                }
            }

            composable<Drawing> {
                CompositionLocalProvider(LocalViewModelStoreOwner provides rememberEditorGraphEntry(controller)) {
                DrawScreen(
                    onNavigateUp = controller::navigateUp
                )
                }
            }

            // As a dialog destination the sheet sits over the screen beneath, which stays
            // composed; both callbacks close it the same way, by navigating up.
            dialog<AudioRecord> {
                CompositionLocalProvider(LocalViewModelStoreOwner provides rememberEditorGraphEntry(controller)) {
                AudioRecordBottomSheet(
                    onNavigateUp = controller::navigateUp,
                    onCloseDialog = controller::navigateUp,
                )
                }
            }
        }
}

/**
 * Opens the image viewer with launchSingleTop, so a repeated tap while the viewer is already on
 * top reuses it instead of stacking another, and sets the navigation library's default view
 * animations for all four directions.
 */
fun NavHostController.navigateToImageTapped(
    index: Int,
    currentPath: MediaHost
) {
    navigateToImage(
        index = index,
        currentPath = currentPath
    ) {
        launchSingleTop = true
        anim {
            enter = androidx.navigation.compose.R.anim.nav_default_enter_anim
            popEnter = androidx.navigation.compose.R.anim.nav_default_pop_enter_anim
            exit = androidx.navigation.compose.R.anim.nav_default_exit_anim
            popExit = androidx.navigation.compose.R.anim.nav_default_pop_exit_anim
        }
    }
}

/**
 * Video counterpart of navigateToImageTapped, with the same single-top and animation options.
 */
fun NavHostController.navigateToVideoTapped(
    index: Int,
    currentPath: MediaHost
) {
    navigateToVideo(
        index = index,
        currentPath = currentPath
    ) {
        launchSingleTop = true
        anim {
            enter = androidx.navigation.compose.R.anim.nav_default_enter_anim
            popEnter = androidx.navigation.compose.R.anim.nav_default_pop_enter_anim
            exit = androidx.navigation.compose.R.anim.nav_default_exit_anim
            popExit = androidx.navigation.compose.R.anim.nav_default_pop_exit_anim
        }
    }
}

/**
 * Plain navigation to the image viewer from the writing screen, always with EntryWrite as the path
 * and without single-top or animation options.
 */
fun NavHostController.navigateToImagesFromEntryWrite(
    index: Int
) {
    navigateToImage(
        index = index,
        currentPath = MediaHost.EntryWrite
    )
}

/**
 * Remembered per controller; getBackStackEntry throws IllegalArgumentException when EditorNav is
 * not on the back stack, so call this only from destinations nested in the editor graph.
 */
@Composable
fun rememberEditorGraphEntry(navController: NavHostController): NavBackStackEntry =
    remember(navController) { navController.getBackStackEntry<EditorNav>() }

/**
 * The editor's view models, handed to [content]: the editor's own from Koin, owned by [editorEntry],
 * and the writing scope's; the editor screen in [content] takes its view model from [editorEntry].
 * The root's editor graph passes the graph's entry, the tablet host its editor route's entry.
 */
@Composable
fun EditorViewModels(
    editorEntry: NavBackStackEntry,
    content: @Composable (editorViewModel: EntryWriteViewModel, writingNavViewModel: WriteNavViewModel) -> Unit,
) {
    // Koin creates the editor view model in editorEntry's store and passes that entry's
    // SavedStateHandle as its parameter, so the same instance comes back for as long as that entry
    // lives.
    val editorViewModel = koinViewModel<EntryWriteViewModel>(
        viewModelStoreOwner = editorEntry,
        parameters = { parametersOf(editorEntry.savedStateHandle) }
    )

    // Because the scope ids are fixed strings, every caller shares one writing scope and one
    // gallery scope per Koin instance, created on first use.
    val writingNavScope = rememberPersistentKoinScope(
        scopeId = "writing_nav_scope",
        scopeQualifier = named("writingScope")
    )
    // The writing view model is fetched from its scope again only when the editor view model
    // instance changes, for example when a new editor entry supplies a new one.
    val writingNavViewModel = remember(editorViewModel) {
        writingNavScope.get<WriteNavViewModel>()
    }

    val galleryScope = rememberPersistentKoinScope(
        scopeId = "gallery_vm_scope",
        scopeQualifier = named("entryVmScope")
    )
    val galleryVm = remember(editorViewModel) {
        galleryScope.get<GalleryVm>()
    }

    // The editor screen takes its view model from the owning entry.
    CompositionLocalProvider(LocalViewModelStoreOwner provides editorEntry) {
        // The content composes with editorEntry as owner, so plain view model lookups inside it
        // land in the same store as editorViewModel.
        content(editorViewModel, writingNavViewModel)
    }
}

/** Falls back to the given entry when the parent graph's entry is not on the back stack. */
@Composable
private fun safeGraphEntry(entry: NavBackStackEntry, controller: NavHostController): NavBackStackEntry {
    // The parent id is read on every composition, but the lookup is remembered per entry; a
    // destination with no parent graph gets itself back.
    val parentId = entry.destination.parent?.id
    return remember(entry) {
        if (parentId != null) {
            // getBackStackEntry throws when the parent graph's entry is not on the back stack, and
            // runCatching turns that failure into the given entry.
            runCatching { controller.getBackStackEntry(parentId) }.getOrDefault(entry)
        } else entry
    }
}

// ========== Safe scope obtain ==========

@Composable
fun rememberPersistentKoinScope(
    scopeId: String,
    scopeQualifier: Qualifier
): Scope = remember(scopeId, scopeQualifier) {
    // getOrCreateScope returns the scope already registered under scopeId or creates one with the
    // qualifier; nothing here closes it when the caller leaves composition, so the scope and its
    // instances outlive the screen.
    KoinHolder.getKoin().getOrCreateScope(scopeId, scopeQualifier)
}

// ========== Safe Koin scope release ==========

@Composable
fun CompositionKoinScopeLoader(
    scope: Scope,
    content: @Composable () -> Unit
) {
    // Keyed on the scope: passing a different scope closes the old one before the new one is
    // tracked, and leaving composition closes the current one, releasing its scoped instances.
    DisposableEffect(scope) {
        onDispose {
            scope.close()
        }
    }
    // The content is composed on every call; the effect only ties the scope's lifetime to this
    // call site.
    content()
}
