package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entity.StickerEntry
import javax.`annotation`.processing.Generated

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class StickerEntryInsertAdapter : EntityInsertAdapter<StickerEntry>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `sticker_entry` (`id`,`entry_id`,`sticker_data_id`,`the_center_point`,`rotation`,`scale_factor`,`is_flipped_horizontally`,`is_flipped_vertically`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: StickerEntry) {
        statement.bindLong(index = 1, value = entity.id.toLong())
        statement.bindLong(index = 2, value = entity.entryId.toLong())
        statement.bindText(index = 3, value = entity.stickerDataId)
        statement.bindText(index = 4, value = entity.theCenterPoint)
        statement.bindDouble(index = 5, value = entity.rotation)
        statement.bindDouble(index = 6, value = entity.scaleFactor)
        val _tmp: Int = if (entity.isFlippedHorizontally) 1 else 0
        statement.bindLong(index = 7, value = _tmp.toLong())
        val _tmp_1: Int = if (entity.isFlippedVertically) 1 else 0
        statement.bindLong(index = 8, value = _tmp_1.toLong())
    }
}
