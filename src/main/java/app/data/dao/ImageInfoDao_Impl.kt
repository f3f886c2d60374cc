package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import entities.ImageInfo
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class ImageInfoDao_Impl(
    database: RoomDatabase,
) : ImageInfoDao {
    private val db: RoomDatabase

    private val __insertAdapterOfImageInfo: EntityInsertAdapter<ImageInfo>
    init {
        this.db = database
        this.__insertAdapterOfImageInfo = ImageInfoInsertAdapter()
    }

    public override suspend fun save(items: List<ImageInfo>): List<Long> = performSuspending(db =
            db, isReadOnly = false, inTransaction = true) { _connection ->
        __insertAdapterOfImageInfo.insertAndReturnIdsList(_connection, items)
    }

    public override suspend fun deleteByEntryId(entryId: Int): Unit = performSuspending(db = db, isReadOnly =
            false, inTransaction = true) { _connection ->
        val _sql: String = "DELETE FROM image_info WHERE entry_id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(index = _argIndex, value = entryId.toLong())
            _argIndex++
            _stmt.step()
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
