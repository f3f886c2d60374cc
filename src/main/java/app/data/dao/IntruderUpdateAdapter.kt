package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import entity.Intruder
import javax.`annotation`.processing.Generated

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class IntruderUpdateAdapter : EntityDeleteOrUpdateAdapter<Intruder>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `intruder` SET `id` = ?,`image_uri` = ?,`pin_attempt` = ?,`bio_attempt` = ?,`time` = ?,`deleted` = ? WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Intruder) {
        statement.bindText(index = 1, value = entity.id)
        statement.bindText(index = 2, value = entity.imageUri)
        statement.bindLong(index = 3, value = entity.pinAttempt.toLong())
        statement.bindLong(index = 4, value = entity.bioAttempt.toLong())
        statement.bindLong(index = 5, value = entity.time)
        val _tmp: Int = if (entity.deleted) 1 else 0
        statement.bindLong(index = 6, value = _tmp.toLong())
        statement.bindText(index = 7, value = entity.id)
    }
}
