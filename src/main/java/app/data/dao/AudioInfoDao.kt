/*
 * Writes and clears audio_info rows for an entry through a Room database, and each call runs on a
 * writable connection inside its own transaction via performSuspending. saveItems sends a batch
 * through one shared insert adapter and returns one row id per entity in list order, and
 * deleteByEntryId removes every row that belongs to an entry.
 */
package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import entities.AudioInfoEntity

class AudioInfoDao(private val __db: RoomDatabase) : ItemSource {

    /**
     * An id of 0 is bound as NULL through nullif, so SQLite picks the key; a nonzero id that
     * already exists replaces that row.
     */
    private val insertAdapter = object : EntityInsertAdapter<AudioInfoEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `audio_info` (`id`,`entry_id`,`uri`,`duration`) VALUES (nullif(?, 0),?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: AudioInfoEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindLong(2, entity.entryId.toLong())
            statement.bindText(3, entity.audioUri)
            statement.bindLong(4, entity.duration.toLong())
        }
    }

    override suspend fun deleteByEntryId(entryId: Int) {
        val _sql: String = "DELETE FROM audio_info WHERE entry_id = ?"
        // If no row matches the entry id, the table is left unchanged and no error is raised.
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

    override suspend fun saveItems(entities: List<AudioInfoEntity>): List<Long> {
        return performSuspending(__db, false, true) { _connection ->
            insertAdapter.insertAndReturnIdsList(_connection, entities)
        }
    }

    companion object {
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
