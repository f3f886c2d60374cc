package model

/** A row of table background. */
data class Background(
    val id: Int,
    val isPremium: Boolean,
    val isLightBg: Boolean,
)

/** A row of table font: [fontName] is the font's resource key. */
data class Font(
    val id: Int,
    val fontName: String,
    val displayName: String,
    val isPremium: Boolean,
    val fontDefaultSize: Int,
)

/** A row of table sticker_data: one sticker of a sticker package. */
data class StickerData(
    val stickerId: String,
    val stickerPackageId: Int,
)
