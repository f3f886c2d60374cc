/*
 * Writes themes with replace-on-conflict and streams them back sorted by order_index through a
 * Room flow. Inserts share one prepared adapter inside a write transaction. The stream rebuilds
 * ThemeEntity objects from columns found by name each time the theme table changes, and it maps
 * is_premium between a Boolean and 0/1.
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
import entity.ThemeEntity
import kotlinx.coroutines.flow.Flow

/**
 * Writes themes and reads them in their order.
 */
class ThemeDao(private val __db: RoomDatabase) : ItemReader {

    /**
     * Unlike the tag and audio adapters, the id is bound as given with no nullif, so an id of 0 is
     * stored as 0. A row whose id already exists is deleted and written again.
     */
    private val insertAdapter = object : EntityInsertAdapter<ThemeEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `theme` (`id`,`theme_name`,`is_premium`,`motto`,`primary_color`,`order_index`) VALUES (?,?,?,?,?,?)"

        override fun bind(statement: SQLiteStatement, entity: ThemeEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.themeName)
            val _tmp = if (entity.isPremium) 1L else 0L
            statement.bindLong(3, _tmp)
            statement.bindText(4, entity.motto)
            // primaryColor is widened to Long with its sign kept, so a negative Int such as -1 is
            // stored as -1 and read back unchanged by toInt.
            statement.bindLong(5, entity.primaryColor.toLong())
            statement.bindLong(6, entity.orderIndex.toLong())
        }
    }

    private val deleteAdapter = object : EntityDeleteOrUpdateAdapter<ThemeEntity>() {
        override fun createQuery(): String = "DELETE FROM `theme` WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ThemeEntity) {
            statement.bindLong(1, entity.id.toLong())
        }
    }

    private val updateAdapter = object : EntityDeleteOrUpdateAdapter<ThemeEntity>() {
        override fun createQuery(): String =
            "UPDATE OR ABORT `theme` SET `id` = ?,`theme_name` = ?,`is_premium` = ?,`motto` = ?,`primary_color` = ?,`order_index` = ? WHERE `id` = ?"

        override fun bind(statement: SQLiteStatement, entity: ThemeEntity) {
            statement.bindLong(1, entity.id.toLong())
            statement.bindText(2, entity.themeName)
            val _tmp = if (entity.isPremium) 1L else 0L
            statement.bindLong(3, _tmp)
            statement.bindText(4, entity.motto)
            statement.bindLong(5, entity.primaryColor.toLong())
            statement.bindLong(6, entity.orderIndex.toLong())
            statement.bindLong(7, entity.id.toLong())
        }
    }

    override suspend fun insertAll(entities: List<ThemeEntity>) {
        // The whole list is written in one transaction, and if two elements share an id, only the
        // later one remains.
        performSuspending(__db, false, true) { _connection ->
            insertAdapter.insert(_connection, entities)
        }
    }

    /** The themes in their order (order_index), again whenever the table changes. */
    override fun stream(): Flow<List<ThemeEntity>> {
        val _sql: String = "SELECT * FROM theme ORDER BY order_index"
        // The read uses no transaction, and any write to theme triggers a new emission, even one
        // that leaves the order unchanged.
        return createFlow(__db, false, arrayOf("theme")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                // Column positions are found by name once before the loop, and a missing column
                // throws.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfThemeName: Int = getColumnIndexOrThrow(_stmt, "theme_name")
                val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
                val _columnIndexOfMotto: Int = getColumnIndexOrThrow(_stmt, "motto")
                val _columnIndexOfPrimaryColor: Int = getColumnIndexOrThrow(_stmt, "primary_color")
                val _columnIndexOfOrderIndex: Int = getColumnIndexOrThrow(_stmt, "order_index")
                val _result: MutableList<ThemeEntity> = mutableListOf()
                while (_stmt.step()) {
                    // Constructor arguments are positional, so they must keep the ThemeEntity
                    // field order: id, name, premium flag, motto, colour and order index. Themes
                    // with the same order_index come back in an order SQLite chooses.
                    _result.add(
                        ThemeEntity(
                            _stmt.getLong(_columnIndexOfId).toInt(),
                            _stmt.getText(_columnIndexOfThemeName),
                            _stmt.getLong(_columnIndexOfIsPremium) != 0L,
                            _stmt.getText(_columnIndexOfMotto),
                            _stmt.getLong(_columnIndexOfPrimaryColor).toInt(),
                            _stmt.getLong(_columnIndexOfOrderIndex).toInt(),
                        )
                    )
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * No type converters are needed, because every field is stored as a plain integer or text
         * column.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
