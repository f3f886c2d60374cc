@file:OptIn(ExperimentalTime::class)

package mapper

import app.model.AudioInfo
import app.model.ImageInfo
import com.prirelia.core.domain.models.dto.EntryDM
import entities.AudioInfoEntity
import entities.ContentData
import entities.EntryData
import entity.StickerEntry
import entity.TagEntity
import kotlin.time.ExperimentalTime

/**
 * The rows one entry is saved as. Children carry entry id 0 until the entry's id is known. A
 * content's imageId/audioId is the position of its image/audio in [images]/[audios], which the
 * repository turns into the stored row id.
 */
data class EntryAggregate(
    val data: EntryData,
    val images: List<entities.ImageInfo>,
    val audios: List<AudioInfoEntity>,
    val stickers: List<StickerEntry>,
    val contents: List<ContentData>,
    val tags: List<TagEntity>,
)

/**
 * Images and audios are taken from the contents that show them, in order. The unlocked sticker
 * packages of the entry are the packages of the stickers placed on it.
 */
object EntryMapper {
    fun toAggregate(entry: EntryDM): EntryAggregate {
        // These fill in content order. Contents [text, image, audio, image] get imageIds null, 0,
        // null, 1, and the audio gets audioId 0.
        val images = ArrayList<ImageInfo>()
        val audios = ArrayList<AudioInfo>()
        // position is the index in entry.contents and counts contents with no media too.
        val contents = entry.contents.mapIndexed { i, c ->
            ContentData(
                id = 0,
                entryId = entry.id,
                type = c.type,
                text = c.text,
                audioId = c.audio?.let { audios.add(it); audios.size - 1 },
                imageId = c.image?.let { images.add(it); images.size - 1 },
                position = i,
            )
        }
        // entryWrittenDate is always saved as null here. stickerIds are distinct package ids in
        // first-seen order: stickers from packages 3, 5, 3 give [3, 5].
        return EntryAggregate(
            data = EntryData(
                id = entry.id,
                title = entry.title,
                entry = entry.content,
                date = entry.date,
                entryWrittenDate = null,
                fontId = entry.font.id,
                moodId = entry.mood.id,
                color = entry.color,
                backgroundId = entry.background.id,
                textAlign = entry.textAlign,
                textSize = entry.textSize,
                isDraft = entry.isDraft,
                stickerIds = entry.stickers.map { it.data.stickerPackageId }.distinct(),
                tagList = entry.tags.map { it.id },
            ),
            images = images.map {
                // An image with no path is saved with an empty imageUri. offsetX is stored as
                // paddingStart.
                entities.ImageInfo(
                    id = it.id,
                    entryId = entry.id,
                    imageUri = it.path.orEmpty(),
                    duration = it.duration,
                    isVideo = it.isVideo,
                    width = it.width,
                    height = it.height,
                    paddingStart = it.offsetX,
                    thumbnailUri = it.previewPath,
                )
            },
            audios = audios.map {
                // The audio duration is converted with toInt for the row.
                AudioInfoEntity(id = it.id, entryId = entry.id, audioUri = it.path, duration = it.duration.toInt())
            },
            // Sticker rows are replaced as a whole on each save, so they always get new row ids.
            stickers = entry.stickers.map {
                // Rotation and scale are widened to Double for the row.
                StickerEntry(
                    id = 0,
                    entryId = entry.id,
                    stickerDataId = it.data.stickerId,
                    theCenterPoint = it.centerPoint,
                    rotation = it.rotation.toDouble(),
                    scaleFactor = it.scale.toDouble(),
                    isFlippedHorizontally = it.flipH,
                    isFlippedVertically = it.flipV,
                )
            },
            contents = contents,
            tags = entry.tags.map { TagEntity(id = it.id, name = it.name) },
        )
    }
}
