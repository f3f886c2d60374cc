/*
 * Persists Background rows in the background table and exposes them as reactive streams. insertAll
 * writes through one reused insert adapter inside a suspending write transaction. Both readers use
 * Room's createFlow watching the background table, so every write to that table makes each open
 * stream re-run its query and emit a fresh value. The boolean columns are stored as 1 or 0 on
 * write and read back with a nonzero test, so the write and read mappings must change together.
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
import model.Background

internal class BackgroundDaoImpl(
    private val __db: RoomDatabase
) : ItemFlowSource {
    /**
     * One adapter instance serves every insertAll call; it carries only the SQL and the binding
     * rules, no per-call state.
     */
    private val __insertAdapterOfBackground = BackgroundInsertAdapter()

    private class BackgroundInsertAdapter : EntityInsertAdapter<Background>() {
        // OR REPLACE means a row that conflicts on a key constraint overwrites the existing row
        // instead of making the insert fail.
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `background` (`id`,`is_premium`,`is_light_bg`) VALUES (?,?,?)"

        // Placeholders are 1-based and follow the column order in createQuery. For example, id 4
        // with isPremium true and isLightBg false binds (4, 1, 0).
        protected override fun bind(statement: SQLiteStatement, entity: Background) {
            statement.bindLong(1, entity.id.toLong())
            val _tmp: Int = if (entity.isPremium) 1 else 0
            statement.bindLong(2, _tmp.toLong())
            val _tmp_1: Int = if (entity.isLightBg) 1 else 0
            statement.bindLong(3, _tmp_1.toLong())
        }
    }

    /**
     * Runs as a write, not read-only, inside a transaction, so if one row throws, none of the list
     * is kept.
     */
    public override suspend fun insertAll(backgrounds: List<Background>): Unit = performSuspending(__db, false, true) { _connection ->
        __insertAdapterOfBackground.insert(_connection, backgrounds)
    }

    public override fun streamAt(id: Int): Flow<Background?> {
        val _sql: String = "SELECT * FROM background WHERE id = ?"
        // The query re-runs whenever the background table is invalidated, even when the row with
        // this id did not change, so collectors can see the same value again.
        return createFlow(__db, false, arrayOf("background")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, id.toLong())
                // Columns are found by name because SELECT * fixes no order; a missing column
                // throws before any row is read.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
                val _columnIndexOfIsLightBg: Int = getColumnIndexOrThrow(_stmt, "is_light_bg")
                val _result: Background?
                if (_stmt.step()) {
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpIsPremium: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                    // Any nonzero stored value counts as true, so a stored 2 maps to true.
                    _tmpIsPremium = _tmp != 0
                    val _tmpIsLightBg: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsLightBg).toInt()
                    _tmpIsLightBg = _tmp_1 != 0
                    _result = Background(id = _tmpId, isPremium = _tmpIsPremium, isLightBg = _tmpIsLightBg)
                } else {
                    _result = null
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a getter throws partway
                // through mapping.
                _stmt.close()
            }
        }
    }

    public override fun stream(): Flow<List<Background>> {
        val _sql: String = "SELECT * FROM background"
        return createFlow(__db, false, arrayOf("background")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
                val _columnIndexOfIsLightBg: Int = getColumnIndexOrThrow(_stmt, "is_light_bg")
                val _result: MutableList<Background> = mutableListOf()
                // Each step advances one row in database order; an empty table yields an empty
                // list, never null.
                while (_stmt.step()) {
                    val _item: Background
                    val _tmpId: Int
                    _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                    val _tmpIsPremium: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
                    _tmpIsPremium = _tmp != 0
                    val _tmpIsLightBg: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsLightBg).toInt()
                    _tmpIsLightBg = _tmp_1 != 0
                    _item = Background(id = _tmpId, isPremium = _tmpIsPremium, isLightBg = _tmpIsLightBg)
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
