/*
 * Turns journal entries, tags and all of the app's SharedPreferences files into one JSON string,
 * and parses that string back. write builds the top-level object with version, entries, tags and
 * settings, and read turns it back into a Content. The entries are converted through private
 * toJson extensions and read back by toEntry and toContent, so the key names on both sides must
 * stay in step. The settings object comes from settings(context), which stores each value with a
 * type tag so that restoreSettings can call the matching typed put.
 */
@file:OptIn(ExperimentalTime::class)

package app.backuprestore.data

import android.content.Context
import app.model.AudioInfo
import app.model.EntryContent
import app.model.ImageInfo
import app.model.type.ContentType
import app.sticker.data.StickerRecord
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.FontDM
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.models.dto.TagDM
import java.io.File
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import model.StickerData
import org.json.JSONArray
import org.json.JSONObject

/**
 * The content of backup.json: the entries with all their blocks, media, stickers and tags, the
 * tags, and every preference file of the app (the settings it stores).
 */
object BackupJson {
    /**
     * Written as the top-level "version" field; read does not look at it.
     */
    private const val VERSION = 1

    /**
     * Settings are embedded as given. restoreSettings expects the shape that settings(context)
     * builds: a file name mapping to keys, and each key holding a type and a value.
     */
    fun write(entries: List<EntryDM>, tags: List<TagDM>, settings: JSONObject): String = JSONObject()
        .put("version", VERSION)
        .put("entries", JSONArray(entries.map { it.toJson() }))
        .put("tags", JSONArray(tags.map { JSONObject().put("id", it.id).put("name", it.name) }))
        .put("settings", settings)
        .toString()

    class Content(val entries: List<EntryDM>, val tags: List<TagDM>, val settings: JSONObject)

    /**
     * The entries array is required, so getJSONArray throws JSONException when it is missing. Tags
     * and settings fall back to empty, so {"entries":[]} parses to a Content with no entries, no
     * tags and an empty settings object.
     */
    fun read(text: String): Content {
        val json = JSONObject(text)
        val entries = json.getJSONArray("entries")
        val tags = json.optJSONArray("tags") ?: JSONArray()
        return Content(
            entries = (0 until entries.length()).map { entries.getJSONObject(it).toEntry() },
            tags = (0 until tags.length()).map { tags.getJSONObject(it).let { t -> TagDM(t.getInt("id"), t.getString("name")) } },
            settings = json.optJSONObject("settings") ?: JSONObject(),
        )
    }

    // ---- settings: the app's SharedPreferences files, each value with its type ----------------

