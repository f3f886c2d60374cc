/*
 * Provides the sticker parts of the entry editor: a layer that draws the StickerController's
 * stickers over the scrolled page, and a tool area that either edits the selected sticker or lists
 * stickers to add. The layer is as tall as the page's full scroll range and is shifted by the
 * scroll offset, so stickers keep their place on the page. It reports its viewport size and, once
 * measured, calls onLayerSized. The tools read the selected id from the controller and write edits
 * back through updateSticker. The picker loads saved stickers through the view model and packages
 * through an injected ItemCollector. The file-wide opt-in covers FlowRow.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.sticker.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Flip
import androidx.compose.material.icons.filled.RotateRight
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.layout.layout
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ads.EntryEditorViewModel
import app.data.dao.ItemCollector
import app.header.PathImage
import model.StickerData
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import resources.Res
import resources.sticker_flip_horizontal
import resources.sticker_flip_vertical
import resources.sticker_item
import resources.sticker_larger
import resources.sticker_premium_pack
import resources.sticker_rotate
import resources.sticker_smaller

/**
 * The editor's sticker layer over its scrolled page: as tall as the page's content and moved with
 * its scroll, clipped to the visible part. [onViewportSize] gets the visible part's size; once the
 * layer has a size the stickers that waited for it are placed ([onLayerSized]).
 */
@Composable
fun BoxScope.EditorStickerLayer(
    controller: StickerController,
    scrollState: ScrollState,
    onViewportSize: (IntSize) -> Unit,
    onLayerSized: () -> Unit,
) {
    // Starts at zero, so no placement call is made before the layer has been measured.
    var layerSize by remember { mutableStateOf(IntSize.Zero) }
    // Runs again on each size change; a zero width or height means the layer is not measured yet,
    // so onLayerSized waits.
    LaunchedEffect(layerSize) { if (layerSize.width != 0 && layerSize.height != 0) onLayerSized() }
    // matchParentSize makes this box the visible part of the page; clipToBounds hides stickers
    // scrolled outside it, and this box's size is the one passed to onViewportSize.
    Box(Modifier.matchParentSize().clipToBounds().onSizeChanged(onViewportSize)) {
        // Nothing extra happens on selection here; EditorStickerTools reads the selection from the
        // controller.
        StickerLayer(
            controller = controller,
            modifier = Modifier
                .layout { measurable, constraints ->
                    // maxValue is Int.MAX_VALUE until the page was measured.
                    val extra = scrollState.maxValue.takeIf { it != Int.MAX_VALUE } ?: 0
                    // For example, a viewport 800 px tall with scrollState.maxValue 1200 gives a
                    // layer 2000 px tall, the page's full content height.
                    val height = constraints.maxHeight + extra
                    // Setting min and max height to the same value forces the layer to exactly
                    // that height, whatever the sticker layer would pick for itself.
                    val placeable = measurable.measure(constraints.copy(minHeight = height, maxHeight = height))
                    // The reported size stays the viewport's, and the layer is placed up by the
                    // scroll offset. At scroll 300, the layer's y 300 sits at the viewport's top,
                    // so stickers move with the page content.
                    layout(constraints.maxWidth, constraints.maxHeight) { placeable.place(0, -scrollState.value) }
                }
                .onSizeChanged { layerSize = it },
            onStickerSelected = {},
        )
    }
}

/**
 * The editor's sticker tools: for the selected sticker, turning, scaling and flipping it; else, when
 * [pickerOpen], the stickers of the sticker packages to add one ([onSticker]). A premium package's
 * stickers are for premium users: picking one as a free user calls [onPremium].
 */
@Composable
fun EditorStickerTools(
    viewModel: EntryEditorViewModel,
    pickerOpen: Boolean,
    isPremium: Boolean,
    onPremium: () -> Unit,
    onSticker: (StickerData) -> Unit,
) {
    val controller = viewModel.stickerController
    val selectedId by controller.selectedStateHolder.collectAsState()
    // The selected sticker is looked up by id among the controller's stickers; when nothing is
    // selected or the id has no match, this is null and the code falls through to the picker.
    val selected = controller.stickers.firstOrNull { it.id == selectedId }
    if (selected != null) {
        Row(Modifier.fillMaxWidth().padding(4.dp), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Each tap turns the sticker 15 degrees clockwise; the value is not wrapped, so it
            // keeps growing past 360.
            IconButton(onClick = { controller.updateSticker(selected.copy(rotation = selected.rotation + 15f)) }) {
                Icon(Icons.Filled.RotateRight, stringResource(Res.string.sticker_rotate))
            }
            // Scale is multiplied by 1.25 per tap, and the next button divides by the same factor,
            // so larger then smaller returns to about the start: 1 → 1.25 → 1.
            IconButton(onClick = { controller.updateSticker(selected.copy(scale = selected.scale * 1.25f)) }) {
                Icon(Icons.Filled.ZoomIn, stringResource(Res.string.sticker_larger))
            }
            IconButton(onClick = { controller.updateSticker(selected.copy(scale = selected.scale / 1.25f)) }) {
                Icon(Icons.Filled.ZoomOut, stringResource(Res.string.sticker_smaller))
            }
            // Each flip toggles the flag, so a second tap undoes it.
            IconButton(onClick = { controller.updateSticker(selected.copy(flipH = !selected.flipH)) }) {
                Icon(Icons.Filled.Flip, stringResource(Res.string.sticker_flip_horizontal))
            }
            IconButton(onClick = { controller.updateSticker(selected.copy(flipV = !selected.flipV)) }) {
                // The same Flip icon, turned 90 degrees, stands for the vertical flip.
                Icon(Icons.Filled.Flip, stringResource(Res.string.sticker_flip_vertical), Modifier.rotate(90f))
            }
        }
        // While a sticker is selected the picker is not shown, even when pickerOpen is true.
        return
    }
    if (!pickerOpen) return
    // Runs when the picker enters composition and again only if the view model changes, not on
    // every recomposition.
    LaunchedEffect(viewModel) { viewModel.loadSavedStickers() }
    val stickers by viewModel.savedStickersStateFlow.collectAsState()
    val packageDao = koinInject<ItemCollector>()
    // remember keeps one stream across recompositions; the list starts empty, so no packages show
    // until the DAO emits.
    val packages by remember(packageDao) { packageDao.streamAll() }.collectAsState(emptyList())
    Column(Modifier.fillMaxWidth().padding(8.dp), verticalArrangement = Arrangement.spacedBy(4.dp)) {
        packages.forEach { pack ->
            val locked = pack.isPremium && !isPremium
            Text(
                if (pack.isPremium) stringResource(Res.string.sticker_premium_pack, pack.name) else pack.name,
                style = MaterialTheme.typography.labelLarge,
            )
            FlowRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Stickers are grouped under their package by stickerPackageId; a package with no
                // loaded stickers shows only its heading.
                stickers.filter { it.stickerPackageId == pack.id }.forEach { sticker ->
                    val label = stringResource(Res.string.sticker_item, sticker.stickerId)
                    // Each sticker is a 48 dp tile with its own accessibility label; a tap on a
                    // locked tile calls onPremium instead of adding the sticker.
                    Box(
                        Modifier.size(48.dp)
                            .semantics { contentDescription = label }
                            .clickable { if (locked) onPremium() else onSticker(sticker) },
                    ) { PathImage("drawable/${sticker.stickerId}.webp", Modifier.fillMaxSize()) }
                }
            }
        }
    }
}
