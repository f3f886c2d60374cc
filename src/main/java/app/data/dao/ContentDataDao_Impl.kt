package app.data.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entities.ContentData
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import app.model.type.ContentType

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class ContentDataDao_Impl(
    database: RoomDatabase,
) : ContentDataDao {
    private val db: RoomDatabase

    private val __insertAdapterOfContentData: EntityInsertAdapter<ContentData>
    init {
        this.db = database
        this.__insertAdapterOfContentData = object : EntityInsertAdapter<ContentData>() {
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `content_data` (`id`,`entry_id`,`content_type`,`the_text`,`audio_id`,`image_id`,`position`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

            override fun bind(statement: SQLiteStatement, entity: ContentData) {
                statement.bindLong(index = 1, value = entity.id.toLong())
                statement.bindLong(index = 2, value = entity.entryId.toLong())
                statement.bindText(index = 3, value = __ContentType_enumToString(entity.type))
                val _tmpTheText: String? = entity.text
                if (_tmpTheText == null) {
                    statement.bindNull(index = 4)
                } else {
                    statement.bindText(index = 4, value = _tmpTheText)
                }
                val _tmpAudioId: Int? = entity.audioId
                if (_tmpAudioId == null) {
                    statement.bindNull(index = 5)
                } else {
                    statement.bindLong(index = 5, value = _tmpAudioId.toLong())
                }
                val _tmpImageId: Int? = entity.imageId
                if (_tmpImageId == null) {
                    statement.bindNull(index = 6)
                } else {
                    statement.bindLong(index = 6, value = _tmpImageId.toLong())
                }
                statement.bindLong(index = 7, value = entity.position.toLong())
            }
        }
    }

    public override suspend fun save(items: List<ContentData>): Unit = performSuspending(db = db,
            isReadOnly = false, inTransaction = true) { _connection ->
        __insertAdapterOfContentData.insert(_connection, items)
    }

    public override suspend fun deleteByEntryId(entryId: Int): Unit = performSuspending(db = db, isReadOnly =
            false, inTransaction = true) { _connection ->
        val _sql: String = "DELETE FROM content_data WHERE entry_id = ?"
        _connection.prepare(_sql).use { _stmt ->
            var _argIndex: Int = 1
            _stmt.bindLong(index = _argIndex, value = entryId.toLong())
            _argIndex++
            _stmt.step()
        }
    }

    private fun __ContentType_enumToString(_value: ContentType): String = when (_value) {
        ContentType.Text -> "Text"
        ContentType.Image -> "Image"
        ContentType.Video -> "Video"
        ContentType.Audio -> "Audio"
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
