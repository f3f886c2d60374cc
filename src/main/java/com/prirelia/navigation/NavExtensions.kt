package com.prirelia.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder

// The helpers the nav graphs call on the controller, the shared transitions and the string-route
// screen contract.

/** Whose media a viewer shows. */
enum class MediaHost { EntryWrite }

/** The UI of a string-route destination (NavGraphBuilder.composable(route, screenContract)). */
interface ComposableScreen {
    @Composable
    fun Content(navBackStackEntry: NavBackStackEntry, destination: NavDestination)
}

/**
 * A 500 ms slide upward: the new screen comes in from below. The host also uses it for pop, so
 * going back slides up too.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideUpEnter(): EnterTransition =
    slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(500))

/**
 * Same direction and 500 ms length as slideUpEnter, so both screens move together.
 */
fun AnimatedContentTransitionScope<NavBackStackEntry>.slideUpExit(): ExitTransition =
    slideOutOfContainer(AnimatedContentTransitionScope.SlideDirection.Up, tween(500))

fun NavController.navigateToEntryTagEdit(entryId: Int, ids: ArrayList<Int>) {
    // The typed route takes an IntArray. An empty list gives an empty array.
    navigate(EntryTagEdit(entryId, ids.toIntArray())) { launchSingleTop = true }
}

/** A new entry in the editor (the tablet host's editor route). */
fun NavHostController.navigateToEditor() = navigate(EditorSubRoute)

fun NavHostController.navigateToMediaWithPath(isImage: Boolean, currentPath: MediaHost) {
    // No index is passed, so the viewer opens at the first item.
    navigate(if (isImage) ImageScreen(currentPath.name) else VideoScreen(currentPath.name))
}

/**
 * The index is not checked here. MediaViewerScreen clamps it to the media list.
 */
fun NavHostController.navigateToImage(index: Int, currentPath: MediaHost, builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(ImageScreen(currentPath.name, index), builder)
}

fun NavHostController.navigateToVideo(index: Int, currentPath: MediaHost, builder: NavOptionsBuilder.() -> Unit = {}) {
    navigate(VideoScreen(currentPath.name, index), builder)
}

/** The editor's mood set: the default mood set screen. */
fun NavHostController.navigateToMoodSet() = navigateToDefaultMoodSet()

/** Opens the drawing screen; what to draw on is handed over in its saved state. */
fun NavHostController.navigateToDrawing(cyveNixId: Int, uri: String, color: Int, width: Int) {
    // Navigate first: afterwards currentBackStackEntry is the Drawing entry, so the values land in
    // its saved state. Setting them beforehand would write into the caller's entry. If there is no
    // current entry, nothing is stored.
    navigate(Drawing)
    currentBackStackEntry?.savedStateHandle?.apply {
        set("cyveNixId", cyveNixId)
        set("uri", uri)
        set("color", color)
        set("width", width)
    }
}

/** The entries with the mood of the entry being edited: the search. */
fun NavHostController.setFilterForMoodFromEditNote() = navigateToSearch()

/**
 * This calls the one-argument navigateToAchievement, not this extension, so it does not recurse.
 */
fun NavHostController.navigateToAchievement() = navigateToAchievement(this)

fun NavHostController.navigateToAudioRecord() = navigate(AudioRecord)

/** Back from the preview to the writing screen. */
fun NavHostController.navigateToEntryWrite() {
    // Returns to the existing EntryWriting and keeps it. A new one, with default arguments, is
    // pushed only when none is on the back stack.
    if (!popBackStack<EntryWriting>(inclusive = false)) navigate(EntryWriting())
}
