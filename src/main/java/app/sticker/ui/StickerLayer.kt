/*
 * Draws one StickerComposable per sticker inside a full-size box and forwards each sticker's
 * update, select and remove callbacks to the controller. The box reports its size back through
 * updateLayerSize. The selection flows from the controller's StateFlow into composition and out
 * through onStickerSelected, including the initial null. While something is selected, a tap on the
 * layer clears it.
 */
package app.sticker.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged

@Composable
fun StickerLayer(
    controller: StickerController,
    modifier: Modifier = Modifier,
    onStickerSelected: (Int?) -> Unit
) {
    val selectedId = controller.selectedStateHolder.collectAsState()
    // Keyed on the selected value, so the callback runs on first composition and again after each
    // change of selection.
    LaunchedEffect(selectedId.value) { onStickerSelected(selectedId.value) }

    // Reading the snapshot list here makes adds, removals and replacements recompose this layer.
    val stickerSnapshot = controller.stickers.toList()

    val tapModifier =
        if (selectedId.value != null) {
            // Attached only while a selection exists, so with nothing selected the layer does not
            // consume taps.
            Modifier.pointerInput(Unit) {
                detectTapGestures(
                    // The effect above tells onStickerSelected of the cleared selection.
                    onTap = {
                        controller.selectSticker(null)
                    }
                )
            }
        } else {
            Modifier
        }

    Box(
        modifier = modifier
            .fillMaxSize()
            .onSizeChanged { controller.updateLayerSize(it) }
            .then(tapModifier)
    ) {
        stickerSnapshot.forEach { stickerState ->
            val isSelected = selectedId.value == stickerState.id
            // Keying by id keeps each sticker's composable state with its own entry when others
            // are removed or the list is reloaded.
            key(stickerState.id) {
                StickerComposable(
                    state = stickerState,
                    offset = stickerState.offset,
                    layerSize = controller.layerSize,
                    isSelected = isSelected,
                    enabled = controller.enabled,
                    onStateUpdate = { updated -> controller.updateSticker(updated) },
                    onSelect = { controller.selectSticker(it) },
                    onRemove = { controller.removeSticker(it) }
                )
            }
        }
    }
}
