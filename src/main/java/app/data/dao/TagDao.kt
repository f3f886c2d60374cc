/*
 * Keeps tags and the links between entries and tags. Tags can be inserted, renamed, deleted by id
 * and observed as a whole list, and links are added in batches or cleared for one entry. Both
 * insert adapters use INSERT OR IGNORE, so a conflicting row is skipped instead of overwriting the
 * existing one. Each write runs in its own transaction through performSuspending, and stream
 * queries again whenever the tag table changes.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import entity.EntryTagCrossRef
import entity.TagEntity
import kotlinx.coroutines.flow.Flow

class TagDao(private val __db: RoomDatabase) : ItemObserver {

    /**
     * An id of 0 becomes NULL, so SQLite assigns the key; a row that conflicts with an existing
     * key is skipped rather than replacing it.
     */
    private val tagInsertAdapter = object : EntityInsertAdapter<TagEntity>() {
        override fun createQuery(): String = "INSERT OR IGNORE INTO `tag` (`id`,`name`) VALUES (nullif(?, 0),?)"

        override fun bind(statement: SQLiteStatement, entity: TagEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.name)
        }
    }

    /**
     * A conflicting link is skipped instead of failing the whole batch.
     */
    private val crossRefInsertAdapter = object : EntityInsertAdapter<EntryTagCrossRef>() {
        override fun createQuery(): String = "INSERT OR IGNORE INTO `entry_tag_cross_ref` (`entry_id`,`tag_id`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: EntryTagCrossRef) {
            statement.bindLong(1, entity.entryId.toLong())
            statement.bindLong(2, entity.tagId.toLong())
        }
    }

    private val tagDeleteAdapter = object : EntityDeleteOrUpdateAdapter<TagEntity>() {
        override fun createQuery(): String = "DELETE FROM `tag` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: TagEntity) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    override fun stream(): Flow<List<TagEntity>> {
        val _sql: String = "SELECT * FROM tag"
        // The whole tag table is read in no set order and emitted again after any change to tag;
        // changes to entry_tag_cross_ref alone do not trigger a new list, because only tag is
        // observed.
        return createFlow(__db, false, arrayOf("tag")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
                val _result: MutableList<TagEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: TagEntity
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpName: String
                    _tmpName = _stmt.getText(_columnIndexOfName)
                    _item = TagEntity(_tmpId,_tmpName)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun saveAll(refs: List<EntryTagCrossRef>) {
        performSuspending(__db, false, true) { _connection ->
            crossRefInsertAdapter.insert(_connection, refs)
        }
    }

    override suspend fun insert(tag: TagEntity): Long {
        // Returns the new row id, or -1 when the insert was ignored. For example, inserting a
        // TagEntity with id 5 while id 5 exists returns -1 and keeps the old name.
        return performSuspending(__db, false, true) { _connection ->
            tagInsertAdapter.insertAndReturnId(_connection, tag)
        }
    }

    override suspend fun insertAll(tags: List<TagEntity>): List<Long> {
        // The returned ids line up with tags by position, with -1 for each one that was ignored.
        return performSuspending(__db, false, true) { _connection ->
            tagInsertAdapter.insertAndReturnIdsList(_connection, tags)
        }
    }

    override suspend fun remove(tag: TagEntity) {
        // Matches on id only, so the name in tag is not checked, and an id with no row deletes
        // nothing.
        performSuspending(__db, false, true) { _connection ->
            tagDeleteAdapter.handle(_connection, tag)
        }
    }

    override suspend fun deleteCrossRefsByEntryId(entryId: Int) {
        val _sql: String = "DELETE FROM entry_tag_cross_ref WHERE entry_id = ?"
        // Removes every tag link of the entry, while the tag rows themselves stay.
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, entryId.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /** Gives the tag [id] the name [name]; its entries keep it. */
    override suspend fun rename(id: Int, name: String) {
        val _sql: String = "UPDATE tag SET name = ? WHERE id = ?"
        performSuspending(__db, false, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                _stmt.bindText(1, name)
                _stmt.bindLong(2, id.toLong())
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * No type converters are needed, because ids and names bind directly as integer and text.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
