@file:OptIn(ExperimentalTime::class)

package app.ads

import app.model.AudioInfo
import app.model.EntryContent
import app.model.ImageInfo
import app.model.type.ContentType
import app.sticker.data.StickerRecord
import com.prirelia.navigation.AlarmType
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.FontDM
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.models.dto.TagDM
import model.StickerData
import org.json.JSONArray
import org.json.JSONObject
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** SavedStateHandle key of the editor session (the entry being edited, as JSON). */
const val EDITOR_SESSION_KEY = "editorSession"

/** The action the editor was opened with: its alarm type and the key of its alarm. */
data class EditorAction(val type: AlarmType?, val id: Int)

/** The entry as the editor session saves it. */
fun EntryDM.toSessionJson(): String = JSONObject()
    .put("id", id).put("title", title).put("content", content).put("date", date.toEpochMilliseconds())
    .put("isDraft", isDraft).put("mood", mood.id).put("moodIds", JSONArray(moodIds))
    .put("background", JSONObject().put("id", background.id).put("isPremium", background.isPremium).put("isLightBg", background.isLightBg))
    .put("font", JSONObject().put("id", font.id).put("fontKey", font.fontKey).put("displayName", font.displayName)
        .put("isPremium", font.isPremium).put("size", font.size))
    .put("textSize", textSize.name).put("textAlign", textAlign.name).put("color", color)
    .put("contents", JSONArray(contents.map { c ->
        JSONObject().put("id", c.id).put("type", c.type.name).put("text", c.text)
            .put("image", c.image?.toJson()).put("audio", c.audio?.toJson())
    }))
    .put("stickers", JSONArray(stickers.map { s ->
        JSONObject().put("id", s.id).put("stickerId", s.data.stickerId).put("packageId", s.data.stickerPackageId)
            .put("centerPoint", s.centerPoint).put("rotation", s.rotation.toDouble()).put("scale", s.scale.toDouble())
            .put("flipH", s.flipH).put("flipV", s.flipV)
    }))
    .put("tags", JSONArray(tags.map { JSONObject().put("id", it.id).put("name", it.name) }))
    .toString()

/** The entry of a saved editor session. */
fun entryFromSessionJson(json: String): EntryDM {
    val o = JSONObject(json)
    val contents = o.getJSONArray("contents").objects().map { c ->
        EntryContent(
            id = c.getString("id"),
            type = ContentType.valueOf(c.getString("type")),
            text = if (c.isNull("text")) null else c.getString("text"),
            image = c.optJSONObject("image")?.toImageInfo(),
            audio = c.optJSONObject("audio")?.let { AudioInfo(it.getInt("id"), it.getString("path"), it.getLong("duration")) },
        )
    }
    val background = o.getJSONObject("background")
    val font = o.getJSONObject("font")
    return EntryDM(
        id = o.getInt("id"),
        title = o.getString("title"),
        content = o.getString("content"),
        date = Instant.fromEpochMilliseconds(o.getLong("date")),
        isDraft = o.getBoolean("isDraft"),
        mood = MoodDM(o.getInt("mood")),
        moodIds = o.getJSONArray("moodIds").let { a -> List(a.length()) { a.getInt(it) } },
        background = BackgroundDM(background.getInt("id"), background.getBoolean("isPremium"), background.getBoolean("isLightBg")),
        font = FontDM(font.getInt("id"), font.getString("fontKey"), font.getString("displayName"), font.getBoolean("isPremium"), font.getInt("size")),
        textSize = TextSize.valueOf(o.getString("textSize")),
        textAlign = TextAlign.valueOf(o.getString("textAlign")),
        color = o.getInt("color"),
        contents = contents,
        images = contents.mapNotNull { it.image },
        audios = contents.mapNotNull { it.audio },
        stickers = o.getJSONArray("stickers").objects().map { s ->
            StickerRecord(
                id = s.getInt("id"),
                data = StickerData(s.getString("stickerId"), s.getInt("packageId")),
                centerPoint = s.getString("centerPoint"),
                rotation = s.getDouble("rotation").toFloat(),
                scale = s.getDouble("scale").toFloat(),
                flipH = s.getBoolean("flipH"),
                flipV = s.getBoolean("flipV"),
            )
        },
        tags = o.getJSONArray("tags").objects().map { TagDM(it.getInt("id"), it.getString("name")) },
    )
}

private fun ImageInfo.toJson() = JSONObject().put("id", id).put("path", path).put("previewPath", previewPath)
    .put("width", width.toDouble()).put("height", height.toDouble()).put("offsetX", offsetX)
    .put("isVideo", isVideo).put("duration", duration)

private fun JSONObject.toImageInfo() = ImageInfo(
    id = getInt("id"),
    path = if (isNull("path")) null else getString("path"),
    previewPath = if (isNull("previewPath")) null else getString("previewPath"),
    width = getDouble("width").toFloat(),
    height = getDouble("height").toFloat(),
    offsetX = getInt("offsetX"),
    isVideo = getBoolean("isVideo"),
    duration = getLong("duration"),
)

private fun AudioInfo.toJson() = JSONObject().put("id", id).put("path", path).put("duration", duration)

private fun JSONArray.objects(): List<JSONObject> = List(length()) { getJSONObject(it) }