    fun settings(context: Context): JSONObject {
        // Keyed by preference file name. For example, an Int 3 under key "k" in file "prefs"
        // becomes {"prefs":{"k":{"type":"int","value":3}}}. A Float is widened to a Double here
        // and narrowed back with toFloat on restore.
        val result = JSONObject()
        preferenceNames(context).forEach { name ->
            val values = JSONObject()
            // Values that match none of the listed types hit return@forEach, which skips only that
            // key and leaves it out of the backup. Set elements are stored as their toString.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).all.forEach { (key, value) ->
                val (type, json) = when (value) {
                    is String -> "string" to value
                    is Int -> "int" to value
                    is Long -> "long" to value
                    is Float -> "float" to value.toDouble()
                    is Boolean -> "boolean" to value
                    is Set<*> -> "set" to JSONArray(value.map { it.toString() })
                    else -> return@forEach
                }
                values.put(key, JSONObject().put("type", type).put("value", json))
            }
            result.put(name, values)
        }
        return result
    }

    fun restoreSettings(context: Context, settings: JSONObject) {
        // Keys that exist on the device but not in the backup are kept, because the editor is
        // never cleared. An unrecognised type string writes nothing for that key.
        settings.keys().forEach { name ->
            val values = settings.getJSONObject(name)
            val editor = context.getSharedPreferences(name, Context.MODE_PRIVATE).edit()
            values.keys().forEach { key ->
                val item = values.getJSONObject(key)
                when (item.getString("type")) {
                    "string" -> editor.putString(key, item.getString("value"))
                    "int" -> editor.putInt(key, item.getInt("value"))
                    "long" -> editor.putLong(key, item.getLong("value"))
                    "float" -> editor.putFloat(key, item.getDouble("value").toFloat())
                    "boolean" -> editor.putBoolean(key, item.getBoolean("value"))
                    "set" -> item.getJSONArray("value").let { a -> editor.putStringSet(key, (0 until a.length()).map { a.getString(it) }.toSet()) }
                }
            }
            // commit writes synchronously, so each file is on disk before the next file is opened.
            editor.commit()
        }
    }

    /**
     * Lists the .xml files in the shared_prefs directory under the app's data directory and strips
     * the suffix to get the names for getSharedPreferences. Sorting gives a stable order. If the
     * directory cannot be listed, listFiles returns null and the result is an empty list.
     */
    private fun preferenceNames(context: Context): List<String> =
        File(context.applicationInfo.dataDir, "shared_prefs").listFiles { f -> f.name.endsWith(".xml") }
            ?.map { it.name.removeSuffix(".xml") }?.sorted() ?: emptyList()

    // ---- entries ---------------------------------------------------------------------------

    private fun EntryDM.toJson() = JSONObject()
        .put("id", id)
        .put("title", title)
        .put("content", content)
        .put("date", date.toEpochMilliseconds())
        .put("isDraft", isDraft)
        .put("mood", mood.id)
        .put("moodIds", JSONArray(moodIds))
        .put("background", JSONObject().put("id", background.id).put("isPremium", background.isPremium).put("isLightBg", background.isLightBg))
        .put(
            "font",
            JSONObject().put("id", font.id).put("fontKey", font.fontKey).put("displayName", font.displayName)
                .put("isPremium", font.isPremium).put("size", font.size),
        )
        .put("textSize", textSize.name)
        .put("textAlign", textAlign.name)
        .put("color", color)
        .put("contents", JSONArray(contents.map { it.toJson() }))
        .put("stickers", JSONArray(stickers.map { it.toJson() }))
        .put("tags", JSONArray(tags.map { JSONObject().put("id", it.id).put("name", it.name) }))

    /**
     * Missing values are written as JSONObject.NULL, so the key stays present with an explicit
     * null. toContent then uses isNull to map it back to a Kotlin null.
     */
    private fun EntryContent.toJson() = JSONObject()
        .put("id", id)
        .put("type", type.name)
        .put("text", text ?: JSONObject.NULL)
        .put("image", image?.toJson() ?: JSONObject.NULL)
        .put("audio", audio?.let { JSONObject().put("id", it.id).put("path", it.path).put("duration", it.duration) } ?: JSONObject.NULL)

    /**
     * Width and height are Floats written as Doubles and read back with getDouble().toFloat().
     */
    private fun ImageInfo.toJson() = JSONObject()
        .put("id", id)
        .put("path", path ?: JSONObject.NULL)
        .put("previewPath", previewPath ?: JSONObject.NULL)
        .put("width", width.toDouble())
        .put("height", height.toDouble())
        .put("offsetX", offsetX)
        .put("isVideo", isVideo)
        .put("duration", duration)

    /**
     * The sticker's data is flattened into stickerId and stickerPackageId, and toEntry rebuilds
     * StickerData from these two fields. centerPoint is kept as the same string.
     */
    private fun StickerRecord.toJson() = JSONObject()
        .put("id", id)
        .put("stickerId", data.stickerId)
        .put("stickerPackageId", data.stickerPackageId)
        .put("centerPoint", centerPoint)
        .put("rotation", rotation.toDouble())
        .put("scale", scale.toDouble())
        .put("flipH", flipH)
        .put("flipV", flipV)

    /**
     * The contents are parsed first because images and audios are not stored separately. They are
     * derived from the blocks. For example, one text block plus one image block gives one image
     * and an empty audios list.
     */
    private fun JSONObject.toEntry(): EntryDM {
        val contents = getJSONArray("contents").objects().map { it.toContent() }
        val background = getJSONObject("background")
        val font = getJSONObject("font")
        return EntryDM(
            id = getInt("id"),
            title = getString("title"),
            content = getString("content"),
            date = Instant.fromEpochMilliseconds(getLong("date")),
            isDraft = getBoolean("isDraft"),
            mood = MoodDM(getInt("mood")),
            moodIds = getJSONArray("moodIds").let { a -> (0 until a.length()).map { a.getInt(it) } },
            background = BackgroundDM(background.getInt("id"), background.getBoolean("isPremium"), background.getBoolean("isLightBg")),
            font = FontDM(
                font.getInt("id"), font.getString("fontKey"), font.getString("displayName"),
                font.getBoolean("isPremium"), font.getInt("size"),
            ),
            textSize = TextSize.valueOf(getString("textSize")),
            textAlign = TextAlign.valueOf(getString("textAlign")),
            color = getInt("color"),
            contents = contents,
            images = contents.mapNotNull { it.image },
            audios = contents.mapNotNull { it.audio },
            stickers = getJSONArray("stickers").objects().map {
                // Rotation and scale were written as Doubles and are narrowed back to Float.
                StickerRecord(
                    id = it.getInt("id"),
                    data = StickerData(it.getString("stickerId"), it.getInt("stickerPackageId")),
                    centerPoint = it.getString("centerPoint"),
                    rotation = it.getDouble("rotation").toFloat(),
                    scale = it.getDouble("scale").toFloat(),
                    flipH = it.getBoolean("flipH"),
                    flipV = it.getBoolean("flipV"),
                )
            },
            tags = getJSONArray("tags").objects().map { TagDM(it.getInt("id"), it.getString("name")) },
        )
    }

    /**
     * optString returns an empty string rather than null. takeUnless with isNull makes both an
     * explicit JSON null and a missing key come back as a Kotlin null, while a real empty string
     * stays "".
     */
    private fun JSONObject.toContent() = EntryContent(
        id = getString("id"),
        type = ContentType.valueOf(getString("type")),
        text = optString("text").takeUnless { isNull("text") },
        image = optJSONObject("image")?.let {
            // optJSONObject returns null for JSONObject.NULL, so a block saved without an image
            // comes back with image null. The same applies to audio.
            ImageInfo(
                id = it.getInt("id"),
                path = it.optString("path").takeUnless { _ -> it.isNull("path") },
                previewPath = it.optString("previewPath").takeUnless { _ -> it.isNull("previewPath") },
                width = it.getDouble("width").toFloat(),
                height = it.getDouble("height").toFloat(),
                offsetX = it.getInt("offsetX"),
                isVideo = it.getBoolean("isVideo"),
                duration = it.getLong("duration"),
            )
        },
        audio = optJSONObject("audio")?.let { AudioInfo(it.getInt("id"), it.getString("path"), it.getLong("duration")) },
    )

    /**
     * getJSONObject throws if any element is not an object, so a malformed array fails the whole
     * read.
     */
    private fun JSONArray.objects(): List<JSONObject> = (0 until length()).map { getJSONObject(it) }
}
