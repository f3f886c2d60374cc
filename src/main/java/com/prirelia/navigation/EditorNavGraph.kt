/*
 * Registers the editor-related destinations on a navigation graph and connects each screen's
 * callbacks to navigation helper functions. The writing, preview and drawing destinations resolve
 * EntryEditorViewModel with the EditorNav back-stack entry as their view model store owner. They
 * also pass that entry's saved state handle, so the state they work on lives with EditorNav and
 * not with their own entries. Simpler destinations read their arguments from their own saved state
 * handles and fall back to empty strings or zero when an argument is missing. The writing
 * destination decides once per entry id whether to load an entry or restore an editor session.
 */
package com.prirelia.navigation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import drawing.DrawingScreen
import a9.PremiumViewModel
import theme.AppTheme
import org.koin.compose.viewmodel.koinViewModel
import org.koin.core.parameter.parametersOf
import action.EntryAction
import video.VideoScreen
import app.ads.EntryEditorViewModel
import entry.EntryPreviewScreen
import app.ads.EntryWritingScreen
import backgrounds.BackgroundsScreen
import mood.MoodSelectionScreen
import search.SearchScreen
import image.ImageViewScreen

/**
 * currentTheme may be null; the writing and preview screens replace a null with
 * AppTheme.VIVID_HARMONY before passing it on.
 */
