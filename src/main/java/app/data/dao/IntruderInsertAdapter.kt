package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.sqlite.SQLiteStatement
import entity.Intruder
import javax.`annotation`.processing.Generated

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class IntruderInsertAdapter : EntityInsertAdapter<Intruder>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `intruder` (`id`,`image_uri`,`pin_attempt`,`bio_attempt`,`time`,`deleted`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: Intruder) {
        statement.bindText(index = 1, value = entity.id)
        statement.bindText(index = 2, value = entity.imageUri)
        statement.bindLong(index = 3, value = entity.pinAttempt.toLong())
        statement.bindLong(index = 4, value = entity.bioAttempt.toLong())
        statement.bindLong(index = 5, value = entity.time)
        val _tmp: Int = if (entity.deleted) 1 else 0
        statement.bindLong(index = 6, value = _tmp.toLong())
    }
}
