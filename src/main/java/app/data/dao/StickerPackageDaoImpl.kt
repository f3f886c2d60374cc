/*
 * Reads and writes rows of the sticker_package table through a RoomDatabase, mapping each row to a
 * StickerPackageEntity and back. Writes go through two adapters built once at construction: a
 * replace-on-conflict insert for batches and an insert-then-update upsert for single rows. Reads
 * either run once on a read-only connection or return Flows that Room re-runs whenever
 * sticker_package changes. Columns are bound by position and read by name in the same five-column
 * order, with booleans held as integers 1 and 0.
 */
package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entities.StickerPackageEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

public class StickerPackageDaoImpl(
  __db: RoomDatabase,
) : StickerPackageDao {
  /**
   * Set in init rather than inline; every query method and adapter call runs against this
   * database.
   */
  private val __db: RoomDatabase

  /**
   * Batch insert used by insertAll; OR REPLACE means a row whose sticker_package_id already exists
   * is deleted and the new one written, so a list with a repeated id keeps its last entry.
   */
  private val __insertAdapterOfStickerPackageEntity: EntityInsertAdapter<StickerPackageEntity> =
      object : EntityInsertAdapter<StickerPackageEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `sticker_package` (`sticker_package_id`,`sticker_package_name`,`sticker_count`,`is_premium`,`is_downloaded`) VALUES (?,?,?,?,?)"

        // Parameters follow the column order in the query: id, name, count, premium, downloaded;
        // booleans become 1 or 0, e.g. isPremium true binds 1.
        protected override fun bind(statement: SQLiteStatement, entity: StickerPackageEntity) {
          statement.bindLong(1, entity.id.toLong())
          statement.bindText(2, entity.name)
          statement.bindLong(3, entity.count.toLong())
          val _tmp: Int = if (entity.isPremium) 1 else 0
          statement.bindLong(4, _tmp.toLong())
          val _tmp_1: Int = if (entity.isDownloaded) 1 else 0
          statement.bindLong(5, _tmp_1.toLong())
        }
      }

  /**
   * Assigned in init after __db; pairs a plain INSERT with an UPDATE so that a conflicting id
   * falls through to an update instead of a replace.
   */
  private val __upsertAdapterOfStickerPackageEntity: EntityUpsertAdapter<StickerPackageEntity>

  init {
    this.__db = __db
    this.__upsertAdapterOfStickerPackageEntity = EntityUpsertAdapter<StickerPackageEntity>(object :
        EntityInsertAdapter<StickerPackageEntity>() {
      // Plain INSERT with no conflict clause, so a duplicate id raises a constraint error, which
      // the upsert adapter answers by running the UPDATE below.
      protected override fun createQuery(): String =
          "INSERT INTO `sticker_package` (`sticker_package_id`,`sticker_package_name`,`sticker_count`,`is_premium`,`is_downloaded`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StickerPackageEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.count.toLong())
        val _tmp: Int = if (entity.isPremium) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
      }
    }, object : EntityDeleteOrUpdateAdapter<StickerPackageEntity>() {
      protected override fun createQuery(): String =
          "UPDATE `sticker_package` SET `sticker_package_id` = ?,`sticker_package_name` = ?,`sticker_count` = ?,`is_premium` = ?,`is_downloaded` = ? WHERE `sticker_package_id` = ?"

      // Binds the five SET values in order, then the id again as the sixth parameter for the WHERE
      // clause; an entity whose id has no row updates nothing.
      protected override fun bind(statement: SQLiteStatement, entity: StickerPackageEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.count.toLong())
        val _tmp: Int = if (entity.isPremium) 1 else 0
        statement.bindLong(4, _tmp.toLong())
        val _tmp_1: Int = if (entity.isDownloaded) 1 else 0
        statement.bindLong(5, _tmp_1.toLong())
        statement.bindLong(6, entity.id.toLong())
      }
    })
  }

  /**
   * Writes the whole list through the replace adapter on a writable connection inside one
   * transaction, so a failure partway leaves none of the rows written; an empty list writes
   * nothing.
   */
  public override suspend fun insertAll(list: List<StickerPackageEntity>): Unit = performSuspending(__db,
      false, true) { _connection ->
    __insertAdapterOfStickerPackageEntity.insert(_connection, list)
  }

  /**
   * Unlike insertAll, an existing row is updated in place rather than deleted and reinserted.
   */
  public override suspend fun upsert(entity: StickerPackageEntity): Unit = performSuspending(__db,
      false, true) { _connection ->
    __upsertAdapterOfStickerPackageEntity.upsert(_connection, entity)
  }

  /**
   * Emits the full table as a list and emits again each time Room sees sticker_package modified;
   * an empty table gives an empty list, not an error.
   */
  public override fun streamAll(): Flow<List<StickerPackageEntity>> {
    val _sql: String = "SELECT * FROM sticker_package"
    return createFlow(__db, false, arrayOf("sticker_package")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Indexes are looked up by column name, so the SELECT * column order does not matter, but
        // a missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "sticker_package_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "sticker_package_name")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "sticker_count")
        val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _result: MutableList<StickerPackageEntity> = mutableListOf()
        // Each step advances one row; integer columns are narrowed from Long to Int, and a flag
        // reads true for any nonzero value, e.g. 2 gives true.
        while (_stmt.step()) {
          val _item: StickerPackageEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpIsPremium: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
          _tmpIsPremium = _tmp != 0
          val _tmpIsDownloaded: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_1 != 0
          _item = StickerPackageEntity(_tmpId,_tmpName,_tmpCount,_tmpIsPremium,_tmpIsDownloaded)
          _result.add(_item)
        }
        _result
      } finally {
        // Closed in finally so the statement is released even when mapping throws.
        _stmt.close()
      }
    }
  }

  /**
   * One-shot read on a read-only connection without a transaction; returns null when no row has
   * the id.
   */
  public override suspend fun fetchAt(id: Int): StickerPackageEntity? {
    val _sql: String = "SELECT * FROM sticker_package WHERE sticker_package_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The single placeholder is bound at position 1, since SQLite parameter indexes start at
        // 1.
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "sticker_package_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "sticker_package_name")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "sticker_count")
        val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _result: StickerPackageEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpIsPremium: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
          _tmpIsPremium = _tmp != 0
          val _tmpIsDownloaded: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_1 != 0
          _result = StickerPackageEntity(_tmpId,_tmpName,_tmpCount,_tmpIsPremium,_tmpIsDownloaded)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Watches one id; each change to sticker_package reruns the query with the same bound id and
   * emits the mapped row, so a row deleted while the flow is collected ends it with the error
   * below.
   */
  public override fun streamAt(id: Int): Flow<StickerPackageEntity> {
    val _sql: String = "SELECT * FROM sticker_package WHERE sticker_package_id = ?"
    return createFlow(__db, false, arrayOf("sticker_package")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "sticker_package_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "sticker_package_name")
        val _columnIndexOfCount: Int = getColumnIndexOrThrow(_stmt, "sticker_count")
        val _columnIndexOfIsPremium: Int = getColumnIndexOrThrow(_stmt, "is_premium")
        val _columnIndexOfIsDownloaded: Int = getColumnIndexOrThrow(_stmt, "is_downloaded")
        val _result: StickerPackageEntity
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCount: Int
          _tmpCount = _stmt.getLong(_columnIndexOfCount).toInt()
          val _tmpIsPremium: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPremium).toInt()
          _tmpIsPremium = _tmp != 0
          val _tmpIsDownloaded: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsDownloaded).toInt()
          _tmpIsDownloaded = _tmp_1 != 0
          _result = StickerPackageEntity(_tmpId,_tmpName,_tmpCount,_tmpIsPremium,_tmpIsDownloaded)
        } else {
          // A missing row is an error here: the flow emits non-null entities only.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'com.prirelia.core.`data`.local.entities.StickerPackageEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column maps directly to Int, String or Boolean, so no type converters
     * are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
