package entity

/** A row of table tag; [id] 0 is a tag not saved yet. */
data class TagEntity(
    val id: Int,
    val name: String,
)

/** A row of table entry_tag_cross_ref: one tag on one entry. */
data class EntryTagCrossRef(
    val entryId: Int,
    val tagId: Int,
)

/** A row of table sticker_entry: a sticker placed on an entry. */
data class StickerEntry(
    val id: Int,
    val entryId: Int,
    val stickerDataId: String,
    val theCenterPoint: String,
    val rotation: Double,
    val scaleFactor: Double,
    val isFlippedHorizontally: Boolean,
    val isFlippedVertically: Boolean,
)

/** A row of table intruder: a failed unlock attempt with its photo. */
data class Intruder(
    val id: String,
    val imageUri: String,
    val pinAttempt: Int,
    val bioAttempt: Int,
    val time: Long,
    val deleted: Boolean,
)

/** A row of table theme. */
data class ThemeEntity(
    val id: Int,
    val themeName: String,
    val isPremium: Boolean,
    val motto: String,
    val primaryColor: Int,
    val orderIndex: Int,
)

/** A row of table quote. */
data class QuoteEntity(
    val id: String,
    val text: String,
    val author: String,
    val langCode: String,
    val isSeen: Boolean,
    val isBookmarked: Boolean,
)
