package com.prirelia.navigation

import a9.PremiumViewModel
import action.EntryAction
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ads.EntryEditorViewModel
import app.ads.EntryWritingScreen
import org.koin.compose.viewmodel.koinViewModel
import prefs.AppPreferences
import theme.AppTheme

/** The root graph's editor view model: the entry editor's. */
typealias EntryWriteViewModel = EntryEditorViewModel

/**
 * The root graph's writing destination: the entry editor, with the view model of the editor graph
 * (the caller provides that graph's entry as the view model store owner).
 */
@Composable
fun EntryWriteScreen(
    onNavigateUp: () -> Unit,
    navigateToMood: () -> Unit,
    navigateToImageViewer: (Int) -> Unit,
    navigateToDrawing: (String) -> Unit,
    navigateToVideoViewer: (Int) -> Unit,
    navigateToSetFilter: () -> Unit,
    navigateToPremium: () -> Unit,
    navigateToAchievement: () -> Unit,
    navigateToAudioRecord: () -> Unit,
    navigate: (Any) -> Unit,
    theme: AppTheme,
    preferences: AppPreferences,
    writingNavViewModel: WriteNavViewModel,
) {
    // The editor state is shared with the preview only through the owner the caller sets; another
    // owner gets a separate view model.
    val viewModel = koinViewModel<EntryEditorViewModel>()
    // The viewers read their list from gallery.media, so the tap handlers fill it before
    // navigating.
    val gallery = rememberGalleryVm()
    // A restored action is handled once: NEW_ALARM schedules the new entry's alarm.
    LaunchedEffect(viewModel) {
        val action = viewModel.latestAction
        if (action?.type == AlarmType.NEW_ALARM) viewModel.scheduleAlarmForNewEntry(action.id)
    }
    // Passes no entry action, so clearing one does nothing. The drawing route gets an empty tag
    // and drops the scroll and viewport values. A path that matches no media (indexOfFirst gives
    // -1) opens index 0.
    EntryWritingScreen(
        entryEditorViewModel = viewModel,
        navigateToPreviewScreen = { navigate(EntryPreview) },
        action = EntryAction.NONE,
        clearEntryAction = {},
        premiumViewModel = koinViewModel<PremiumViewModel>(),
        theme = theme,
        onValueSelected = {},
        navigateToDrawing = { _, _, _ -> navigateToDrawing("") },
        navigateUp = onNavigateUp,
        openMoodSet = navigateToMood,
        onImageExamineClicked = { isVideo, path ->
            // The viewer pages through the entry's media from the tapped one.
            gallery.media = viewModel.imagesFlow.value
            val index = viewModel.imagesFlow.value.indexOfFirst { path.endsWith(it.path.orEmpty()) }.coerceAtLeast(0)
            if (isVideo) navigateToVideoViewer(index) else navigateToImageViewer(index)
        },
        navigateToPremiumScreen = navigateToPremium,
        navigateToAudioRecord = navigateToAudioRecord,
    )
}

/** The root graph's preview destination: the editor's entry preview, with the editor graph's view model. */
@Composable
fun entryPreviewScreen(
    onNavigateUp: () -> Unit,
    onNavigateToEntryWrite: () -> Unit,
    theme: AppTheme,
    navigateToImage: (Int, MediaHost) -> Unit,
    navigateToVideo: (Int, MediaHost) -> Unit,
) {
    val viewModel = koinViewModel<EntryEditorViewModel>()
    val gallery = rememberGalleryVm()
    // Media match by path suffix, since the stored paths are relative. No match opens the first
    // item.
    entry.EntryPreviewScreen(
        entryEditorViewModel = viewModel,
        theme = theme,
        onEditClicked = onNavigateToEntryWrite,
        onImageExamineClick = { isVideo, path ->
            // The viewer pages through the entry's media from the tapped one.
            gallery.media = viewModel.imagesFlow.value
            val index = viewModel.imagesFlow.value.indexOfFirst { path.endsWith(it.path.orEmpty()) }.coerceAtLeast(0)
            if (isVideo) navigateToVideo(index, MediaHost.EntryWrite) else navigateToImage(index, MediaHost.EntryWrite)
        },
    )
}
