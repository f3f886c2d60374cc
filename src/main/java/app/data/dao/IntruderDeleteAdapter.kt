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
public class IntruderDeleteAdapter : EntityDeleteOrUpdateAdapter<Intruder>() {
    protected override fun createQuery(): String = "DELETE FROM `intruder` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: Intruder) {
        statement.bindText(index = 1, value = entity.id)
    }
}
