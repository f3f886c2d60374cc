package app.sticker.data

import model.StickerData

/**
 * A sticker as stored on an entry (table sticker_entry): which sticker, where its centre is
 * ([centerPoint] as written by the sticker layer), its rotation, scale and flips.
 */
data class StickerRecord(
    val id: Int = 0,
    val data: StickerData,
    val centerPoint: String,
    val rotation: Float = 0f,
    val scale: Float = 1f,
    val flipH: Boolean = false,
    val flipV: Boolean = false,
)
