package app.model

import app.model.type.ContentType
import java.util.UUID

/** One block of an entry: text, an image or video, or an audio clip. [id] keys the block in the editor. */
data class EntryContent(
    val id: String = UUID.randomUUID().toString(),
    val type: ContentType,
    var text: String? = null,
    val image: ImageInfo? = null,
    val audio: AudioInfo? = null,
)

/**
 * An image or video of an entry. [path] is the file in the app's media storage and [previewPath]
 * its thumbnail; [width]/[height] in px; [offsetX] the start padding in the entry. [id] 0 is new.
 */
data class ImageInfo(
    val id: Int = 0,
    val path: String? = null,
    val previewPath: String? = null,
    val width: Float = 0f,
    val height: Float = 0f,
    val offsetX: Int = 0,
    val isVideo: Boolean = false,
    val duration: Long = 0L,
)

/** An audio clip of an entry: the recorded file and its length in ms. [id] 0 is new. */
data class AudioInfo(
    val id: Int = 0,
    val path: String = "",
    val duration: Long = 0L,
)
