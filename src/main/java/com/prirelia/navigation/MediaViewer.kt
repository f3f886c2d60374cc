package com.prirelia.navigation

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import app.di.StorageFactory
import app.model.ImageInfo
import org.koin.core.qualifier.named

/**
 * The media of the entry being edited, as the editor hands them to the viewers. One instance lives
 * in the persistent "gallery_vm_scope" Koin scope that the editor graph opens.
 */
class GalleryVm {
    /**
     * Empty until something assigns it. While empty, the viewer shows only the file named in its
     * route.
     */
    var media: List<ImageInfo> = emptyList()
}

/** The editor's GalleryVm, from its persistent Koin scope. */
@Composable
fun rememberGalleryVm(): GalleryVm {
    // The scope id and qualifier have to match the editor graph's, so both resolve the same
    // GalleryVm.
    val scope = rememberPersistentKoinScope(scopeId = "gallery_vm_scope", scopeQualifier = named("entryVmScope"))
    // Keyed on the scope, so the lookup runs once per scope rather than on every recomposition.
    return remember(scope) { scope.get<GalleryVm>() }
}

/**
 * The image and video viewer. A route naming a [MediaHost] pages through that host's media (the
 * editor's entry, as its GalleryVm holds them) from the index the route was given, each page the
 * image or the video screen with a "n / count" counter; a route with a file (absPath, or the
 * reader's sourceUri) shows that one file, an image when [isImage].
 */
@Composable
fun MediaViewerScreen(
    onBackClick: () -> Unit,
    onNavigateToImage: (Int) -> Unit,
    onNavigateToVideo: (Int) -> Unit,
    isImage: Boolean,
    currentPath: MediaHost,
    paddingValues: PaddingValues,
) {
    // The route arguments come from the owning back stack entry. When the owner is not one, they
    // are null and the path ends up empty.
    val arguments = (LocalViewModelStoreOwner.current as? NavBackStackEntry)?.arguments
    // absPath wins, and sourceUri is read only when absPath is absent. If neither is set, the
    // result is an empty string.
    val path = arguments?.getString("absPath") ?: arguments?.getString(sourceUriNavArg).orEmpty()
    val gallery = rememberGalleryVm()
    // Pager mode applies only when the path equals the host's name, e.g. "EntryWrite". Any real
    // file path falls through to the single-file view.
    val media = if (path == currentPath.name) gallery.media else emptyList()
    if (media.isEmpty()) {
        if (isImage) image.ImageViewScreen(path, paddingValues, onBackClick) else video.VideoScreen(path, paddingValues, onBackClick)
        return
    }
    val store = remember { StorageFactory.fileStore() }
    // media is not empty here, so lastIndex is at least 0. A missing index reads as 0, and an
    // out-of-range one is clamped: index 5 with 3 items opens page 2.
    val pager = rememberPagerState((arguments?.getInt("index") ?: 0).coerceIn(0, media.lastIndex)) { media.size }
    Box(Modifier.fillMaxSize()) {
        HorizontalPager(pager, Modifier.fillMaxSize()) { page ->
            val item = media[page]
            // A null path is resolved as an empty string.
            val url = store.resolve(item.path.orEmpty()).uri
            if (item.isVideo) video.VideoScreen(url, paddingValues, onBackClick) else image.ImageViewScreen(url, paddingValues, onBackClick)
        }
        // Pages are 0-based, so the first of three shows "1 / 3".
        Text(
            "${pager.currentPage + 1} / ${media.size}",
            Modifier.align(Alignment.BottomCenter).padding(paddingValues).padding(16.dp),
            color = Color.White,
        )
    }
}
