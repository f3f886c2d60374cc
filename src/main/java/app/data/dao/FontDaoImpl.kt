/*
 * Stores Font rows in the font table and serves them back as Room flows, one for the whole table
 * and one for a single id. insertAll binds each Font through a reused insert adapter inside a
 * suspending write transaction. Both readers map each row field by field into a Font and turn the
 * stored 1 or 0 premium flag back into a Boolean. Because both flows watch the font table as a
 * whole, a write anywhere in it makes every open stream query again and emit again.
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
import model.Font

internal class FontDaoImpl(
    private val __db: RoomDatabase
) : ItemFlowHolder {
    /**
     * Shared across calls; the adapter keeps only the SQL and the binding logic.
     */
    private val __insertAdapterOfFont = FontInsertAdapter()

    private class FontInsertAdapter : EntityInsertAdapter<Font>() {
        // A key conflict replaces the existing row, so inserting a font that clashes updates its
        // names, premium flag and default size instead of failing.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `font` (`id`,`font_name`,`display_name`,`is_premium`,`font_default_size`) VALUES (?,?,?,?,?)"

        // Bind indexes follow the column list in createQuery: 1 id, 2 font_name, 3 display_name, 4
        // is_premium as 1 or 0, 5 font_default_size. Reordering the SQL columns without reordering
        // these calls would store values in the wrong columns.
        protected override fun bind(statement: SQLiteStatement, entity: Font) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.fontName)
            statement.bindText(3, entity.displayName)
            val _tmp: Int = if (entity.isPremium) 1 else 0
            statement.bindLong(4, _tmp.toLong())
            statement.bindLong(5, entity.fontDefaultSize.toLong())
        }
    }

    /**
     * Inserts the whole list in one transaction, so a failure partway through keeps none of it.
     */
    public override suspend fun insertAll(fonts: List<Font>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfFont.insert(_connection, fonts)
    }

    public override fun stream(): Flow<List<Font>> {
        val _sql: String = "SELECT * FROM font"
        // Listens to the font table, so each insertAll emits the full, refreshed list.
        return createFlow(__db, false, arrayOf("font")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Indexes are resolved by name since SELECT * fixes no order; a renamed or dropped
                // column throws here before any row is mapped.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfFontName: Int = getColumnIndexOrThrow(_stmt, "font_name")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
                val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
                val _columnIndexOfFontDefaultSize: Int = getColumnIndexOrThrow(_stmt, "font_default_size")
                val _result: MutableList<Font> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Font
                    val _tmpId: Int
                    // Integers come back as 64-bit values and are narrowed to Int, the reverse of
                    // the widening done on insert.
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpFontName: String
                    _tmpFontName = _stmt.getText(_columnIndexOfFontName)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpIsPremium: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                    // Any nonzero stored flag reads as true.
                    _tmpIsPremium = _tmp != 0
                    val _tmpFontDefaultSize: Int
                    _tmpFontDefaultSize = _stmt.getLong(_columnIndexOfFontDefaultSize).toInt()
                    _item = Font(id = _tmpId, fontName = _tmpFontName, displayName = _tmpDisplayName, isPremium = _tmpIsPremium, fontDefaultSize = _tmpFontDefaultSize)
                    _result.add(_item)
                }
                // An empty table yields an empty list, not null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public override fun streamAt(id: Int): Flow<Font?> {
        val _sql: String = "SELECT * FROM font WHERE id = ?"
        // Re-runs on any change to the font table, even when the row for this id is untouched.
        return createFlow(__db, false, arrayOf("font")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                // The single placeholder takes the id at index 1.
                _stmt.bindLong(_argIndex, id.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfFontName: Int = getColumnIndexOrThrow(_stmt, "font_name")
                val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
                val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
                val _columnIndexOfFontDefaultSize: Int = getColumnIndexOrThrow(_stmt, "font_default_size")
                val _result: Font?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpFontName: String
                    _tmpFontName = _stmt.getText(_columnIndexOfFontName)
                    val _tmpDisplayName: String
                    _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
                    val _tmpIsPremium: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                    _tmpIsPremium = _tmp != 0
                    val _tmpFontDefaultSize: Int
                    _tmpFontDefaultSize = _stmt.getLong(_columnIndexOfFontDefaultSize).toInt()
                    _result = Font(id = _tmpId, fontName = _tmpFontName, displayName = _tmpDisplayName, isPremium = _tmpIsPremium, fontDefaultSize = _tmpFontDefaultSize)
                } else {
                    _result = null
                }
                _result
            } finally {
                // The statement is closed whether mapping succeeds or throws.
                _stmt.close()
            }
        }
    }

    public companion object {
        // No type converters are needed by this DAO.
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
