/*
 * Keeps StickerData rows in the sticker_data table, each row tying a text sticker id to an integer
 * package id. save and saveAll share one insert adapter, and each runs in its own suspending write
 * transaction, so a saveAll list is written all together or not at all. getStream returns every
 * row and streamAt only the rows of one package. Both watch the whole table, so any write re-runs
 * each open query.
 */
package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import model.StickerData

internal class StickerDataDaoImpl(
    private val __db: RoomDatabase
) : ItemStore {
    private val __insertAdapterOfStickerData = StickerDataInsertAdapter()

    private class StickerDataInsertAdapter : EntityInsertAdapter<StickerData>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sticker_data` (`sticker_id`,`sticker_package_id`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: StickerData) {
            // Index 1 is the text sticker_id and index 2 the package id, matching the column list
            // in createQuery.
            statement.bindText(1, entity.stickerId)
            statement.bindLong(2, entity.stickerPackageId.toLong())
        }
    }

    /**
     * Inserts a single row, still wrapped in its own write transaction.
     */
    public override suspend fun save(stickerData: StickerData): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfStickerData.insert(_connection, stickerData)
    }

    /**
     * The whole list goes in within one transaction; if any row throws, none are kept.
     */
    public override suspend fun saveAll(stickerData: List<StickerData>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfStickerData.insert(_connection, stickerData)
    }

    override fun getStream(): Flow<List<StickerData>> {
        val _sql: String = "SELECT * FROM sticker_data"
        return createFlow(__db, false, arrayOf("sticker_data")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfStickerId: Int = getColumnIndexOrThrow(_stmt, "sticker_id")
                val _columnIndexOfStickerPackageId: Int = getColumnIndexOrThrow(_stmt, "sticker_package_id")
                val _result: MutableList<StickerData> = mutableListOf()
                // Rows are mapped in the order the database returns them; an empty table gives an
                // empty list.
                while (_stmt.step()) {
                    val _item: StickerData
                    _item = StickerData(
                        stickerId = _stmt.getText(_columnIndexOfStickerId),
                        stickerPackageId = _stmt.getLong(_columnIndexOfStickerPackageId).toInt()
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun streamAt(stickerPackageId: Int): Flow<List<StickerData>> {
        val _sql: String = "SELECT * FROM sticker_data WHERE sticker_package_id = ?"
        // Watches the whole sticker_data table, so writes that touch only other packages also make
        // this flow query again and emit.
        return createFlow(__db, false, arrayOf("sticker_data")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, stickerPackageId.toLong())
                val _columnIndexOfStickerId: Int = getColumnIndexOrThrow(_stmt, "sticker_id")
                val _columnIndexOfStickerPackageId: Int = getColumnIndexOrThrow(_stmt, "sticker_package_id")
                val _result: MutableList<StickerData> = mutableListOf()
                // Collects every row of the package; no match yields an empty list rather than
                // null.
                while (_stmt.step()) {
                    val _item: StickerData
                    _item = StickerData(
                        stickerId = _stmt.getText(_columnIndexOfStickerId),
                        stickerPackageId = _stmt.getLong(_columnIndexOfStickerPackageId).toInt()
                    )
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        // No type converters are needed by this DAO.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
