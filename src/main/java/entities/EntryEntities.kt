@file:OptIn(ExperimentalTime::class)

package entities

import app.model.type.ContentType
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import entity.TagEntity
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import model.Background
import model.Font

/** A row of table entry. [stickerIds] is unlocked_sticker_packed_id_list. */
data class EntryData(
    val id: Int,
    val title: String,
    val entry: String,
    val date: Instant,
    val entryWrittenDate: Instant?,
    val fontId: Int,
    val moodId: Int,
    val color: Int,
    val backgroundId: Int,
    val textAlign: TextAlign,
    val textSize: TextSize,
    val isDraft: Boolean,
    val stickerIds: List<Int>,
    val tagList: List<Int>,
)

/** A row of table audio_info. */
data class AudioInfoEntity(
    val id: Int,
    val entryId: Int,
    val audioUri: String,
    val duration: Int,
)

/** A row of table image_info. */
data class ImageInfo(
    val id: Int,
    val entryId: Int,
    val imageUri: String,
    val duration: Long,
    val isVideo: Boolean,
    val width: Float,
    val height: Float,
    val paddingStart: Int,
    val thumbnailUri: String?,
)

/** A row of table content_data: one block of an entry, pointing at its audio or image row. */
data class ContentData(
    val id: Int,
    val entryId: Int,
    val type: ContentType,
    val text: String?,
    val audioId: Int?,
    val imageId: Int?,
    val position: Int,
)

/** A content row with the audio and image rows it points to. */
data class ContentWithMedia(
    val content: ContentData,
    val audioInfoEntity: AudioInfoEntity?,
    val imageInfo: ImageInfo?,
)

/** An entry with all its child rows, its background and its font. */
data class EntryWithRelations(
    val entryData: EntryData,
    val audioInfo: List<AudioInfoEntity>,
    val imageInfoList: List<ImageInfo>,
    val contentData: List<ContentWithMedia>,
    val tagEntities: List<TagEntity>,
    val background: Background?,
    val font: Font?,
)

/** Number of entries and of distinct (UTC) days with an entry. */
data class DiaryStats(
    val entryCount: Int,
    val dayCount: Int,
)

/** A row of table sticker_package. */
data class StickerPackageEntity(
    val id: Int,
    val name: String,
    val count: Int,
    val isPremium: Boolean,
    val isDownloaded: Boolean,
)
