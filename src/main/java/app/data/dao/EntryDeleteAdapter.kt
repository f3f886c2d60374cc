/*
 * Deletes entry rows by id alone; every other field of the passed EntryData is ignored when
 * binding.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import entities.EntryData

internal class EntryDeleteAdapter : EntityDeleteOrUpdateAdapter<EntryData>() {
    protected override fun createQuery(): String = "DELETE FROM `entry` WHERE `id` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: EntryData) {
        statement.bindLong(1, entity.id.toLong())
    }
}
