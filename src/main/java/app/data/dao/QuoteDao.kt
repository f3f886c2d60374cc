/*
 * Stores quotes and exposes them as Room flows filtered by language or by unseen status, plus a
 * one-shot count of unseen quotes. Writes go through a shared insert adapter inside a write
 * transaction. Each stream prepares a SELECT *, finds column positions by name and rebuilds
 * QuoteEntity objects row by row, and Room re-runs that block whenever the quote table changes.
 * Booleans are stored as 0/1 integers and turned back into Booleans on read.
 */
package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import entity.QuoteEntity
import kotlinx.coroutines.flow.Flow

class QuoteDao(private val __db: RoomDatabase) : ItemGateway {

    /**
     * INSERT OR REPLACE means a quote whose id already exists is deleted and rewritten, so inserting
     * the same id twice keeps only the last row's values.
     */
    private val insertAdapter = object : EntityInsertAdapter<QuoteEntity>() {
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `quote` (`id`,`text`,`author`,`lang_code`,`is_seen`,`is_bookmarked`) VALUES (?,?,?,?,?,?)"

        // The id is text and is bound as given, so the caller supplies every key, and isSeen and
        // isBookmarked are written as 1 for true and 0 for false.
        override fun bind(statement: SQLiteStatement, entity: QuoteEntity) {
            statement.bindText(1, entity.id)
            statement.bindText(2, entity.text)
            statement.bindText(3, entity.author)
            statement.bindText(4, entity.langCode)
            val _tmp = if (entity.isSeen) 1L else 0L
            statement.bindLong(5, _tmp)
            val _tmp_1 = if (entity.isBookmarked) 1L else 0L
            statement.bindLong(6, _tmp_1)
        }
    }

    override suspend fun insertAll(quotes: List<QuoteEntity>) {
        // All quotes go in one transaction, so an exception partway through rolls back the whole
        // batch.
        performSuspending(__db, false, true) { _connection ->
            insertAdapter.insert(_connection, quotes)
        }
    }

    override fun streamByLangCode(langCode: String): Flow<List<QuoteEntity>> {
        val _sql: String = "\n      SELECT * FROM quote \n       WHERE lang_code = ?\n    "
        // The false argument runs the query without a transaction. Listing quote as the observed
        // table makes Room emit a fresh list after every change to that table, even a change to
        // quotes in another language.
        return createFlow(__db, false, arrayOf("quote")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindText(_argIndex, langCode)
                // Columns are found by name because SELECT * returns them in table order, and a
                // column that is missing throws instead of being read from a wrong index.
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfLangCode: Int = getColumnIndexOrThrow(_stmt, "lang_code")
                val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "is_seen")
                val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
                val _result: MutableList<QuoteEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item_1: QuoteEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpText: String
                    _tmpText = _stmt.getText(_columnIndexOfText)
                    val _tmpAuthor: String
                    _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    val _tmpLangCode: String
                    _tmpLangCode = _stmt.getText(_columnIndexOfLangCode)
                    val _tmpIsSeen: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsSeen).toInt()
                    // Any nonzero stored value reads as true, so 1 gives true and 0 gives false.
                    _tmpIsSeen = _tmp != 0
                    val _tmpIsBookmarked: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                    _tmpIsBookmarked = _tmp_1 != 0
                    _item_1 = QuoteEntity(_tmpId,_tmpText,_tmpAuthor,_tmpLangCode,_tmpIsSeen,_tmpIsBookmarked)
                    _result.add(_item_1)
                }
                // If no quote has this language, the flow emits an empty list, not null.
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override fun streamUnseen(limit: Int): Flow<List<QuoteEntity>> {
        // With no ORDER BY, SQLite decides which unseen rows fill the limit. For example, 5 unseen
        // rows with limit 2 give two of them, and limit 0 gives an empty list.
        val _sql: String = "\n      SELECT * FROM quote \n       WHERE is_seen = 0\n       LIMIT ?\n    "
        return createFlow(__db, false, arrayOf("quote")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                var _argIndex: Int = 1
                _stmt.bindLong(_argIndex, limit.toLong())
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfText: Int = getColumnIndexOrThrow(_stmt, "text")
                val _columnIndexOfAuthor: Int = getColumnIndexOrThrow(_stmt, "author")
                val _columnIndexOfLangCode: Int = getColumnIndexOrThrow(_stmt, "lang_code")
                val _columnIndexOfIsSeen: Int = getColumnIndexOrThrow(_stmt, "is_seen")
                val _columnIndexOfIsBookmarked: Int = getColumnIndexOrThrow(_stmt, "is_bookmarked")
                val _result: MutableList<QuoteEntity> = mutableListOf()
                while (_stmt.step()) {
                    val _item: QuoteEntity
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpText: String
                    _tmpText = _stmt.getText(_columnIndexOfText)
                    val _tmpAuthor: String
                    _tmpAuthor = _stmt.getText(_columnIndexOfAuthor)
                    val _tmpLangCode: String
                    _tmpLangCode = _stmt.getText(_columnIndexOfLangCode)
                    val _tmpIsSeen: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfIsSeen).toInt()
                    _tmpIsSeen = _tmp != 0
                    val _tmpIsBookmarked: Boolean
                    val _tmp_1: Int
                    _tmp_1 = _stmt.getLong(_columnIndexOfIsBookmarked).toInt()
                    _tmpIsBookmarked = _tmp_1 != 0
                    _item = QuoteEntity(_tmpId,_tmpText,_tmpAuthor,_tmpLangCode,_tmpIsSeen,_tmpIsBookmarked)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    override suspend fun countUnseen(): Long {
        val _sql: String = "SELECT COUNT(*) FROM quote WHERE is_seen = 0"
        // The arguments true and false ask for a read-only connection with no transaction, because
        // this reads a single value once and is not observed.
        return performSuspending(__db, true, false) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _result: Long
                // COUNT(*) returns one row even for an empty table, so the 0L branch is only a
                // fallback; rows with is_seen 0, 1, 0 give 2.
                if (_stmt.step()) {
                    val _tmp: Long
                    _tmp = _stmt.getLong(0)
                    _result = _tmp
                } else {
                    _result = 0L
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    companion object {
        /**
         * No type converters are needed, because every field is bound and read as plain text or an
         * integer.
         */
        fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
