package app.editor.domain.models

import androidx.compose.ui.geometry.Offset
import app.sticker.data.StickerRecord
import model.StickerData

/** A sticker on the sticker layer: which sticker, its top-left [offset] in px, scale, rotation and flips. */
data class StickerState(
    val id: Int,
    val data: StickerData,
    val offset: Offset,
    val scale: Float,
    val rotation: Float,
    val flipH: Boolean,
    val flipV: Boolean,
) {
    /** A copy to hand out of the layer's live list. */
    fun snapshot(): StickerState = copy()
}

/** Stickers as stored on an entry and as placed on the layer; the stored point is the offset as "x,y". */
object StickerMapper {
    fun toState(record: StickerRecord): StickerState {
        // The padding list guarantees two values. "12.5, 40" gives (12.5, 40). "7" gives (7, 0). A
        // part that is not a number becomes 0.
        val (x, y) = record.centerPoint.split(",").map { it.trim().toFloatOrNull() ?: 0f } + listOf(0f, 0f)
        return StickerState(record.id, record.data, Offset(x, y), record.scale, record.rotation, record.flipH, record.flipV)
    }

    /**
     * The record always gets id 0. The state's id is not carried over.
     */
    fun toRecord(state: StickerState): StickerRecord =
        StickerRecord(
            id = 0,
            data = state.data,
            centerPoint = "${state.offset.x},${state.offset.y}",
            rotation = state.rotation,
            scale = state.scale,
            flipH = state.flipH,
            flipV = state.flipV,
        )
}
