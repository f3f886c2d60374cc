package app.data.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import entity.Intruder
import javax.`annotation`.processing.Generated
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Generated(
    value = ["androidx.room.RoomProcessor"],
)
@Suppress(
    names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"],
)
public class IntruderDao_Impl(
    database: RoomDatabase,
) : IntruderDao {
    private val db: RoomDatabase

    private val __insertAdapterOfIntruder: EntityInsertAdapter<Intruder>

    private val __deleteAdapterOfIntruder: EntityDeleteOrUpdateAdapter<Intruder>

    private val __updateAdapterOfIntruder: EntityDeleteOrUpdateAdapter<Intruder>
    init {
        this.db = database
        this.__insertAdapterOfIntruder = IntruderInsertAdapter()
        this.__deleteAdapterOfIntruder = IntruderDeleteAdapter()
        this.__updateAdapterOfIntruder = IntruderUpdateAdapter()
    }

    public override suspend fun insert(intruder: Intruder): Long = performSuspending(db = db,
            isReadOnly = false, inTransaction = true) { _connection ->
        __insertAdapterOfIntruder.insertAndReturnId(_connection, intruder)
    }

    public override fun stream(): Flow<List<Intruder>> {
        val _sql: String = "SELECT * FROM intruder WHERE deleted = 0 ORDER BY time DESC"
        return createFlow(db, false, arrayOf("intruder")) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_sql)
            try {
                val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfImageUri: Int = getColumnIndexOrThrow(_stmt, "image_uri")
                val _columnIndexOfPinAttempt: Int = getColumnIndexOrThrow(_stmt, "pin_attempt")
                val _columnIndexOfBioAttempt: Int = getColumnIndexOrThrow(_stmt, "bio_attempt")
                val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
                val _columnIndexOfDeleted: Int = getColumnIndexOrThrow(_stmt, "deleted")
                val _result: MutableList<Intruder> = mutableListOf()
                while (_stmt.step()) {
                    val _item: Intruder
                    val _tmpId: String
                    _tmpId = _stmt.getText(_columnIndexOfId)
                    val _tmpImageUri: String
                    _tmpImageUri = _stmt.getText(_columnIndexOfImageUri)
                    val _tmpPinAttempt: Int
                    _tmpPinAttempt = _stmt.getLong(_columnIndexOfPinAttempt).toInt()
                    val _tmpBioAttempt: Int
                    _tmpBioAttempt = _stmt.getLong(_columnIndexOfBioAttempt).toInt()
                    val _tmpTime: Long
                    _tmpTime = _stmt.getLong(_columnIndexOfTime)
                    val _tmpDeleted: Boolean
                    val _tmp: Int
                    _tmp = _stmt.getLong(_columnIndexOfDeleted).toInt()
                    _tmpDeleted = _tmp != 0
                    _item = Intruder(_tmpId,_tmpImageUri,_tmpPinAttempt,_tmpBioAttempt,_tmpTime,_tmpDeleted)
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
    }

    public companion object {
        public fun getRequiredConverters(): List<KClass<*>> = emptyList()
    }
}
