/*
 * Reads and writes the stickers placed on diary entries, along with the sticker catalog rows they
 * point to, directly over Room's SQLite statements. Each method runs its SQL inside
 * performSuspending: reads use a read-only connection and writes run in one transaction. Column
 * positions are looked up by name on every call, so SELECT * works in any column order. Two insert
 * adapters handle the bulk writes, and readStickerData holds the row mapping shared by both
 * sticker_data queries.
 */
package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entities.StickerPackageEntity
import entity.StickerEntry
import kotlin.reflect.KClass
import model.StickerData

/**
 * Stickers placed on entries (sticker_entry), with the sticker_data and sticker_package rows
 * they point to.
 */
public class StickerEntryDaoImpl(
    private val __db: RoomDatabase,
) : StickerEntryLoader {
    /**
     * Builds its own SQL and binding for sticker_entry rows; insertAll uses it.
     */
    private val __insertAdapterOfStickerEntry: EntityInsertAdapter<StickerEntry> = StickerEntryInsertAdapter()

    /**
     * With INSERT OR REPLACE, an insert that hits a uniqueness conflict in sticker_data replaces
     * the old row instead of failing, so seeding the same stickers again does not throw.
     */
    private val __insertAdapterOfStickerData = object : EntityInsertAdapter<StickerData>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sticker_data` (`sticker_id`,`sticker_package_id`) VALUES (?,?)"

        override fun bind(statement: SQLiteStatement, entity: StickerData) {
            // Bind indexes 1 and 2 follow the column order in createQuery; reordering either side
            // puts values in the wrong columns.
            statement.bindText(1, entity.stickerId)
            statement.bindLong(2, entity.stickerPackageId.toLong())
        }
    }

    public override suspend fun loadSticker(stickerId: String): StickerData? {
        val _sql: String = "SELECT * FROM sticker_data WHERE sticker_id = ?"
        // Room's performSuspending(db, isReadOnly, inTransaction): true, false marks this as a
        // read outside a transaction.
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindText(1, stickerId)
                // Maps every matching row and keeps the first; an id with no row gives null.
                readStickerData(_stmt).firstOrNull()
            }
        }
    }

    public override suspend fun loadPackage(packageId: Int): StickerPackageEntity? {
        val _sql: String = "SELECT * FROM sticker_package WHERE sticker_package_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, packageId.toLong())
                // getColumnIndexOrThrow throws if the table has no such column, so a schema
                // mismatch fails here rather than reading a wrong column.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "sticker_package_id")
                val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "sticker_package_name")
                val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "sticker_count")
                val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
                val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
                // One step reads at most one row; if there are more matches, only the first is
                // used.
                if (_stmt.step()) {
                    // The arguments are positional in the order id, name, count, is_premium,
                    // is_downloaded. The flags are stored as integers, so 1 reads as true and 0 as
                    // false.
                    StickerPackageEntity(
                        _stmt.getLong(_columnIndexOfId).toInt(),
                        _stmt.getText(_columnIndexOfName),
                        _stmt.getLong(_columnIndexOfCount).toInt(),
                        _stmt.getLong(_columnIndexOfIsPremium) != 0L,
                        _stmt.getLong(_columnIndexOfIsDownloaded) != 0L,
                    )
                } else {
                    // A package id with no row returns null.
                    null
                }
            }
        }
    }

    /**
     * false, true runs this as a write inside one transaction, so the list is committed together
     * or, on an exception, not at all.
     */
    public override suspend fun saveStickerData(stickerData: List<StickerData>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfStickerData.insert(_connection, stickerData)
        }

    public override suspend fun loadStickers(stickerPackageId: Int): List<StickerData> {
        // If the package has no stickers, the result is an empty list, not null.
        val _sql: String = "SELECT * FROM sticker_data WHERE sticker_package_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, stickerPackageId.toLong())
                readStickerData(_stmt)
            }
        }
    }

    /** The stickers placed on one entry, in row order. */
    public override suspend fun loadStickerEntry(entryId: Int): List<StickerEntry> {
        val _sql: String = "SELECT * FROM sticker_entry WHERE entry_id = ?"
        return performSuspending(__db, true, false) { _connection ->
            _connection.prepare(_sql).use { _stmt ->
                _stmt.bindLong(1, entryId.toLong())
                // All eight indexes are resolved once before the loop and reused for every row.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfEntryId: Int = getColumnIndexOrThrow(_stmt, "entry_id")
                val _columnIndexOfStickerDataId: Int = getColumnIndexOrThrow(_stmt, "sticker_data_id")
                // The center point comes back as the stored text, without parsing.
                val _columnIndexOfTheCenterPoint: Int = getColumnIndexOrThrow(_stmt, "the_center_point")
                val _columnIndexOfRotation: Int = getColumnIndexOrThrow(_stmt, "rotation")
                val _columnIndexOfScaleFactor: Int = getColumnIndexOrThrow(_stmt, "scale_factor")
                val _columnIndexOfIsFlippedHorizontally: Int = getColumnIndexOrThrow(_stmt, "is_flipped_horizontally")
                val _columnIndexOfIsFlippedVertically: Int = getColumnIndexOrThrow(_stmt, "is_flipped_vertically")
                val _result: MutableList<StickerEntry> = mutableListOf()
                // Each step moves to the next row until there are none left, so an entry with no
                // stickers returns an empty list.
                while (_stmt.step()) {
                    _result.add(
                        StickerEntry(
                            id = _stmt.getLong(_columnIndexOfId).toInt(),
                            entryId = _stmt.getLong(_columnIndexOfEntryId).toInt(),
                            stickerDataId = _stmt.getText(_columnIndexOfStickerDataId),
                            theCenterPoint = _stmt.getText(_columnIndexOfTheCenterPoint),
                            rotation = _stmt.getDouble(_columnIndexOfRotation),
                            scaleFactor = _stmt.getDouble(_columnIndexOfScaleFactor),
                            isFlippedHorizontally = _stmt.getLong(_columnIndexOfIsFlippedHorizontally) != 0L,
                            isFlippedVertically = _stmt.getLong(_columnIndexOfIsFlippedVertically) != 0L,
                        ),
                    )
                }
                _result
            }
        }
    }

    public override suspend fun deleteByEntryId(entryId: Int): Unit =
        performSuspending(__db, false, true) { _connection ->
            _connection.prepare("DELETE FROM sticker_entry WHERE entry_id = ?").use { _stmt ->
                _stmt.bindLong(1, entryId.toLong())
                // Runs the delete; the step result is ignored. An entry with no stickers deletes
                // nothing and does not fail.
                _stmt.step()
            }
        }

    /**
     * Writes the whole list in one transaction through the sticker_entry adapter.
     */
    public override suspend fun insertAll(stickers: List<StickerEntry>): Unit =
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfStickerEntry.insert(_connection, stickers)
        }

    /**
     * The statement must already be prepared and bound, and not yet stepped. This steps through
     * every row, so the caller cannot read the statement again afterwards.
     */
    private fun readStickerData(_stmt: SQLiteStatement): List<StickerData> {
        val _columnIndexOfStickerId: Int = getColumnIndexOrThrow(_stmt, "sticker_id")
        val _columnIndexOfStickerPackageId: Int = getColumnIndexOrThrow(_stmt, "sticker_package_id")
        val _result: MutableList<StickerData> = mutableListOf()
        while (_stmt.step()) {
            _result.add(
                StickerData(
                    stickerId = _stmt.getText(_columnIndexOfStickerId),
                    stickerPackageId = _stmt.getLong(_columnIndexOfStickerPackageId).toInt(),
                ),
            )
        }
        return _result
    }

    public companion object {
        /**
         * Returns no type converters, because every column is read directly as long, text or
         * double.
         */
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
