package app.sticker.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.editor.domain.models.StickerState
import app.header.PathImage
import kotlin.math.roundToInt
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.sticker_placed
import resources.sticker_remove

/**
 * One sticker on the layer: its picture (the compose resource drawable/<sticker id>.webp, the path
 * form the mood icons use) at [offset] (top-left, px), turned, scaled and flipped as [state] says.
 * When [enabled], a tap selects it, a drag moves it and the selected one can be removed.
 */
@Composable
fun StickerComposable(
    state: StickerState,
    offset: Offset,
    layerSize: IntSize,
    isSelected: Boolean,
    enabled: Boolean,
    onStateUpdate: (StickerState) -> Unit,
    onSelect: (Int) -> Unit,
    onRemove: (Int) -> Unit,
) {
    // The gesture handlers are keyed only on the id and don't restart when the state changes. They
    // read this so each update builds on the latest state, not the one from when they started.
    val current = rememberUpdatedState(state)
    val placedLabel = stringResource(Res.string.sticker_placed, state.data.stickerId)
    // When disabled there is no pointer input at all, so the sticker can't be selected, moved or
    // removed.
    val gestures = if (enabled) {
        Modifier
            .pointerInput(state.id) { detectTapGestures { onSelect(current.value.id) } }
            .pointerInput(state.id) {
                // One finger moves the sticker; two also turn and scale it.
                detectTransformGestures { _, pan, zoom, turn ->
                    val now = current.value
                    // Pan is added to the state's own offset, zoom multiplies the scale and turn
                    // adds to the rotation: scale 1 with zoom 1.1 gives 1.1.
                    onStateUpdate(now.copy(offset = now.offset + pan, scale = now.scale * zoom, rotation = now.rotation + turn))
                }
            }
    } else {
        Modifier
    }
    // The offset is rounded to whole pixels when placed.
    Box(
        Modifier
            .offset { IntOffset(offset.x.roundToInt(), offset.y.roundToInt()) }
            // The layer sizes a sticker as StickerController does: 128 dp times its scale.
            .size(128.dp * state.scale)
            .then(if (isSelected) Modifier.border(1.dp, MaterialTheme.colorScheme.primary) else Modifier)
            .then(gestures)
            .semantics { contentDescription = placedLabel }
    ) {
        PathImage(
            path = "drawable/${state.data.stickerId}.webp",
            modifier = Modifier.fillMaxSize().graphicsLayer {
                // Rotation and flips go on the picture's layer only, so the border and remove
                // button stay upright. A -1 scale mirrors it about its centre.
                rotationZ = state.rotation
                scaleX = if (state.flipH) -1f else 1f
                scaleY = if (state.flipV) -1f else 1f
            },
        )
        // Removal is offered only for the selected sticker, and only when enabled.
        if (isSelected && enabled) {
            IconButton(onClick = { onRemove(state.id) }, modifier = Modifier.align(Alignment.TopEnd).size(24.dp)) {
                Icon(Icons.Filled.Close, contentDescription = stringResource(Res.string.sticker_remove))
            }
        }
    }
}