fun NavGraphBuilder.CyveNixNavGraph(
    currentTheme: AppTheme?,
    paddingValues: PaddingValues,
    navController: NavHostController
) {
    composable<BackgroundsNav> {
        BackgroundsScreen {
            navigatePremiumBanner(navController)
        }
    }
    composable<MoodSetNav> {
        MoodSelectionScreen {
            navigatePremiumSettings(navController)
        }
    }

    composable<SearchNav> {
        SearchScreen(
            onValueSelected = { index ->
                onSearchItemSelected(navController, index)
            },
            onBackPressed = { navController.navigateUp() },

            )
    }

    composable<ImageViewNav> {
        // A missing "imageUrl" argument becomes an empty string through orEmpty, so
        // ImageViewScreen never receives null; the video destination below does the same with
        // "videoUrl".
        val imageUrl = it.savedStateHandle.get<String>("imageUrl").orEmpty()
        ImageViewScreen(
            imageUrl = imageUrl,
            paddingValues = paddingValues
        ) { navigateUp(navController) }
    }
    composable<VideoNav> {
        val uri = it.savedStateHandle.get<String>("videoUrl").orEmpty()
        VideoScreen(
            videoUrl = uri,
            paddingValues = paddingValues,
            onBackPressed = { navController.navigateUp() }
        )
    }
    composable<EntryWritingNav> { backStackEntry ->
        val editorBackStackEntry = remember(navController) { navController.getBackStackEntry<EditorNav>() }
        val editorSavedStateHandle = editorBackStackEntry.savedStateHandle
        // The view model is tied to the EditorNav entry's lifetime, not to this destination's.
        // Preview and drawing resolve it from that same owner.
        val entryEditorViewModel = koinViewModel<EntryEditorViewModel>(viewModelStoreOwner = editorBackStackEntry) {
            parametersOf(editorBackStackEntry.savedStateHandle, null)
        }
        val entryId = backStackEntry.savedStateHandle.get<Int>("entryId")

        // The effect reruns only when entryId changes. Traced cases: entryId 5 with contents not
        // initialized loads the entry; entryId 5 with contents already initialized tries a restore
        // without forcing; entryId -1 always forces a restore; a null entryId is not -1, so it
        // behaves like 5.
        LaunchedEffect(entryId) {
            val shouldLoadEntry = entryId != -1 && !entryEditorViewModel.isContentsInitialized()
            if (shouldLoadEntry) {
                entryEditorViewModel.loadEntryAndContents(editorSavedStateHandle)
            } else if (
                entryEditorViewModel.restoreEditorSessionIfNeeded(
                    savedStateHandle = editorSavedStateHandle,
                    shouldForceRestore = entryId == -1
                )
            ) {
                // These steps run only when the restore call returns true. Any non-null action
                // type sets the scheduled flag on the editor handle, but only NEW_ALARM actually
                // schedules an alarm for the action's id.
                val actionArgument = entryEditorViewModel.latestAction
                val type = actionArgument?.type
                if (type != null) {
                    val key = actionArgument.id
                    if (type == AlarmType.NEW_ALARM) {
                        entryEditorViewModel.scheduleAlarmForNewEntry(key)
                    }
                    editorSavedStateHandle[ALARM_HAS_BEEN_SCHEDULED_ARGUMENT] = true
                }
            }
        }
        // The action is taken from the editor entry first and copied there from this entry when missing
        val encodedAction = editorSavedStateHandle.get<String>("action")
            ?: backStackEntry.savedStateHandle.get<String>("action")
                ?.also { actionKey ->
                    editorSavedStateHandle["action"] = actionKey
                }
        // A missing action, or a key that matches no EntryAction, falls back to EntryAction.NONE.
        val action = EntryAction.entries.find { it.key == encodedAction } ?: EntryAction.NONE
        val premiumViewModel = koinViewModel<PremiumViewModel>()
        val theme = currentTheme ?: AppTheme.VIVID_HARMONY
        // The clearEntryAction callback clears the action from the editor handle, which is where
        // the lookup above reads it first.
        EntryWritingScreen(
            entryEditorViewModel = entryEditorViewModel,
            navigateToPreviewScreen = {
                navigateToEntryPreview(navController)
            },
            action = action,
            clearEntryAction = {
                clearActionArgument(editorSavedStateHandle)
            },
            premiumViewModel = premiumViewModel,
            theme = theme,
            onValueSelected = { resultTag ->
                onValueSelected(navController, resultTag)
            },
            navigateToDrawing = { resultTag, scrollState, viewPortHeight ->
                openDrawing(navController, resultTag, scrollState, viewPortHeight)
            },
            navigateUp = {
                popBackToPrevious(navController)
                  },
            openMoodSet = { navigateToMoodSet(navController) },
            onImageExamineClicked = { isVideo, path ->
                openMediaViewer(navController, isVideo, path)
            },
            navigateToPremiumScreen = { navigateToPremium(navController) },
        )
    }
    // This destination reads nothing from its own back-stack entry; all its data comes from the
    // editor-scoped view model.
    composable<EntryPreviewNav> { _ ->
        val editorBackStackEntry = remember(navController) { navController.getBackStackEntry<EditorNav>() }
        val entryEditorViewModel = koinViewModel<EntryEditorViewModel>(viewModelStoreOwner = editorBackStackEntry) {
            parametersOf(editorBackStackEntry.savedStateHandle, null)
        }
        val theme = currentTheme ?: AppTheme.VIVID_HARMONY
        EntryPreviewScreen(
            entryEditorViewModel = entryEditorViewModel,
            theme = theme,
            onEditClicked = { popBackToPreviousAgain(navController) },
            onImageExamineClick = { isVideo, path ->
                openMediaViewerFromPreview(navController, isVideo, path)
            },
        )
    }

    composable<DrawingSettingsNav> { backStackEntry ->
        val editorBackStackEntry = remember(navController) { navController.getBackStackEntry<EditorNav>() }
        val entryEditorViewModel =
            koinViewModel<EntryEditorViewModel>(viewModelStoreOwner = editorBackStackEntry) {
                // This destination passes "second" as the second parameter, while the writing and
                // preview destinations pass null.
                parametersOf(editorBackStackEntry.savedStateHandle , "second")
            }
        val premiumViewModel = koinViewModel<PremiumViewModel>()
        // The scroll position and viewport height default to 0f when the drawing route was opened
        // without them.
        val scrollState =
            backStackEntry.savedStateHandle.get<Float>("scrollState") ?: 0f
        val viewPortHeight =
            backStackEntry.savedStateHandle.get<Float>("viewPortHeight") ?: 0f


        DrawingScreen(
            premiumViewModel = premiumViewModel,
            entryEditorViewModel = entryEditorViewModel,
            navigateToPremiumScreen = { navigateToPremiumPrompt(navController) },
            scrollState = scrollState,
            viewPortHeight = viewPortHeight,
            navigateUp = { popIfDrawingRoute(navController) }
        )
    }

}
