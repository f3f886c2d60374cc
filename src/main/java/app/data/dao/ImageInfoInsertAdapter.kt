package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entities.ImageInfo
import javax.`annotation`.processing.Generated

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class ImageInfoInsertAdapter : EntityInsertAdapter<ImageInfo>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `image_info` (`id`,`entry_id`,`uri`,`duration`,`is_video`,`width`,`height`,`padding_start`,`thumbnail_uri`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ImageInfo) {
        statement.bindLong(index = 1, value = entity.id.toLong())
        statement.bindLong(index = 2, value = entity.entryId.toLong())
        statement.bindText(index = 3, value = entity.imageUri)
        statement.bindLong(index = 4, value = entity.duration)
        val _tmp: Int = if (entity.isVideo) 1 else 0
        statement.bindLong(index = 5, value = _tmp.toLong())
        statement.bindDouble(index = 6, value = entity.width.toDouble())
        statement.bindDouble(index = 7, value = entity.height.toDouble())
        statement.bindLong(index = 8, value = entity.paddingStart.toLong())
        val _tmpThumbnailUri: String? = entity.thumbnailUri
        if (_tmpThumbnailUri == null) {
            statement.bindNull(index = 9)
        } else {
            statement.bindText(index = 9, value = _tmpThumbnailUri)
        }
    }
}
