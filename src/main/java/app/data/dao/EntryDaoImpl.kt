/*
 * Reads and writes diary entries through Room's SQLite driver API, and returns each entry together
 * with its audio, images, content blocks, tags, background and font. The stream methods hand a
 * query to createFlow, which runs it again whenever one of the listed tables changes. The fetch,
 * remove and upsert methods run once through performSuspending inside a transaction. Each query
 * that returns entries steps its main statement twice: the first pass gathers entry, background
 * and font ids into LongSparseArray maps, the load helpers fill those maps with batched IN
 * queries, and the second pass builds the results in SQL order. The insert and update adapters
 * encode fields through the shared Converters instance, and the readers decode them with the
 * matching to-functions.
 */
@file:OptIn(ExperimentalTime::class)

package app.data.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize

import converter.Converters

import app.model.type.ContentType

import entities.AudioInfoEntity
import model.Background
import entities.ContentData
import entities.ContentWithMedia
import entities.DiaryStats
import entities.EntryData
import entities.EntryWithRelations
import model.Font
import entities.ImageInfo
import entity.TagEntity

import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

class EntryDaoImpl(private val database: RoomDatabase) :
    ItemRepository {
    /**
     * One Converters instance serves both directions. The adapters and the range readers call its
     * from-functions to turn Instant, TextAlign, TextSize and int lists into column values, and
     * every reader calls its to-functions to turn them back. The functions are reached as
     * extensions inside with(converters), so they only resolve within those blocks.
     */
    private val converters: Converters = Converters()

    /**
     * Writes all fourteen entry columns and is reached from upsert through insertEntryReturningId.
     * Parameters 1 to 14 follow the column list in createQuery one for one. Adding or reordering a
     * column therefore means changing the SQL and the bind calls together, or values land in the
     * wrong columns.
     */
    private val insertAdapter =
        object : EntityInsertAdapter<EntryData>() {
            // OR REPLACE turns a clash on a unique key into delete-then-insert, so saving an entry
            // whose id already exists overwrites that row. nullif(?, 0) sends an id of 0 as NULL.
            // With an integer primary key, a new entry built with id 0 then gets its key from the
            // database rather than being stored as 0.
            override fun createQuery(): String =
                "INSERT OR REPLACE INTO `entry` (`id`,`title`,`entry`,`date`,`entry_written_date`,`font_id`,`mood_id`,`color`,`background_id`,`text_align`,`text_size`,`is_draft`,`unlocked_sticker_packed_id_list`,`tag_list`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Binds by position. Every converter result that can be null is bound as SQL NULL
            // rather than as some placeholder value. Title and entry are non-null text and are
            // bound directly.
            override fun bind(
                statement: SQLiteStatement,
                entity: EntryData,
            ) {
                // This is the value nullif compares with 0. An id of 5 is stored as 5, while an id
                // of 0 reaches the table as NULL.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.entry)
                // fromCalendarDate returns a nullable Long, and null becomes SQL NULL here. The
                // readers reject a NULL date with error() when decoding, unlike entry_written_date
                // at parameter 5, which they accept as null.
                val _tmpDate: Long? =
                    with(converters) {
                        entity.date.fromCalendarDate()
                    }
                if (_tmpDate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpDate)
                }
                // entry_written_date is the one date column the readers allow to be NULL, so a
                // null here reads back as a null entryWrittenDate.
                val _tmpEntryWrittenDate: Long? =
                    with(converters) {
                        entity.entryWrittenDate.fromCalendarDate()
                    }
                if (_tmpEntryWrittenDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpEntryWrittenDate)
                }
                // fontId, moodId, color and backgroundId are Int fields widened to Long for
                // binding. The readers narrow them back with toInt(), so an Int value such as a
                // negative color survives the round trip unchanged.
                statement.bindLong(6, entity.fontId.toLong())
                statement.bindLong(7, entity.moodId.toLong())
                statement.bindLong(8, entity.color.toLong())
                statement.bindLong(9, entity.backgroundId.toLong())
                // TextAlign is stored as whatever text fromTextAlign produces. The readers require
                // toTextAlign to turn that text back into a non-null value, or the read fails.
                val _tmpTextAlign: String? =
                    with(converters) {
                        entity.textAlign.fromTextAlign()
                    }
                if (_tmpTextAlign == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpTextAlign)
                }
                // TextSize follows the same rule as TextAlign. A value that cannot be converted
                // back by toTextSize makes every query that reads this row throw.
                val _tmpTextSize: String? =
                    with(converters) {
                        entity.textSize.fromTextSize()
                    }
                if (_tmpTextSize == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpTextSize)
                }
                // Booleans are stored as 1 or 0. The readers test for nonzero, so any nonzero
                // stored value, such as 2, also reads back as a draft.
                val _tmp: Int = if (entity.isDraft) 1 else 0
                statement.bindLong(12, _tmp.toLong())
                // The stickerIds field is stored in the unlocked_sticker_packed_id_list column as
                // text from fromIntList. The readers find it by that column name, not by the field
                // name.
                val _tmpUnlockedStickerPackedIdList: String? =
                    with(converters) {
                        entity.stickerIds.fromIntList()
                    }
                if (_tmpUnlockedStickerPackedIdList == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpUnlockedStickerPackedIdList)
                }
                // tag_list keeps a text copy of tag ids on the entry row itself. The TagEntity
                // lists returned with an entry come from entry_tag_cross_ref through
                // loadTagsByEntryIds, so the two are stored and read separately.
                val _tmpTagList: String? =
                    with(converters) {
                        entity.tagList.fromIntList()
                    }
                if (_tmpTagList == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpTagList)
                }
            }
        }
    private val deleteAdapter = EntryDeleteAdapter()
    /**
     * Binds the same fourteen values as insertAdapter, plus the key for the WHERE clause. OR ABORT
     * makes a constraint clash fail this statement and undo its own change, instead of deleting
     * the clashing row as the insert's OR REPLACE does.
     */
    private val updateAdapter =
        object : EntityDeleteOrUpdateAdapter<EntryData>() {
            override fun createQuery(): String =
                "UPDATE OR ABORT `entry` SET `id` = ?,`title` = ?,`entry` = ?,`date` = ?,`entry_written_date` = ?,`font_id` = ?,`mood_id` = ?,`color` = ?,`background_id` = ?,`text_align` = ?,`text_size` = ?,`is_draft` = ?,`unlocked_sticker_packed_id_list` = ?,`tag_list` = ? WHERE `id` = ?"

            override fun bind(
                statement: SQLiteStatement,
                entity: EntryData,
            ) {
                // SET id = ? writes the same value that parameter 15 uses to find the row, so the
                // row keeps its id.
                statement.bindLong(1, entity.id.toLong())
                statement.bindText(2, entity.title)
                statement.bindText(3, entity.entry)
                val _tmpDate: Long? =
                    with(converters) {
                        entity.date.fromCalendarDate()
                    }
                if (_tmpDate == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, _tmpDate)
                }
                val _tmpEntryWrittenDate: Long? =
                    with(converters) {
                        entity.entryWrittenDate.fromCalendarDate()
                    }
                if (_tmpEntryWrittenDate == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, _tmpEntryWrittenDate)
                }
                statement.bindLong(6, entity.fontId.toLong())
                statement.bindLong(7, entity.moodId.toLong())
                statement.bindLong(8, entity.color.toLong())
                statement.bindLong(9, entity.backgroundId.toLong())
                val _tmpTextAlign: String? =
                    with(converters) {
                        entity.textAlign.fromTextAlign()
                    }
                if (_tmpTextAlign == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, _tmpTextAlign)
                }
                val _tmpTextSize: String? =
                    with(converters) {
                        entity.textSize.fromTextSize()
                    }
                if (_tmpTextSize == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, _tmpTextSize)
                }
                val _tmp: Int = if (entity.isDraft) 1 else 0
                statement.bindLong(12, _tmp.toLong())
                val _tmpUnlockedStickerPackedIdList: String? =
                    with(converters) {
                        entity.stickerIds.fromIntList()
                    }
                if (_tmpUnlockedStickerPackedIdList == null) {
                    statement.bindNull(13)
                } else {
                    statement.bindText(13, _tmpUnlockedStickerPackedIdList)
                }
                val _tmpTagList: String? =
                    with(converters) {
                        entity.tagList.fromIntList()
                    }
                if (_tmpTagList == null) {
                    statement.bindNull(14)
                } else {
                    statement.bindText(14, _tmpTagList)
                }
                // Parameter 15 selects the row to change. An entity whose id matches no row
                // updates nothing and raises no error at the SQL level.
                statement.bindLong(15, entity.id.toLong())
            }
        }

    /**
     * Emits the entries dated from start to end, both ends included, newest first. It emits again
     * after any change to the listed tables. The bounds pass through fromCalendarDate in
     * queryEntriesInRange, so they are compared against stored values in the same encoding the
     * adapters write.
     */
    override fun streamInRange(start: Instant, end: Instant): Flow<List<EntryWithRelations>> {
        // Both comparisons are inclusive: an entry whose stored date equals the converted end is
        // included, and one a single unit later is not.
        val _sql: String =
            """
                    |
                    |    SELECT * FROM entry
                    |     WHERE date >= ?
                    |       AND date <= ?
                    |     ORDER BY date DESC
                    |  
            """.trimMargin()
        // createFlow with true as the transaction flag runs the main query and all relation
        // queries in one transaction, so the two passes see the same rows. The table array decides
        // what triggers a new emission. A loader that starts reading another table needs that
        // table added here, or changes to it will not refresh the stream.
        return createFlow(
            database,
            true,
            arrayOf(
                "audio_info",
                "image_info",
                "content_data",
                "entry_tag_cross_ref",
                "tag",
                "background",
                "font",
                "entry",
            ),
        ) { connection ->
            this.queryEntriesInRange(_sql, start, end, connection)
        }
    }

    /**
     * Emits every entry linked through entry_tag_cross_ref to at least one of tagIds, newest
     * first. DISTINCT stops an entry that carries several of the given tags from appearing once
     * per tag. For example, with tagIds [3, 7], an entry tagged 3 and 7 joins into two identical
     * rows, which collapse to one.
     */
    override fun streamByTagIds(tagIds: List<Int>): Flow<List<EntryWithRelations>> {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append(
            """
            |
            |    SELECT DISTINCT e.* 
            |      FROM entry AS e
            |      INNER JOIN entry_tag_cross_ref AS c
            |        ON e.id = c.entry_id
            |     WHERE c.tag_id IN (
            """.trimMargin(),
        )
        // The number of placeholders depends on the list, so the SQL text is built anew on each
        // call.
        val _inputSize: Int = tagIds.size
        // appendPlaceholders writes one ? per id, comma separated, so three tag ids give ?,?,?.
        // queryEntriesByTagIds binds exactly tagIds.size values into them.
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(
            """
            |)
            |     ORDER BY e.date DESC
            |  
            """.trimMargin(),
        )
        val _sql: String = _stringBuilder.toString()
        return createFlow(
            database,
            true,
            arrayOf(
                "audio_info",
                "image_info",
                "content_data",
                "entry_tag_cross_ref",
                "tag",
                "background",
                "font",
                "entry",
            ),
        ) { connection ->
            this.queryEntriesByTagIds(_sql, tagIds, connection)
        }
    }

    /**
     * Loads the entries whose ids are in the list, together
     * with all their relations, in no guaranteed order. Ids with no row are simply absent from the
     * result, and an empty list returns an empty list.
     */
    override suspend fun fetchByIds(list: List<Int>): List<EntryWithRelations> {
        // The SQL is built per call because the IN list has one placeholder per requested id.
        // Duplicate ids in the list still match their row only once, since IN only tests
        // membership.
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("SELECT * FROM entry WHERE id IN (")
        val _inputSize: Int = list.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        val _sql: String = _stringBuilder.toString()

        // performSuspending(database, true, true) runs on a read-only connection inside a
        // transaction. queryEntriesByIds re-steps its statement after loading relations, and the
        // transaction keeps both passes on the same rows.
        return performSuspending(database, true, true) { connection ->
            queryEntriesByIds(
                sql = _sql,
                ids = list,
                connection = connection,
            )
        }
    }

    /**
     * Deletes every entry row whose id is in ids with a single statement. Ids that have no row are
     * ignored without error. Only the entry table appears in this statement.
     */
    override suspend fun removeAll(ids: List<Int>) {
        val _stringBuilder: StringBuilder = StringBuilder()
        _stringBuilder.append("DELETE FROM entry WHERE id IN (")
        val _inputSize: Int = ids.size
        appendPlaceholders(_stringBuilder, _inputSize)
        _stringBuilder.append(")")
        // The placeholder count here must equal ids.size, because deleteByIds binds one value per
        // list element in order.
        val _sql: String = _stringBuilder.toString()
        // false, true asks for a writable connection inside a transaction. Flows observing the
        // entry table are invalidated once the delete commits.
        return performSuspending(
            database,
            false,
            true
        ) { connection ->
            deleteByIds(_sql, ids, connection)
        }
    }

    /**
     * Matches query as a substring of the entry text, the title, or the name of any tag linked to
     * the entry, newest first. The LEFT JOINs keep entries with no tags in play for the text and
     * title tests. DISTINCT collapses the extra row an entry gets for each of its tags.
     */
    override fun search(query: String): Flow<List<EntryWithRelations>> {
        // Each LIKE builds '%' || ? || '%', so the query text may appear anywhere in the column.
        // An empty query gives '%%', which matches any non-NULL text and so returns every entry.
        // COLLATE NOCASE folds case only for ASCII letters, so "Day" matches "day" but accented
        // capitals do not match their lower-case forms.
        val _sql: String =
            """
                |
                |    SELECT DISTINCT e.* 
                |      FROM entry AS e
                |      LEFT JOIN entry_tag_cross_ref AS c
                |        ON e.id = c.entry_id
                |      LEFT JOIN tag AS t
                |        ON t.id = c.tag_id
                |     WHERE e.entry    LIKE '%' || ? || '%' COLLATE NOCASE
                |        OR e.title    LIKE '%' || ? || '%' COLLATE NOCASE
                |        OR t.name     LIKE '%' || ? || '%' COLLATE NOCASE
                |     ORDER BY e.date DESC
                |    
            """.trimMargin()
        // The search result also depends on tag names, which is one reason tag is in the observed
        // table list alongside entry_tag_cross_ref.
        return createFlow(
            database,
            true,
            arrayOf(
                "audio_info",
                "image_info",
                "content_data",
                "entry_tag_cross_ref",
                "tag",
                "background",
                "font",
                "entry",
            ),
        ) { connection ->
            this.querySearchEntries(_sql, query, connection)
        }
    }

    /**
     * Emits the entry with this id, together with its relations, or null when no row has that id.
     * Because entry is observed, deleting the entry makes the flow emit null.
     */
    override fun streamById(id: Int): Flow<EntryWithRelations?> {
        val _sql: String = "SELECT * FROM entry WHERE id = ?"
        return createFlow(
            database,
            true,
            arrayOf(
                "audio_info",
                "image_info",
                "content_data",
                "entry_tag_cross_ref",
                "tag",
                "background",
                "font",
                "entry",
            ),
        ) { connection ->
            this.queryEntryById(_sql, id, connection)
        }
    }

    /**
     * Emits every entry with its relations, newest first by date. Equal dates come back in
     * whatever order SQLite chooses.
     */
    override fun streamAll(): Flow<List<EntryWithRelations>> {
        val _sql: String = "SELECT * FROM entry ORDER BY date DESC"
        return createFlow(
            database,
            true,
            arrayOf(
                "audio_info",
                "image_info",
                "content_data",
                "entry_tag_cross_ref",
                "tag",
                "background",
                "font",
                "entry",
            ),
        ) { connection ->
            this.queryAllEntries(_sql, connection)
        }
    }

    /**
     * Observes only the entry table and passes false for the transaction flag. countEntries runs
     * one statement with no relation queries, so there are no passes to keep consistent.
     */
    override fun streamCount(): Flow<Int> {
        val _sql: String = "SELECT COUNT(*) FROM entry"
        return createFlow(
            database,
            false,
            arrayOf("entry"),
        ) { connection ->
            this.countEntries(_sql, connection)
        }
    }

    /**
     * Emits the number of entries and the number of distinct day buckets their dates fall in. It
     * is recomputed on any change to the entry table.
     */
    override fun streamStats(): Flow<DiaryStats> {
        // dayCount counts distinct values of date integer-divided by 86400000. For example, stored
        // dates 1,000 and 86,399,999 share quotient 0 and count once, while 86,400,000 gives 1 and
        // adds a second bucket. COUNT(DISTINCT ...) skips rows whose date is NULL, but COUNT(*)
        // still counts them.
        val _sql: String =
            """
                |
                |    SELECT 
                |        COUNT(*) AS entryCount,
                |        COUNT(DISTINCT (date / 86400000)) AS dayCount
                |    FROM entry
                |    
            """.trimMargin()
        // Like streamCount, this reads only the entry table and needs no transaction.
        return createFlow(
            database,
            false,
            arrayOf("entry"),
        ) { connection ->
            this.queryDiaryStats(_sql, connection)
        }
    }

    /**
     * This is the one-shot form of streamInRange. It uses the same SQL and the same inclusive range, but
     * runs once in a read transaction instead of returning a flow.
     */
    override suspend fun fetchInRange(start: Instant, end: Instant): List<EntryWithRelations> {
        val _sql: String =
            """
                    |
                    |    SELECT * FROM entry
                    |     WHERE date >= ?
                    |       AND date <= ?
                    |     ORDER BY date DESC
                    |  
            """.trimMargin()
        // loadEntriesInRange performs the same two-pass read as queryEntriesInRange, which backs
        // streamInRange. A change to how either one decodes rows should be made in both.
        return performSuspending(
            database,
            true,
            true,
        ) { connection -> loadEntriesInRange(_sql, start, end, connection) }
    }

    /**
     * Returns the row id from insertAndReturnId. For a new entry saved with id 0, this is the key
     * the database assigned. The call runs writable inside a transaction, and observing flows
     * refresh after it commits.
     */
    override suspend fun upsert(data: EntryData): Long = performSuspending(
        database,
        false,
        true
    ) { connection ->
        insertEntryReturningId(data, connection)
    }

    /**
     * Maps the stored content_type text to ContentType by exact, case-sensitive match. Any other
     * value, such as "audio" in lower case, throws IllegalArgumentException. That exception
     * propagates out of loadContentByEntryIds and aborts the entire entry query being served.
     */
    private fun toContentType(value: String): ContentType =
        when (value) {
            "Audio" -> ContentType.Audio
            "Image" -> ContentType.Image
            "Text" -> ContentType.Text
            "Video" -> ContentType.Video
            else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: $value")
        }

    /**
     * Fills a map keyed by audio_info id. Each key already present is overwritten with the row
     * that has that id, and keys with no row keep the null the caller seeded.
     * loadContentByEntryIds is the caller and seeds one key per distinct audio_id it saw.
     */
    private fun loadAudioInfoByIds(connection: SQLiteConnection, _map: LongSparseArray<AudioInfoEntity?>) {
        // An empty map means no content block referenced audio, so no statement is prepared.
        if (_map.isEmpty()) return

        // Above 999 keys, recursiveFetchLongSparseArray splits the map into chunks of at most 999
        // and runs the block on each chunk. With false, meaning a single-object relation, it then
        // copies each chunk's filled values back into _map. This keeps every IN list within 999
        // bound parameters; for example, 2,500 keys give chunks of 999, 999 and 502.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { map -> loadAudioInfoChunk(connection, map) }
            return
        }

        // The IN list has one placeholder per key, and the select list fixes the column positions
        // that the row mapping below reads: 0 id, 1 entry_id, 2 uri, 3 duration.
        val _stmt =
            connection.prepare(
                buildString {
                    append("SELECT `id`,`entry_id`,`uri`,`duration` FROM `audio_info` WHERE `id` IN (")
                    val _size = _map.size()
                    appendPlaceholders(this, _size)
                    append(")")
                },
            )
        // Keys are bound in the map's index order, from 1 upward, so the i-th key fills the i-th
        // placeholder.
        var _argIndex = 1
        val __limit = _map.size()
        repeat(__limit) { i ->
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            // getColumnIndex returns -1 when the column is absent. The method then returns with
            // the map unchanged, and the finally block still closes the statement.
            val _itemKeyIndex = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) return

            while (_stmt.step()) {
                val _key = _stmt.getLong(_itemKeyIndex)

                // Only requested keys are written. A row outside the map, which the IN clause
                // should not produce, is ignored rather than added.
                if (_map.containsKey(_key)) {
                    _map.put(
                        _key,
                        AudioInfoEntity(
                            id = _stmt.getLong(0).toInt(),
                            entryId = _stmt.getLong(1).toInt(),
                            audioUri = _stmt.getText(2),
                            duration = _stmt.getLong(3).toInt(),
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Serves as the fetch block for recursiveFetchLongSparseArray. It calls loadAudioInfoByIds on
     * a chunk that already holds 999 keys or fewer, so that call passes the size check and queries
     * directly instead of splitting again.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun loadAudioInfoChunk(connection: SQLiteConnection, map: LongSparseArray<AudioInfoEntity?>) =
        loadAudioInfoByIds(connection, map)

    /**
     * Appends every audio_info row to the list stored under its entry_id. The entry readers seed
     * one empty list per entry id, so an entry without audio keeps an empty list, and the readers'
     * ?: error() lookup still finds a value.
     */
    private fun loadAudioInfoByEntryIds(connection: SQLiteConnection, _map: LongSparseArray<MutableList<AudioInfoEntity>>) {
        if (_map.isEmpty()) return

        // true marks a collection relation. The chunks hold the same list objects as _map, so rows
        // appended through a chunk already show up in _map and nothing has to be copied back.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { map -> loadAudioInfoByEntryIdsChunk(connection, map) }
            return
        }

        val _stmt =
            connection.prepare(
                buildString {
                    append("SELECT `id`,`entry_id`,`uri`,`duration` FROM `audio_info` WHERE `entry_id` IN (")
                    val _size = _map.size()
                    appendPlaceholders(this, _size)
                    append(")")
                },
            )
        var _argIndex = 1
        val __limit = _map.size()
        repeat(__limit) { i ->
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            // Rows are grouped by entry_id, so that column's index is the lookup key. If it cannot
            // be found, every list stays as seeded.
            val _itemKeyIndex = getColumnIndex(_stmt, "entry_id")
            if (_itemKeyIndex == -1) return

            // An entry with several audio rows gets them appended in the order SQLite returns
            // them. The query has no ORDER BY, so that order is not fixed.
            while (_stmt.step()) {
                val _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _item: MutableList<AudioInfoEntity>? = _map[_tmpKey]
                // The safe call skips rows whose entry_id has no list in the map.
                _item?.add(
                    AudioInfoEntity(
                        id = _stmt.getLong(0).toInt(),
                        entryId = _stmt.getLong(1).toInt(),
                        audioUri = _stmt.getText(2),
                        duration = _stmt.getLong(3).toInt(),
                    ),
                )
            }
        } finally {
            _stmt.close()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun loadAudioInfoByEntryIdsChunk(
        connection: SQLiteConnection,
        map: LongSparseArray<MutableList<AudioInfoEntity>>,
    ) = loadAudioInfoByEntryIds(connection, map)

    /**
     * Replaces each seeded background id with its Background row. An id that matches no row keeps
     * null, and the entry readers pass that on as a null background for the entry.
     */
    private fun loadBackgroundsByIds(connection: SQLiteConnection, _map: LongSparseArray<Background?>) {
        if (_map.isEmpty()) return

        // Same 999-key chunking as the other single-object loaders. The results are copied back
        // because false is passed.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { map -> loadBackgroundsChunk(connection, map) }
            return
        }

        val _stmt =
            connection.prepare(
                buildString {
                    // Columns are read by position below: 0 id, 1 is_premium, 2 is_light_bg.
                    append("SELECT `id`,`is_premium`,`is_light_bg` FROM `background` WHERE `id` IN (")
                    val _size = _map.size()
                    appendPlaceholders(this, _size)
                    append(")")
                },
            )
        var _argIndex = 1
        val __limit = _map.size()
        repeat(__limit) { i ->
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) return

            while (_stmt.step()) {
                // Several entries can share one background, but the first pass stores each id
                // once, so every id here is looked up once and read by every entry that uses it.
                val _key = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_key)) {
                    _map.put(
                        _key,
                        Background(
                            id = _stmt.getLong(0).toInt(),
                            isPremium = _stmt.getLong(1).toInt() != 0,
                            isLightBg = _stmt.getLong(2).toInt() != 0,
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun loadBackgroundsChunk(connection: SQLiteConnection, map: LongSparseArray<Background?>) =
        loadBackgroundsByIds(connection, map)

    /**
     * Builds the ContentWithMedia list for each entry with two passes over one statement. The
     * first pass collects the audio_id and image_id of every content row, the lookups resolve
     * them, and the second pass builds each item with its resolved media.
     */
    private fun loadContentByEntryIds(connection: SQLiteConnection, _map: LongSparseArray<MutableList<ContentWithMedia>>) {
        if (_map.isEmpty()) return

        // true marks a collection relation: each chunk's appended items land in the shared lists,
        // so chunking changes only how many IN queries run.
        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { map -> loadContentChunk(connection, map) }
            return
        }

        val _stmt =
            connection.prepare(
                buildString {
                    // Column positions read below: 0 id, 1 entry_id, 2 content_type, 3 the_text, 4
                    // audio_id, 5 image_id, 6 position.
                    append("SELECT `id`,`entry_id`,`content_type`,`the_text`,`audio_id`,`image_id`,`position` FROM `content_data` WHERE `entry_id` IN (")
                    val _size = _map.size()
                    appendPlaceholders(this, _size)
                    append(")")
                },
            )
        var _argIndex = 1
        val __limit = _map.size()
        repeat(__limit) { i ->
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            // If entry_id is missing, the method returns before any media lookup, and every entry
            // keeps its empty content list.
            val _itemKeyIndex = getColumnIndex(_stmt, "entry_id")
            if (_itemKeyIndex == -1) return

            // These maps start with null values under each referenced media id. loadAudioInfoByIds
            // and loadImageInfoByIds then overwrite them with rows.
            val _collectionaudioInfo = LongSparseArray<AudioInfoEntity?>()
            val _collectionimageInfo = LongSparseArray<ImageInfo?>()
            while (_stmt.step()) {
                // A NULL audio_id means the block has no audio, so no key is added. Two blocks
                // that name the same audio id produce one key, so that audio row is fetched once.
                val _tmpKey: Long? =
                    if (_stmt.isNull(4)) {
                        null
                    } else {
                        _stmt.getLong(4)
                    }
                if (_tmpKey != null) {
                    _collectionaudioInfo.put(_tmpKey, null)
                }
                val _tmpKey_1: Long? =
                    if (_stmt.isNull(5)) {
                        null
                    } else {
                        _stmt.getLong(5)
                    }
                // Image ids follow the same rule: NULL adds nothing, and repeats collapse to one
                // key.
                if (_tmpKey_1 != null) {
                    _collectionimageInfo.put(_tmpKey_1, null)
                }
            }
            // reset rewinds the statement and keeps its bound entry ids, so the next step loop
            // reads the same rows again from the start.
            _stmt.reset()
            // The media maps must be filled before the second pass, because that pass reads them
            // when building each ContentWithMedia.
            loadAudioInfoByIds(connection, _collectionaudioInfo)
            loadImageInfoByIds(connection, _collectionimageInfo)
            // Second pass: each row becomes one ContentWithMedia, appended to its entry's list in
            // the order SQLite returns the rows. The position value is stored on each item but is
            // not used for sorting here.
            while (_stmt.step()) {
                val _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
                val _item: MutableList<ContentWithMedia>? = _map[_tmpKey_2]

                // A row whose entry_id has no seeded list is skipped.
                if (_item != null) {
                    _item.add(
                        ContentWithMedia(
                            content =
                                ContentData(
                                    id = _stmt.getLong(0).toInt(),
                                    entryId = _stmt.getLong(1).toInt(),
                                    type = toContentType(_stmt.getText(2)),
                                    text =
                                    if (_stmt.isNull(3)) {
                                        null
                                    } else {
                                        _stmt.getText(3)
                                    },
                                    audioId =
                                    if (_stmt.isNull(4)) {
                                        null
                                    } else {
                                        _stmt.getLong(4).toInt()
                                    },
                                    imageId =
                                    if (_stmt.isNull(5)) {
                                        null
                                    } else {
                                        _stmt.getLong(5).toInt()
                                    },
                                    position = _stmt.getLong(6).toInt(),
                                ),
                            audioInfoEntity = run {
                                // The media is looked up again from the same nullable column. When
                                // audio_id is set but no audio_info row has that id,
                                // audioInfoEntity is null while content.audioId still holds the
                                // number.
                                val _tmpKey_3: Long? =
                                    if (_stmt.isNull(4)) {
                                        null
                                    } else {
                                        _stmt.getLong(4)
                                    }
                                if (_tmpKey_3 != null) {
                                    _collectionaudioInfo.get(_tmpKey_3)
                                } else {
                                    null
                                }
                            },
                            imageInfo = run {
                                // Image lookup works the same way: a NULL image_id gives null
                                // directly, and an id with no image_info row gives the seeded
                                // null.
                                val _tmpKey_4: Long? =
                                    if (_stmt.isNull(5)) {
                                        null
                                    } else {
                                        _stmt.getLong(5)
                                    }
                                if (_tmpKey_4 != null) {
                                    _collectionimageInfo.get(_tmpKey_4)
                                } else {
                                    null
                                }
                            },
                        ),
                    )
                }
            }
        } finally {
            // Closing in finally also covers an exception from toContentType or the media loaders.
            _stmt.close()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun loadContentChunk(connection: SQLiteConnection, map: LongSparseArray<MutableList<ContentWithMedia>>) =
        loadContentByEntryIds(connection, map)

    /**
     * Replaces each seeded font id with its Font row. An unknown id stays null, and the entry
     * readers pass that on as the entry's font.
     */
    private fun loadFontsByIds(connection: SQLiteConnection, _map: LongSparseArray<Font?>) {
        if (_map.isEmpty()) return

        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { map -> loadFontsChunk(connection, map) }
            return
        }

        val _stmt =
            connection.prepare(
                buildString {
                    // Column positions read below: 0 id, 1 font_name, 2 display_name, 3
                    // is_premium, 4 font_default_size.
                    append("SELECT `id`,`font_name`,`display_name`,`is_premium`,`font_default_size` FROM `font` WHERE `id` IN (")
                    val _size = _map.size()
                    appendPlaceholders(this, _size)
                    append(")")
                },
            )
        var _argIndex = 1
        val __limit = _map.size()
        repeat(__limit) { i ->
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) return

            while (_stmt.step()) {
                // Only ids the entry readers seeded are filled, once per distinct id however many
                // entries share the font.
                val _key = _stmt.getLong(_itemKeyIndex)
                if (_map.containsKey(_key)) {
                    _map.put(
                        _key,
                        Font(
                            id = _stmt.getLong(0).toInt(),
                            fontName = _stmt.getText(1),
                            displayName = _stmt.getText(2),
                            isPremium = _stmt.getLong(3).toInt() != 0,
                            fontDefaultSize = _stmt.getLong(4).toInt(),
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun loadFontsChunk(connection: SQLiteConnection, map: LongSparseArray<Font?>) =
        loadFontsByIds(connection, map)

    /**
     * Fills a map keyed by image_info id for loadContentByEntryIds. Ids with no row keep null, and
     * ids in chunks above 999 are copied back after each chunk.
     */
    private fun loadImageInfoByIds(connection: SQLiteConnection, _map: LongSparseArray<ImageInfo?>) {
        if (_map.isEmpty()) return

        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, false) { map -> loadImageInfoChunk(connection, map) }
            return
        }

        val _stmt =
            connection.prepare(
                buildString {
                    // Column positions read below: 0 id, 1 entry_id, 2 uri, 3 duration, 4
                    // is_video, 5 width, 6 height, 7 padding_start, 8 thumbnail_uri.
                    append("SELECT `id`,`entry_id`,`uri`,`duration`,`is_video`,`width`,`height`,`padding_start`,`thumbnail_uri` FROM `image_info` WHERE `id` IN (")
                    val _size = _map.size()
                    appendPlaceholders(this, _size)
                    append(")")
                },
            )
        var _argIndex = 1
        val __limit = _map.size()
        repeat(__limit) { i ->
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "id")
            if (_itemKeyIndex == -1) return

            while (_stmt.step()) {
                val _key = _stmt.getLong(_itemKeyIndex)

                if (_map.containsKey(_key)) {
                    // duration stays a Long here, unlike the Int duration of audio rows. width and
                    // height are read as doubles and narrowed to Float. thumbnail_uri is the only
                    // nullable column in the row.
                    _map.put(
                        _key,
                        ImageInfo(
                            id = _stmt.getLong(0).toInt(),
                            entryId = _stmt.getLong(1).toInt(),
                            imageUri = _stmt.getText(2),
                            duration = _stmt.getLong(3),
                            isVideo = _stmt.getLong(4).toInt() != 0,
                            width = _stmt.getDouble(5).toFloat(),
                            height = _stmt.getDouble(6).toFloat(),
                            paddingStart = _stmt.getLong(7).toInt(),
                            thumbnailUri =
                            if (_stmt.isNull(8)) {
                                null
                            } else {
                                _stmt.getText(8)
                            },
                        ),
                    )
                }
            }
        } finally {
            _stmt.close()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun loadImageInfoChunk(connection: SQLiteConnection, map: LongSparseArray<ImageInfo?>) =
        loadImageInfoByIds(connection, map)

    /**
     * Appends every image_info row to the list of its entry_id, for the entry readers'
     * imageInfoList. It uses the same column layout as loadImageInfoByIds, but groups by entry
     * instead of resolving single ids.
     */
    private fun loadImageInfoByEntryIds(connection: SQLiteConnection, _map: LongSparseArray<MutableList<ImageInfo>>) {
        if (_map.isEmpty()) return

        if (_map.size() > 999) {
            // true means the chunks share the list objects with _map, so no copy-back is needed.
            recursiveFetchLongSparseArray(_map, true) { map -> loadImageInfoByEntryIdsChunk(connection, map) }
            return
        }

        val _stmt =
            connection.prepare(
                buildString {
                    append("SELECT `id`,`entry_id`,`uri`,`duration`,`is_video`,`width`,`height`,`padding_start`,`thumbnail_uri` FROM `image_info` WHERE `entry_id` IN (")
                    val _size = _map.size()
                    appendPlaceholders(this, _size)
                    append(")")
                },
            )
        var _argIndex = 1
        val __limit = _map.size()
        repeat(__limit) { i ->
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            val _itemKeyIndex = getColumnIndex(_stmt, "entry_id")
            if (_itemKeyIndex == -1) return

            // As with audio, the order within each entry's list is the order SQLite returns the
            // rows, since no ORDER BY is given.
            while (_stmt.step()) {
                val _tmpKey = _stmt.getLong(_itemKeyIndex)
                val _item: MutableList<ImageInfo>? = _map[_tmpKey]
                _item?.add(
                    ImageInfo(
                        id = _stmt.getLong(0).toInt(),
                        entryId = _stmt.getLong(1).toInt(),
                        imageUri = _stmt.getText(2),
                        duration = _stmt.getLong(3),
                        isVideo = _stmt.getLong(4).toInt() != 0,
                        width = _stmt.getDouble(5).toFloat(),
                        height = _stmt.getDouble(6).toFloat(),
                        paddingStart = _stmt.getLong(7).toInt(),
                        thumbnailUri =
                        if (_stmt.isNull(8)) {
                            null
                        } else {
                            _stmt.getText(8)
                        },
                    ),
                )
            }
        } finally {
            _stmt.close()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun loadImageInfoByEntryIdsChunk(
        connection: SQLiteConnection,
        map: LongSparseArray<MutableList<ImageInfo>>,
    ) = loadImageInfoByEntryIds(connection, map)

    /**
     * Joins entry_tag_cross_ref with tag and appends each tag to the list of the entry named in
     * the junction row. A cross-reference whose tag_id has no tag row drops out of the INNER JOIN,
     * so the entry simply lacks that tag.
     */
    private fun loadTagsByEntryIds(connection: SQLiteConnection, _map: LongSparseArray<MutableList<TagEntity>>) {
        if (_map.isEmpty()) return

        if (_map.size() > 999) {
            recursiveFetchLongSparseArray(_map, true) { map -> loadTagsChunk(connection, map) }
            return
        }

        val _stmt =
            connection.prepare(
                buildString {
                    // The junction's entry_id is selected as a third column only to route each tag
                    // to its entry. It is not part of TagEntity.
                    append("SELECT `tag`.`id` AS `id`,`tag`.`name` AS `name`,_junction.`entry_id` FROM `entry_tag_cross_ref` AS _junction INNER JOIN `tag` ON (_junction.`tag_id` = `tag`.`id`) WHERE _junction.`entry_id` IN (")
                    val _size = _map.size()
                    appendPlaceholders(this, _size)
                    append(")")
                },
            )
        var _argIndex = 1
        val __limit = _map.size()
        repeat(__limit) { i ->
            _stmt.bindLong(_argIndex, _map.keyAt(i))
            _argIndex++
        }
        try {
            // No column-name lookup is done here. Values are read by fixed position, 0 tag id, 1
            // name and 2 entry_id, matching the select list above.
            while (_stmt.step()) {
                val _tmpKey = _stmt.getLong(2)
                // If the junction holds the same entry and tag pair twice, the tag is appended
                // twice, because nothing here removes duplicates.
                val _item: MutableList<TagEntity>? = _map[_tmpKey]
                _item?.add(
                    TagEntity(
                        id = _stmt.getLong(0).toInt(),
                        name = _stmt.getText(1),
                    ),
                )
            }
        } finally {
            _stmt.close()
        }
    }

    @Suppress("UNUSED_PARAMETER")
    private fun loadTagsChunk(connection: SQLiteConnection, map: LongSparseArray<MutableList<TagEntity>>) =
        loadTagsByEntryIds(connection, map)

    /**
     * Binds ids in list order to the placeholders that removeAll generated. A single step runs the
     * DELETE, since the statement returns no rows to walk.
     */
    private fun deleteByIds(sql: String, ids: List<Int>, connection: SQLiteConnection) {
        val statement = connection.prepare(sql)
        try {
            var _argIndex = 1
            for (_item in ids) {
                statement.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            statement.step()
        } finally {
            statement.close()
        }
    }

    /**
     * Two-pass read of entries in an inclusive date range, used by fetchInRange. The bounds are
     * bound first, then column indexes are resolved by name. The first pass keys six relation
     * maps, the loaders fill them, and the second pass decodes each row and attaches its relations
     * in date-descending order.
     */
    private fun loadEntriesInRange(sql: String, start: Instant, end: Instant, connection: SQLiteConnection): List<EntryWithRelations> {
        val statement = connection.prepare(sql)
        try {
            // A bound that converts to null is bound as NULL. A comparison with NULL is never true
            // in SQL, so such a range returns no rows.
            val _tmp: Long? =
                with(converters) { start.fromCalendarDate() }
            if (_tmp == null) {
                statement.bindNull(1)
            } else {
                statement.bindLong(1, _tmp)
            }
            val _tmp1: Long? =
                with(converters) { end.fromCalendarDate() }
            if (_tmp1 == null) {
                statement.bindNull(2)
            } else {
                statement.bindLong(2, _tmp1)
            }
            // Columns are looked up by name because SELECT * leaves their order to the table
            // definition. A missing column throws before any row is read.
            val _columnIndexOfId: Int =
                getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTitle: Int =
                getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfEntry: Int =
                getColumnIndexOrThrow(statement, "entry")
            val _columnIndexOfDate: Int =
                getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfEntryWrittenDate: Int =
                getColumnIndexOrThrow(
                    statement,
                    "entry_written_date",
                )
            val _columnIndexOfFontId: Int =
                getColumnIndexOrThrow(statement, "font_id")
            val _columnIndexOfMoodId: Int =
                getColumnIndexOrThrow(statement, "mood_id")
            val _columnIndexOfColor: Int =
                getColumnIndexOrThrow(statement, "color")
            val _columnIndexOfBackgroundId: Int =
                getColumnIndexOrThrow(statement, "background_id")
            val _columnIndexOfTextAlign: Int =
                getColumnIndexOrThrow(statement, "text_align")
            val _columnIndexOfTextSize: Int =
                getColumnIndexOrThrow(statement, "text_size")
            val _columnIndexOfIsDraft: Int =
                getColumnIndexOrThrow(statement, "is_draft")
            val _columnIndexOfStickerIds: Int =
                getColumnIndexOrThrow(
                    statement,
                    "unlocked_sticker_packed_id_list",
                )
            val _columnIndexOfTagList: Int =
                getColumnIndexOrThrow(statement, "tag_list")
            // The four list maps get one empty list per entry id in the first pass. The background
            // and font maps hold null until their loaders resolve them.
            val _collectionaudioInfo = LongSparseArray<MutableList<AudioInfoEntity>>()
            val _collectionimageInfo = LongSparseArray<MutableList<ImageInfo>>()
            val _collectioncontentData = LongSparseArray<MutableList<ContentWithMedia>>()
            val _collectiontagEntities = LongSparseArray<MutableList<TagEntity>>()
            val _collectionbackground = LongSparseArray<Background?>()
            val _collectionfont = LongSparseArray<Font?>()
            // First pass: only keys are gathered here, and no entry object is built yet.
            while (statement.step()) {
                val _tmpKey: Long = statement.getLong(_columnIndexOfId)
                // The containsKey checks keep a list that is already stored if the same id comes
                // up again, so nothing already collected is dropped.
                if (!_collectionaudioInfo.containsKey(_tmpKey)) {
                    _collectionaudioInfo.put(_tmpKey, ArrayList())
                }
                if (!_collectionimageInfo.containsKey(_tmpKey)) {
                    _collectionimageInfo.put(_tmpKey, ArrayList())
                }
                if (!_collectioncontentData.containsKey(_tmpKey)) {
                    _collectioncontentData.put(_tmpKey, ArrayList())
                }
                if (!_collectiontagEntities.containsKey(_tmpKey)) {
                    _collectiontagEntities.put(_tmpKey, ArrayList())
                }
                // Putting null under an id already present leaves a single key. Five entries on
                // background 2 therefore cause one lookup of id 2.
                val _tmpKey1: Long = statement.getLong(_columnIndexOfBackgroundId)
                _collectionbackground.put(_tmpKey1, null)
                val _tmpKey2: Long = statement.getLong(_columnIndexOfFontId)
                _collectionfont.put(_tmpKey2, null)
            }
            // reset rewinds the statement but keeps the two bound dates, so the second pass
            // re-runs the same range.
            statement.reset()
            // Each of the six loaders fills only its own map, so their order does not matter. All
            // of them must finish before the second pass reads the maps.
            loadAudioInfoByEntryIds(connection, _collectionaudioInfo)
            loadImageInfoByEntryIds(connection, _collectionimageInfo)
            loadContentByEntryIds(connection, _collectioncontentData)
            loadTagsByEntryIds(connection, _collectiontagEntities)
            loadBackgroundsByIds(connection, _collectionbackground)
            loadFontsByIds(connection, _collectionfont)
            val _result: MutableList<EntryWithRelations> =
                mutableListOf()
            // Second pass: results are built in the statement's ORDER BY date DESC order.
            while (statement.step()) {
                val _item: EntryWithRelations
                val _tmpId: Int
                // toInt keeps the low 32 bits of the stored Long. Ids are read as Long for the map
                // keys and narrowed only for EntryData.
                _tmpId = statement.getLong(_columnIndexOfId).toInt()
                val _tmpTitle: String
                _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpEntry: String
                _tmpEntry = statement.getText(_columnIndexOfEntry)
                val _tmpDate: Instant
                val _tmp_1: Long?
                if (statement.isNull(_columnIndexOfDate)) {
                    _tmp_1 = null
                } else {
                    _tmp_1 = statement.getLong(_columnIndexOfDate)
                }
                // toCalendarDate turns the stored Long back into an Instant. A null result for
                // date, whether from a NULL column or from the converter, fails the whole read
                // with IllegalStateException.
                val _tmp_2: Instant? =
                    with(converters) { _tmp_1.toCalendarDate() }
                if (_tmp_2 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpDate = _tmp_2
                }
                val _tmpEntryWrittenDate: Instant?
                val _tmp_3: Long?
                if (statement.isNull(_columnIndexOfEntryWrittenDate)) {
                    _tmp_3 = null
                } else {
                    _tmp_3 = statement.getLong(_columnIndexOfEntryWrittenDate)
                }
                // entryWrittenDate is the one decoded field allowed to stay null.
                _tmpEntryWrittenDate =
                    with(converters) { _tmp_3.toCalendarDate() }
                val _tmpFontId: Int
                _tmpFontId = statement.getLong(_columnIndexOfFontId).toInt()
                val _tmpMoodId: Int
                _tmpMoodId = statement.getLong(_columnIndexOfMoodId).toInt()
                val _tmpColor: Int
                _tmpColor = statement.getLong(_columnIndexOfColor).toInt()
                val _tmpBackgroundId: Int
                _tmpBackgroundId = statement.getLong(_columnIndexOfBackgroundId).toInt()
                val _tmpTextAlign: TextAlign
                val _tmpTextAlign_1: String?
                if (statement.isNull(_columnIndexOfTextAlign)) {
                    _tmpTextAlign_1 = null
                } else {
                    _tmpTextAlign_1 = statement.getText(_columnIndexOfTextAlign)
                }
                val _tmp_4: TextAlign? =
                    with(converters) { _tmpTextAlign_1.toTextAlign() }
                // A NULL or unconvertible text_align aborts the read, as does text_size below.
                if (_tmp_4 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextAlign', but it was NULL.")
                } else {
                    _tmpTextAlign = _tmp_4
                }
                val _tmpTextSize: TextSize
                val _tmpTextSize_1: String?
                if (statement.isNull(_columnIndexOfTextSize)) {
                    _tmpTextSize_1 = null
                } else {
                    _tmpTextSize_1 = statement.getText(_columnIndexOfTextSize)
                }
                val _tmp_5: TextSize? =
                    with(converters) { _tmpTextSize_1.toTextSize() }
                if (_tmp_5 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextSize', but it was NULL.")
                } else {
                    _tmpTextSize = _tmp_5
                }
                val _tmpIsDraft: Boolean
                // Any nonzero stored value reads as a draft, matching the 1 or 0 that the adapters
                // write.
                _tmpIsDraft = statement.getLong(_columnIndexOfIsDraft).toInt() != 0
                val _tmpStickerIds: List<Int>
                val _tmp_6: List<Int>?
                val _tmpUnlockedStickerPackedIdList: String?
                if (statement.isNull(_columnIndexOfStickerIds)) {
                    _tmpUnlockedStickerPackedIdList = null
                } else {
                    _tmpUnlockedStickerPackedIdList = statement.getText(_columnIndexOfStickerIds)
                }
                // A NULL column or a null converter result for the sticker list throws. An entry
                // with no stickers therefore needs whatever non-null text fromIntList writes for
                // an empty list.
                _tmp_6 =
                    with(converters) { _tmpUnlockedStickerPackedIdList.toIntList() }
                if (_tmp_6 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpStickerIds = _tmp_6
                }
                val _tmpTagList: List<Int>
                val _tmp_7: List<Int>?
                val _tmpTagList_1: String?
                if (statement.isNull(_columnIndexOfTagList)) {
                    _tmpTagList_1 = null
                } else {
                    _tmpTagList_1 = statement.getText(_columnIndexOfTagList)
                }
                _tmp_7 =
                    with(converters) { _tmpTagList_1.toIntList() }
                if (_tmp_7 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpTagList = _tmp_7
                }
                // The relation lists are found by the id read again from the current row. Because
                // the first pass seeded every id, the ?: error() branches fire only if the rows
                // changed between passes. Background and font may be null.
                _item =
                    EntryWithRelations(
                        entryData =
                        EntryData(
                            id = _tmpId,
                            title = _tmpTitle,
                            entry = _tmpEntry,
                            date = _tmpDate,
                            entryWrittenDate = _tmpEntryWrittenDate,
                            fontId = _tmpFontId,
                            moodId = _tmpMoodId,
                            color = _tmpColor,
                            backgroundId = _tmpBackgroundId,
                            textAlign = _tmpTextAlign,
                            textSize = _tmpTextSize,
                            isDraft = _tmpIsDraft,
                            stickerIds = _tmpStickerIds,
                            tagList = _tmpTagList,
                        ),
                        audioInfo =
                        _collectionaudioInfo.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        imageInfoList =
                        _collectionimageInfo.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        contentData =
                        _collectioncontentData.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        tagEntities =
                        _collectiontagEntities.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        background = _collectionbackground.get(statement.getLong(_columnIndexOfBackgroundId)),
                        font = _collectionfont.get(statement.getLong(_columnIndexOfFontId)),
                    )
                // One result is added per row, so an entry id returned twice would give two
                // results sharing the same relation lists.
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * Loads the rows for fetchByIds with the same two-pass pattern. The result follows the
     * statement's row order, because the SQL has no ORDER BY.
     */
    private fun queryEntriesByIds(sql: String, ids: List<Int>, connection: SQLiteConnection): List<EntryWithRelations> {
        val statement = connection.prepare(sql)
        try {
            // Ids are bound in list order, one for each placeholder fetchByIds wrote.
            var _argIndex: Int = 1
            for (_item: Int in ids) {
                statement.bindLong(_argIndex, _item.toLong())
                _argIndex++
            }
            val _columnIndexOfId: Int =
                getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTitle: Int =
                getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfEntry: Int =
                getColumnIndexOrThrow(statement, "entry")
            val _columnIndexOfDate: Int =
                getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfEntryWrittenDate: Int =
                getColumnIndexOrThrow(
                    statement,
                    "entry_written_date",
                )
            val _columnIndexOfFontId: Int =
                getColumnIndexOrThrow(statement, "font_id")
            val _columnIndexOfMoodId: Int =
                getColumnIndexOrThrow(statement, "mood_id")
            val _columnIndexOfColor: Int =
                getColumnIndexOrThrow(statement, "color")
            val _columnIndexOfBackgroundId: Int =
                getColumnIndexOrThrow(statement, "background_id")
            val _columnIndexOfTextAlign: Int =
                getColumnIndexOrThrow(statement, "text_align")
            val _columnIndexOfTextSize: Int =
                getColumnIndexOrThrow(statement, "text_size")
            val _columnIndexOfIsDraft: Int =
                getColumnIndexOrThrow(statement, "is_draft")
            val _columnIndexOfStickerIds: Int =
                getColumnIndexOrThrow(
                    statement,
                    "unlocked_sticker_packed_id_list",
                )
            val _columnIndexOfTagList: Int =
                getColumnIndexOrThrow(statement, "tag_list")
            val _collectionaudioInfo: LongSparseArray<MutableList<AudioInfoEntity>> =
                LongSparseArray<MutableList<AudioInfoEntity>>()
            val _collectionimageInfo: LongSparseArray<MutableList<ImageInfo>> =
                LongSparseArray<MutableList<ImageInfo>>()
            val _collectioncontentData: LongSparseArray<MutableList<ContentWithMedia>> =
                LongSparseArray<MutableList<ContentWithMedia>>()
            val _collectiontagEntities: LongSparseArray<MutableList<TagEntity>> =
                LongSparseArray<MutableList<TagEntity>>()
            val _collectionbackground: LongSparseArray<Background?> =
                LongSparseArray<Background?>()
            val _collectionfont: LongSparseArray<Font?> =
                LongSparseArray<Font?>()
            // First pass: seed one empty list per entry for each list relation, and collect
            // background and font ids with null values.
            while (statement.step()) {
                val _tmpKey: Long = statement.getLong(_columnIndexOfId)
                if (!_collectionaudioInfo.containsKey(_tmpKey)) {
                    _collectionaudioInfo.put(_tmpKey, ArrayList<AudioInfoEntity>())
                }
                if (!_collectionimageInfo.containsKey(_tmpKey)) {
                    _collectionimageInfo.put(_tmpKey, ArrayList<ImageInfo>())
                }
                if (!_collectioncontentData.containsKey(_tmpKey)) {
                    _collectioncontentData.put(_tmpKey, ArrayList<ContentWithMedia>())
                }
                if (!_collectiontagEntities.containsKey(_tmpKey)) {
                    _collectiontagEntities.put(_tmpKey, ArrayList<TagEntity>())
                }
                val _tmpKey_1: Long = statement.getLong(_columnIndexOfBackgroundId)
                _collectionbackground.put(_tmpKey_1, null)
                val _tmpKey_2: Long = statement.getLong(_columnIndexOfFontId)
                _collectionfont.put(_tmpKey_2, null)
            }
            // The rewound statement keeps the bound ids, so the second pass reads the same rows as
            // the first.
            statement.reset()
            // Relation loading must happen between the passes, because the second pass reads these
            // maps when it builds each EntryWithRelations.
            loadAudioInfoByEntryIds(connection, _collectionaudioInfo)
            loadImageInfoByEntryIds(connection, _collectionimageInfo)
            loadContentByEntryIds(connection, _collectioncontentData)
            loadTagsByEntryIds(connection, _collectiontagEntities)
            loadBackgroundsByIds(connection, _collectionbackground)
            loadFontsByIds(connection, _collectionfont)
            val _result: MutableList<EntryWithRelations> = mutableListOf()
            // Second pass: the decoding and null rules are the same as in loadEntriesInRange. NULL
            // date, text_align, text_size or list columns throw, while entry_written_date may be
            // null.
            while (statement.step()) {
                val _item_1: EntryWithRelations
                val _tmpId: Int
                _tmpId = statement.getLong(_columnIndexOfId).toInt()
                val _tmpTitle: String
                _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpEntry: String
                _tmpEntry = statement.getText(_columnIndexOfEntry)
                val _tmpDate: Instant
                val _tmp: Long?
                if (statement.isNull(_columnIndexOfDate)) {
                    _tmp = null
                } else {
                    _tmp = statement.getLong(_columnIndexOfDate)
                }
                val _tmp_1: Instant? =
                    with(converters) { _tmp.toCalendarDate() }
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpDate = _tmp_1
                }
                val _tmpEntryWrittenDate: Instant?
                val _tmp_2: Long?
                if (statement.isNull(_columnIndexOfEntryWrittenDate)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = statement.getLong(_columnIndexOfEntryWrittenDate)
                }
                _tmpEntryWrittenDate =
                    with(converters) { _tmp_2.toCalendarDate() }
                val _tmpFontId: Int
                _tmpFontId = statement.getLong(_columnIndexOfFontId).toInt()
                val _tmpMoodId: Int
                _tmpMoodId = statement.getLong(_columnIndexOfMoodId).toInt()
                val _tmpColor: Int
                _tmpColor = statement.getLong(_columnIndexOfColor).toInt()
                val _tmpBackgroundId: Int
                _tmpBackgroundId = statement.getLong(_columnIndexOfBackgroundId).toInt()
                val _tmpTextAlign: TextAlign
                val _tmpTextAlign_1: String?
                if (statement.isNull(_columnIndexOfTextAlign)) {
                    _tmpTextAlign_1 = null
                } else {
                    _tmpTextAlign_1 = statement.getText(_columnIndexOfTextAlign)
                }
                val _tmp_3: TextAlign? =
                    with(converters) { _tmpTextAlign_1.toTextAlign() }
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextAlign', but it was NULL.")
                } else {
                    _tmpTextAlign = _tmp_3
                }
                val _tmpTextSize: TextSize
                val _tmpTextSize_1: String?
                if (statement.isNull(_columnIndexOfTextSize)) {
                    _tmpTextSize_1 = null
                } else {
                    _tmpTextSize_1 = statement.getText(_columnIndexOfTextSize)
                }
                val _tmp_4: TextSize? =
                    with(converters) { _tmpTextSize_1.toTextSize() }
                if (_tmp_4 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextSize', but it was NULL.")
                } else {
                    _tmpTextSize = _tmp_4
                }
                val _tmpIsDraft: Boolean
                _tmpIsDraft = statement.getLong(_columnIndexOfIsDraft).toInt() != 0
                val _tmpStickerIds: List<Int>
                val _tmp_5: List<Int>?
                val _tmpUnlockedStickerPackedIdList: String?
                if (statement.isNull(_columnIndexOfStickerIds)) {
                    _tmpUnlockedStickerPackedIdList = null
                } else {
                    _tmpUnlockedStickerPackedIdList = statement.getText(_columnIndexOfStickerIds)
                }
                _tmp_5 =
                    with(converters) { _tmpUnlockedStickerPackedIdList.toIntList() }
                if (_tmp_5 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpStickerIds = _tmp_5
                }
                val _tmpTagList: List<Int>
                val _tmp_6: List<Int>?
                val _tmpTagList_1: String?
                if (statement.isNull(_columnIndexOfTagList)) {
                    _tmpTagList_1 = null
                } else {
                    _tmpTagList_1 = statement.getText(_columnIndexOfTagList)
                }
                _tmp_6 =
                    with(converters) { _tmpTagList_1.toIntList() }
                if (_tmp_6 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpTagList = _tmp_6
                }
                // The ?: error() lookups rely on the first pass having seeded every id. Background
                // and font stay null when their id matched no row.
                _item_1 =
                    EntryWithRelations(
                        entryData =
                        EntryData(
                            id = _tmpId,
                            title = _tmpTitle,
                            entry = _tmpEntry,
                            date = _tmpDate,
                            entryWrittenDate = _tmpEntryWrittenDate,
                            fontId = _tmpFontId,
                            moodId = _tmpMoodId,
                            color = _tmpColor,
                            backgroundId = _tmpBackgroundId,
                            textAlign = _tmpTextAlign,
                            textSize = _tmpTextSize,
                            isDraft = _tmpIsDraft,
                            stickerIds = _tmpStickerIds,
                            tagList = _tmpTagList,
                        ),
                        audioInfo =
                        _collectionaudioInfo.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        imageInfoList =
                        _collectionimageInfo.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        contentData =
                        _collectioncontentData.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        tagEntities =
                        _collectiontagEntities.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        background = _collectionbackground.get(statement.getLong(_columnIndexOfBackgroundId)),
                        font = _collectionfont.get(statement.getLong(_columnIndexOfFontId)),
                    )
                _result.add(_item_1)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    /**
     * insertAndReturnId runs the INSERT OR REPLACE from insertAdapter on the connection that
     * upsert's transaction provides, and returns the row id of the stored row.
     */
    private fun insertEntryReturningId(item: EntryData, connection: SQLiteConnection): Long =
        insertAdapter.insertAndReturnId(connection, item)

    /**
     * Reads every entry for streamAll with the two-pass pattern. Because all entries are read, the
     * relation maps can grow beyond 999 keys, and the loaders then split their lookups into
     * chunks.
     */
    private fun queryAllEntries(sql: String, connection: SQLiteConnection): List<EntryWithRelations> {
        val statement = connection.prepare(sql)
        try {
            // Name-based lookups keep the reads correct whatever order SELECT * returns the
            // columns in.
            val _columnIndexOfId: Int =
                getColumnIndexOrThrow(statement, "id")
            val _columnIndexOfTitle: Int =
                getColumnIndexOrThrow(statement, "title")
            val _columnIndexOfEntry: Int =
                getColumnIndexOrThrow(statement, "entry")
            val _columnIndexOfDate: Int =
                getColumnIndexOrThrow(statement, "date")
            val _columnIndexOfEntryWrittenDate: Int =
                getColumnIndexOrThrow(
                    statement,
                    "entry_written_date",
                )
            val _columnIndexOfFontId: Int =
                getColumnIndexOrThrow(statement, "font_id")
            val _columnIndexOfMoodId: Int =
                getColumnIndexOrThrow(statement, "mood_id")
            val _columnIndexOfColor: Int =
                getColumnIndexOrThrow(statement, "color")
            val _columnIndexOfBackgroundId: Int =
                getColumnIndexOrThrow(statement, "background_id")
            val _columnIndexOfTextAlign: Int =
                getColumnIndexOrThrow(statement, "text_align")
            val _columnIndexOfTextSize: Int =
                getColumnIndexOrThrow(statement, "text_size")
            val _columnIndexOfIsDraft: Int =
                getColumnIndexOrThrow(statement, "is_draft")
            val _columnIndexOfStickerIds: Int =
                getColumnIndexOrThrow(
                    statement,
                    "unlocked_sticker_packed_id_list",
                )
            val _columnIndexOfTagList: Int =
                getColumnIndexOrThrow(statement, "tag_list")
            val _collectionaudioInfo: LongSparseArray<MutableList<AudioInfoEntity>> =
                LongSparseArray<MutableList<AudioInfoEntity>>()
            val _collectionimageInfo: LongSparseArray<MutableList<ImageInfo>> =
                LongSparseArray<MutableList<ImageInfo>>()
            val _collectioncontentData: LongSparseArray<MutableList<ContentWithMedia>> =
                LongSparseArray<MutableList<ContentWithMedia>>()
            val _collectiontagEntities: LongSparseArray<MutableList<TagEntity>> =
                LongSparseArray<MutableList<TagEntity>>()
            val _collectionbackground: LongSparseArray<Background?> =
                LongSparseArray<Background?>()
            val _collectionfont: LongSparseArray<Font?> =
                LongSparseArray<Font?>()
            // First pass over all entries: each id gets empty relation lists, and background and
            // font ids are recorded once each.
            while (statement.step()) {
                val _tmpKey: Long = statement.getLong(_columnIndexOfId)
                if (!_collectionaudioInfo.containsKey(_tmpKey)) {
                    _collectionaudioInfo.put(_tmpKey, ArrayList<AudioInfoEntity>())
                }
                if (!_collectionimageInfo.containsKey(_tmpKey)) {
                    _collectionimageInfo.put(_tmpKey, ArrayList<ImageInfo>())
                }
                if (!_collectioncontentData.containsKey(_tmpKey)) {
                    _collectioncontentData.put(_tmpKey, ArrayList<ContentWithMedia>())
                }
                if (!_collectiontagEntities.containsKey(_tmpKey)) {
                    _collectiontagEntities.put(_tmpKey, ArrayList<TagEntity>())
                }
                val _tmpKey_1: Long = statement.getLong(_columnIndexOfBackgroundId)
                _collectionbackground.put(_tmpKey_1, null)
                val _tmpKey_2: Long = statement.getLong(_columnIndexOfFontId)
                _collectionfont.put(_tmpKey_2, null)
            }
            // reset rewinds the statement for the second pass. This query has no bound values to
            // keep.
            statement.reset()
            loadAudioInfoByEntryIds(connection, _collectionaudioInfo)
            loadImageInfoByEntryIds(connection, _collectionimageInfo)
            loadContentByEntryIds(connection, _collectioncontentData)
            loadTagsByEntryIds(connection, _collectiontagEntities)
            loadBackgroundsByIds(connection, _collectionbackground)
            loadFontsByIds(connection, _collectionfont)
            val _result: MutableList<EntryWithRelations> =
                mutableListOf()
            // Second pass, newest first. Every row yields one EntryWithRelations, with lists
            // filled by the loaders above.
            while (statement.step()) {
                val _item: EntryWithRelations
                val _tmpId: Int
                _tmpId = statement.getLong(_columnIndexOfId).toInt()
                val _tmpTitle: String
                _tmpTitle = statement.getText(_columnIndexOfTitle)
                val _tmpEntry: String
                _tmpEntry = statement.getText(_columnIndexOfEntry)
                val _tmpDate: Instant
                val _tmp: Long?
                if (statement.isNull(_columnIndexOfDate)) {
                    _tmp = null
                } else {
                    _tmp = statement.getLong(_columnIndexOfDate)
                }
                val _tmp_1: Instant? =
                    with(converters) { _tmp.toCalendarDate() }
                // A row with a NULL date, or one that does not convert, throws and ends the
                // emission for the whole list, not just that entry.
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpDate = _tmp_1
                }
                val _tmpEntryWrittenDate: Instant?
                val _tmp_2: Long?
                if (statement.isNull(_columnIndexOfEntryWrittenDate)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = statement.getLong(_columnIndexOfEntryWrittenDate)
                }
                _tmpEntryWrittenDate =
                    with(converters) { _tmp_2.toCalendarDate() }
                val _tmpFontId: Int
                _tmpFontId = statement.getLong(_columnIndexOfFontId).toInt()
                val _tmpMoodId: Int
                _tmpMoodId = statement.getLong(_columnIndexOfMoodId).toInt()
                val _tmpColor: Int
                _tmpColor = statement.getLong(_columnIndexOfColor).toInt()
                val _tmpBackgroundId: Int
                _tmpBackgroundId = statement.getLong(_columnIndexOfBackgroundId).toInt()
                val _tmpTextAlign: TextAlign
                val _tmpTextAlign_1: String?
                if (statement.isNull(_columnIndexOfTextAlign)) {
                    _tmpTextAlign_1 = null
                } else {
                    _tmpTextAlign_1 = statement.getText(_columnIndexOfTextAlign)
                }
                val _tmp_3: TextAlign? =
                    with(converters) { _tmpTextAlign_1.toTextAlign() }
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextAlign', but it was NULL.")
                } else {
                    _tmpTextAlign = _tmp_3
                }
                val _tmpTextSize: TextSize
                val _tmpTextSize_1: String?
                if (statement.isNull(_columnIndexOfTextSize)) {
                    _tmpTextSize_1 = null
                } else {
                    _tmpTextSize_1 = statement.getText(_columnIndexOfTextSize)
                }
                val _tmp_4: TextSize? =
                    with(converters) { _tmpTextSize_1.toTextSize() }
                if (_tmp_4 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextSize', but it was NULL.")
                } else {
                    _tmpTextSize = _tmp_4
                }
                val _tmpIsDraft: Boolean
                _tmpIsDraft = statement.getLong(_columnIndexOfIsDraft).toInt() != 0
                val _tmpStickerIds: List<Int>
                val _tmp_5: List<Int>?
                val _tmpUnlockedStickerPackedIdList: String?
                if (statement.isNull(_columnIndexOfStickerIds)) {
                    _tmpUnlockedStickerPackedIdList = null
                } else {
                    _tmpUnlockedStickerPackedIdList = statement.getText(_columnIndexOfStickerIds)
                }
                _tmp_5 =
                    with(converters) { _tmpUnlockedStickerPackedIdList.toIntList() }
                if (_tmp_5 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpStickerIds = _tmp_5
                }
                val _tmpTagList: List<Int>
                val _tmp_6: List<Int>?
                val _tmpTagList_1: String?
                if (statement.isNull(_columnIndexOfTagList)) {
                    _tmpTagList_1 = null
                } else {
                    _tmpTagList_1 = statement.getText(_columnIndexOfTagList)
                }
                _tmp_6 =
                    with(converters) { _tmpTagList_1.toIntList() }
                if (_tmp_6 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpTagList = _tmp_6
                }
                // The lists come from the maps seeded in the first pass, so an entry with no
                // audio, images, content or tags gets empty lists rather than null.
                _item =
                    EntryWithRelations(
                        entryData =
                        EntryData(
                            id = _tmpId,
                            title = _tmpTitle,
                            entry = _tmpEntry,
                            date = _tmpDate,
                            entryWrittenDate = _tmpEntryWrittenDate,
                            fontId = _tmpFontId,
                            moodId = _tmpMoodId,
                            color = _tmpColor,
                            backgroundId = _tmpBackgroundId,
                            textAlign = _tmpTextAlign,
                            textSize = _tmpTextSize,
                            isDraft = _tmpIsDraft,
                            stickerIds = _tmpStickerIds,
                            tagList = _tmpTagList,
                        ),
                        audioInfo =
                        _collectionaudioInfo.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        imageInfoList =
                        _collectionimageInfo.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        contentData =
                        _collectioncontentData.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        tagEntities =
                        _collectiontagEntities.get(
                            statement.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        background = _collectionbackground.get(statement.getLong(_columnIndexOfBackgroundId)),
                        font = _collectionfont.get(statement.getLong(_columnIndexOfFontId)),
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            statement.close()
        }
    }

    companion object {
        /**
         * This DAO needs no provided type converters.
         */
        fun getRequiredConverters(): List<KClass<*>> = kotlin.collections.emptyList()
    }

    /**
     * Reads the DISTINCT entries for streamByTagIds with the same two-pass pattern, written in a
     * compact form. The tag ids are bound first, then relations are keyed, loaded and attached in
     * date-descending order.
     */
    private fun queryEntriesByTagIds(
        sql: String,
        tagIds: List<Int>,
        connection: SQLiteConnection,
    ): List<EntryWithRelations> {
        val st = connection.prepare(sql)
        try {
            var argIndex = 1
            // Each tag id fills the next placeholder; the count matches what streamByTagIds generated.
            for (value in tagIds) st.bindLong(argIndex++, value.toLong())

            // Indexes are resolved by name after binding. Any missing column throws before the
            // first step.
            val idIdx = getColumnIndexOrThrow(st, "id")
            val titleIdx = getColumnIndexOrThrow(st, "title")
            val entryIdx = getColumnIndexOrThrow(st, "entry")
            val dateIdx = getColumnIndexOrThrow(st, "date")
            val writtenIdx = getColumnIndexOrThrow(st, "entry_written_date")
            val fontIdx = getColumnIndexOrThrow(st, "font_id")
            val moodIdx = getColumnIndexOrThrow(st, "mood_id")
            val colorIdx = getColumnIndexOrThrow(st, "color")
            val bgIdx = getColumnIndexOrThrow(st, "background_id")
            val textAlignIdx = getColumnIndexOrThrow(st, "text_align")
            val textSizeIdx = getColumnIndexOrThrow(st, "text_size")
            val isDraftIdx = getColumnIndexOrThrow(st, "is_draft")
            val stickersIdx = getColumnIndexOrThrow(st, "unlocked_sticker_packed_id_list")
            val tagListIdx = getColumnIndexOrThrow(st, "tag_list")

            val audioMap = LongSparseArray<MutableList<AudioInfoEntity>>()
            val imageMap = LongSparseArray<MutableList<ImageInfo>>()
            val contentMap = LongSparseArray<MutableList<ContentWithMedia>>()
            val tagMap = LongSparseArray<MutableList<TagEntity>>()
            val bgMap = LongSparseArray<Background?>()
            val fontMap = LongSparseArray<Font?>()

            // First pass: DISTINCT already gives each entry once, and the containsKey checks would
            // keep existing lists even if an id repeated.
            while (st.step()) {
                val key = st.getLong(idIdx)
                if (!audioMap.containsKey(key)) audioMap.put(key, ArrayList())
                if (!imageMap.containsKey(key)) imageMap.put(key, ArrayList())
                if (!contentMap.containsKey(key)) contentMap.put(key, ArrayList())
                if (!tagMap.containsKey(key)) tagMap.put(key, ArrayList())
                bgMap.put(st.getLong(bgIdx), null)
                fontMap.put(st.getLong(fontIdx), null)
            }
            // The rewound statement keeps the bound tag ids, so the second pass returns the same
            // entries.
            st.reset()

            // Tags here are loaded from the cross-reference table for each entry, so an entry's
            // TagEntity list includes all of its tags, not only those in tagIds.
            loadAudioInfoByEntryIds(connection, audioMap)
            loadImageInfoByEntryIds(connection, imageMap)
            loadContentByEntryIds(connection, contentMap)
            loadTagsByEntryIds(connection, tagMap)
            loadBackgroundsByIds(connection, bgMap)
            loadFontsByIds(connection, fontMap)

            val out = mutableListOf<EntryWithRelations>()
            while (st.step()) {

                // Each field is decoded inline with the same rules as the longer readers. A NULL
                // or unconvertible date, text_align, text_size or list column throws, while
                // entryWrittenDate may be null.
                val entryData =
                    EntryData(
                        id = st.getLong(idIdx).toInt(),
                        title = st.getText(titleIdx),
                        entry = st.getText(entryIdx),
                        date = with(converters) { (if (st.isNull(dateIdx)) null else st.getLong(dateIdx)).toCalendarDate() }
                            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                        entryWrittenDate = with(converters) { (if (st.isNull(writtenIdx)) null else st.getLong(writtenIdx)).toCalendarDate() },
                        fontId = st.getLong(fontIdx).toInt(),
                        moodId = st.getLong(moodIdx).toInt(),
                        color = st.getLong(colorIdx).toInt(),
                        backgroundId = st.getLong(bgIdx).toInt(),
                        textAlign = with(converters) { (if (st.isNull(textAlignIdx)) null else st.getText(textAlignIdx)).toTextAlign() }
                            ?: error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextAlign', but it was NULL."),
                        textSize = with(converters) { (if (st.isNull(textSizeIdx)) null else st.getText(textSizeIdx)).toTextSize() }
                            ?: error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextSize', but it was NULL."),
                        isDraft = st.getLong(isDraftIdx).toInt() != 0,
                        stickerIds = with(converters) { (if (st.isNull(stickersIdx)) null else st.getText(stickersIdx)).toIntList() }
                            ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL."),
                        tagList = with(converters) { (if (st.isNull(tagListIdx)) null else st.getText(tagListIdx)).toIntList() }
                            ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL."),
                    )

                // Each lookup uses the entry id from the current row. The first pass guarantees a
                // list for it, so these errors fire only if the rows changed between passes.
                val audio = audioMap.get(st.getLong(idIdx)) ?: error("Required value was null.")
                val images = imageMap.get(st.getLong(idIdx)) ?: error("Required value was null.")
                val content = contentMap.get(st.getLong(idIdx)) ?: error("Required value was null.")
                val tags = tagMap.get(st.getLong(idIdx)) ?: error("Required value was null.")
                // Background and font stay null when their id matched no row in their table.
                val bg = bgMap.get(st.getLong(bgIdx))
                val font = fontMap.get(st.getLong(fontIdx))

                out +=
                    EntryWithRelations(
                        entryData = entryData,
                        imageInfoList = images,
                        audioInfo = audio,
                        tagEntities = tags,
                        contentData = content,
                        background = bg,
                        font = font,
                    )
            }
            return out
        } finally {
            st.close()
        }
    }

    /**
     * Backs streamInRange. It binds the converted bounds, keys the relation maps in a first pass,
     * loads them, and builds the results in a second pass. It does the same work as
     * loadEntriesInRange in the compact form.
     */
    private fun queryEntriesInRange(
        sql: String,
        start: Instant,
        end: Instant,
        connection: SQLiteConnection,
    ): List<EntryWithRelations> {
        val st = connection.prepare(sql)
        try {
            // A bound that converts to null is bound as NULL, and a NULL comparison is never true,
            // so the range then yields no entries.
            val startL = with(converters) { start.fromCalendarDate() }
            if (startL == null) st.bindNull(1) else st.bindLong(1, startL)
            val endL = with(converters) { end.fromCalendarDate() }
            if (endL == null) st.bindNull(2) else st.bindLong(2, endL)

            val idIdx = getColumnIndexOrThrow(st, "id")
            val titleIdx = getColumnIndexOrThrow(st, "title")
            val entryIdx = getColumnIndexOrThrow(st, "entry")
            val dateIdx = getColumnIndexOrThrow(st, "date")
            val writtenIdx = getColumnIndexOrThrow(st, "entry_written_date")
            val fontIdx = getColumnIndexOrThrow(st, "font_id")
            val moodIdx = getColumnIndexOrThrow(st, "mood_id")
            val colorIdx = getColumnIndexOrThrow(st, "color")
            val bgIdx = getColumnIndexOrThrow(st, "background_id")
            val textAlignIdx = getColumnIndexOrThrow(st, "text_align")
            val textSizeIdx = getColumnIndexOrThrow(st, "text_size")
            val isDraftIdx = getColumnIndexOrThrow(st, "is_draft")
            val stickersIdx = getColumnIndexOrThrow(st, "unlocked_sticker_packed_id_list")
            val tagListIdx = getColumnIndexOrThrow(st, "tag_list")

            val audioMap = LongSparseArray<MutableList<AudioInfoEntity>>()
            val imageMap = LongSparseArray<MutableList<ImageInfo>>()
            val contentMap = LongSparseArray<MutableList<ContentWithMedia>>()
            val tagMap = LongSparseArray<MutableList<TagEntity>>()
            val bgMap = LongSparseArray<Background?>()
            val fontMap = LongSparseArray<Font?>()

            // First pass over the range: empty lists are seeded per entry, and background and font
            // ids are recorded once each.
            while (st.step()) {
                val key = st.getLong(idIdx)
                if (!audioMap.containsKey(key)) audioMap.put(key, ArrayList())
                if (!imageMap.containsKey(key)) imageMap.put(key, ArrayList())
                if (!contentMap.containsKey(key)) contentMap.put(key, ArrayList())
                if (!tagMap.containsKey(key)) tagMap.put(key, ArrayList())
                bgMap.put(st.getLong(bgIdx), null)
                fontMap.put(st.getLong(fontIdx), null)
            }
            // reset keeps both bound dates, so the second pass reads the same range.
            st.reset()
            loadAudioInfoByEntryIds(connection, audioMap)
            loadImageInfoByEntryIds(connection, imageMap)
            loadContentByEntryIds(connection, contentMap)
            loadTagsByEntryIds(connection, tagMap)
            loadBackgroundsByIds(connection, bgMap)
            loadFontsByIds(connection, fontMap)

            val out = mutableListOf<EntryWithRelations>()
            // Second pass in date-descending order. A row that fails decoding throws, and the flow
            // gets an exception instead of a list.
            while (st.step()) {
                val entryData =
                    EntryData(
                        id = st.getLong(idIdx).toInt(),
                        title = st.getText(titleIdx),
                        entry = st.getText(entryIdx),
                        date = with(converters) { (if (st.isNull(dateIdx)) null else st.getLong(dateIdx)).toCalendarDate() }
                            ?: error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL."),
                        entryWrittenDate = with(converters) { (if (st.isNull(writtenIdx)) null else st.getLong(writtenIdx)).toCalendarDate() },
                        fontId = st.getLong(fontIdx).toInt(),
                        moodId = st.getLong(moodIdx).toInt(),
                        color = st.getLong(colorIdx).toInt(),
                        backgroundId = st.getLong(bgIdx).toInt(),
                        textAlign = with(converters) { (if (st.isNull(textAlignIdx)) null else st.getText(textAlignIdx)).toTextAlign() }
                            ?: error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextAlign', but it was NULL."),
                        textSize = with(converters) { (if (st.isNull(textSizeIdx)) null else st.getText(textSizeIdx)).toTextSize() }
                            ?: error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextSize', but it was NULL."),
                        isDraft = st.getLong(isDraftIdx).toInt() != 0,
                        stickerIds = with(converters) { (if (st.isNull(stickersIdx)) null else st.getText(stickersIdx)).toIntList() }
                            ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL."),
                        tagList = with(converters) { (if (st.isNull(tagListIdx)) null else st.getText(tagListIdx)).toIntList() }
                            ?: error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL."),
                    )

                // The id is read once per row and reused for all four list lookups.
                val key = st.getLong(idIdx)
                out +=
                    EntryWithRelations(
                        entryData = entryData,
                        imageInfoList = imageMap.get(key) ?: error("Required value was null."),
                        audioInfo = audioMap.get(key) ?: error("Required value was null."),
                        tagEntities = tagMap.get(key) ?: error("Required value was null."),
                        contentData = contentMap.get(key) ?: error("Required value was null."),
                        background = bgMap.get(st.getLong(bgIdx)),
                        font = fontMap.get(st.getLong(fontIdx)),
                    )
            }
            return out
        } finally {
            st.close()
        }
    }

    /**
     * Reads the single aggregate row for streamStats. An aggregate without GROUP BY returns
     * exactly one row even on an empty table, with both counts 0, so the error branch is reached
     * only if the SQL is changed.
     */
    private fun queryDiaryStats(
        sql: String,
        connection: SQLiteConnection,
    ): DiaryStats {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            // Columns are read by position: 0 entryCount, 1 dayCount, in the order the SELECT
            // lists them.
            if (_stmt.step()) {
                val _result: DiaryStats
                _result =
                    DiaryStats(
                        entryCount = _stmt.getLong(0).toInt(),
                        dayCount = _stmt.getLong(1).toInt(),
                    )
                return _result
            } else {
                error(
                    "The query result was empty, but expected a single row to return a NON-NULL object of type 'com.prirelia.core.`data`.local.entities.DiaryStatsEntity'.",
                )
            }
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads COUNT(*) for streamCount. The result is narrowed to Int with toInt, and 0 is returned
     * if no row comes back.
     */
    private fun countEntries(
        sql: String,
        connection: SQLiteConnection,
    ): Int {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            val _result: Int
            if (_stmt.step()) {
                val _tmp: Int
                _tmp = _stmt.getLong(0).toInt()
                _result = _tmp
            } else {
                _result = 0
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads one entry for streamById with the same two-pass pattern. The first pass sees at most
     * the rows matching this id. The second pass reads only the first row and returns null when
     * there is none.
     */
    private fun queryEntryById(
        sql: String,
        id: Int,
        connection: SQLiteConnection,
    ): EntryWithRelations? {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // The single placeholder takes the id widened to Long.
            _stmt.bindLong(_argIndex, id.toLong())
            val _columnIndexOfId: Int =
                getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int =
                getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfEntry: Int =
                getColumnIndexOrThrow(_stmt, "entry")
            val _columnIndexOfDate: Int =
                getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfEntryWrittenDate: Int =
                getColumnIndexOrThrow(
                    _stmt,
                    "entry_written_date",
                )
            val _columnIndexOfFontId: Int =
                getColumnIndexOrThrow(_stmt, "font_id")
            val _columnIndexOfMoodId: Int =
                getColumnIndexOrThrow(_stmt, "mood_id")
            val _columnIndexOfColor: Int =
                getColumnIndexOrThrow(_stmt, "color")
            val _columnIndexOfBackgroundId: Int =
                getColumnIndexOrThrow(_stmt, "background_id")
            val _columnIndexOfTextAlign: Int =
                getColumnIndexOrThrow(_stmt, "text_align")
            val _columnIndexOfTextSize: Int =
                getColumnIndexOrThrow(_stmt, "text_size")
            val _columnIndexOfIsDraft: Int =
                getColumnIndexOrThrow(_stmt, "is_draft")
            val _columnIndexOfStickerIds: Int =
                getColumnIndexOrThrow(
                    _stmt,
                    "unlocked_sticker_packed_id_list",
                )
            val _columnIndexOfTagList: Int =
                getColumnIndexOrThrow(_stmt, "tag_list")
            val _collectionaudioInfo: LongSparseArray<MutableList<AudioInfoEntity>> =
                LongSparseArray<MutableList<AudioInfoEntity>>()
            val _collectionimageInfo: LongSparseArray<MutableList<ImageInfo>> =
                LongSparseArray<MutableList<ImageInfo>>()
            val _collectioncontentData: LongSparseArray<MutableList<ContentWithMedia>> =
                LongSparseArray<MutableList<ContentWithMedia>>()
            val _collectiontagEntities: LongSparseArray<MutableList<TagEntity>> =
                LongSparseArray<MutableList<TagEntity>>()
            val _collectionbackground: LongSparseArray<Background?> =
                LongSparseArray<Background?>()
            val _collectionfont: LongSparseArray<Font?> =
                LongSparseArray<Font?>()
            // With no matching row, this loop does nothing, every map stays empty, the loaders
            // return at once, and the result is null.
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
                if (!_collectionaudioInfo.containsKey(_tmpKey)) {
                    _collectionaudioInfo.put(_tmpKey, ArrayList<AudioInfoEntity>())
                }
                if (!_collectionimageInfo.containsKey(_tmpKey)) {
                    _collectionimageInfo.put(_tmpKey, ArrayList<ImageInfo>())
                }
                if (!_collectioncontentData.containsKey(_tmpKey)) {
                    _collectioncontentData.put(_tmpKey, ArrayList<ContentWithMedia>())
                }
                if (!_collectiontagEntities.containsKey(_tmpKey)) {
                    _collectiontagEntities.put(_tmpKey, ArrayList<TagEntity>())
                }
                val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfBackgroundId)
                _collectionbackground.put(_tmpKey_1, null)
                val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfFontId)
                _collectionfont.put(_tmpKey_2, null)
            }
            // reset keeps the bound id, so the following step sees the same row again.
            _stmt.reset()
            loadAudioInfoByEntryIds(connection, _collectionaudioInfo)
            loadImageInfoByEntryIds(connection, _collectionimageInfo)
            loadContentByEntryIds(connection, _collectioncontentData)
            loadTagsByEntryIds(connection, _collectiontagEntities)
            loadBackgroundsByIds(connection, _collectionbackground)
            loadFontsByIds(connection, _collectionfont)
            // Only the first row is read. Extra rows, if the id matched more than one, would be
            // ignored.
            val _result: EntryWithRelations?
            if (_stmt.step()) {
                val _tmpEntryData: EntryData
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpEntry: String
                _tmpEntry = _stmt.getText(_columnIndexOfEntry)
                val _tmpDate: Instant
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmp_1: Instant? =
                    with(converters) { _tmp.toCalendarDate() }
                // A NULL or unconvertible date throws here, so streamById fails rather than
                // emitting null for such a row.
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpDate = _tmp_1
                }
                val _tmpEntryWrittenDate: Instant?
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfEntryWrittenDate)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfEntryWrittenDate)
                }
                _tmpEntryWrittenDate =
                    with(converters) { _tmp_2.toCalendarDate() }
                val _tmpFontId: Int
                _tmpFontId = _stmt.getLong(_columnIndexOfFontId).toInt()
                val _tmpMoodId: Int
                _tmpMoodId = _stmt.getLong(_columnIndexOfMoodId).toInt()
                val _tmpColor: Int
                _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                val _tmpBackgroundId: Int
                _tmpBackgroundId = _stmt.getLong(_columnIndexOfBackgroundId).toInt()
                val _tmpTextAlign: TextAlign
                val _tmpTextAlign_1: String?
                if (_stmt.isNull(_columnIndexOfTextAlign)) {
                    _tmpTextAlign_1 = null
                } else {
                    _tmpTextAlign_1 = _stmt.getText(_columnIndexOfTextAlign)
                }
                val _tmp_3: TextAlign? =
                    with(converters) { _tmpTextAlign_1.toTextAlign() }
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextAlign', but it was NULL.")
                } else {
                    _tmpTextAlign = _tmp_3
                }
                val _tmpTextSize: TextSize
                val _tmpTextSize_1: String?
                if (_stmt.isNull(_columnIndexOfTextSize)) {
                    _tmpTextSize_1 = null
                } else {
                    _tmpTextSize_1 = _stmt.getText(_columnIndexOfTextSize)
                }
                val _tmp_4: TextSize? =
                    with(converters) { _tmpTextSize_1.toTextSize() }
                if (_tmp_4 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextSize', but it was NULL.")
                } else {
                    _tmpTextSize = _tmp_4
                }
                val _tmpIsDraft: Boolean
                _tmpIsDraft = _stmt.getLong(_columnIndexOfIsDraft).toInt() != 0
                val _tmpStickerIds: List<Int>
                val _tmp_5: List<Int>?
                val _tmpUnlockedStickerPackedIdList: String?
                if (_stmt.isNull(_columnIndexOfStickerIds)) {
                    _tmpUnlockedStickerPackedIdList = null
                } else {
                    _tmpUnlockedStickerPackedIdList = _stmt.getText(_columnIndexOfStickerIds)
                }
                _tmp_5 =
                    with(converters) { _tmpUnlockedStickerPackedIdList.toIntList() }
                if (_tmp_5 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpStickerIds = _tmp_5
                }
                val _tmpTagList: List<Int>
                val _tmp_6: List<Int>?
                val _tmpTagList_1: String?
                if (_stmt.isNull(_columnIndexOfTagList)) {
                    _tmpTagList_1 = null
                } else {
                    _tmpTagList_1 = _stmt.getText(_columnIndexOfTagList)
                }
                _tmp_6 =
                    with(converters) { _tmpTagList_1.toIntList() }
                if (_tmp_6 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpTagList = _tmp_6
                }
                _tmpEntryData =
                    EntryData(
                        id = _tmpId,
                        title = _tmpTitle,
                        entry = _tmpEntry,
                        date = _tmpDate,
                        entryWrittenDate = _tmpEntryWrittenDate,
                        fontId = _tmpFontId,
                        moodId = _tmpMoodId,
                        color = _tmpColor,
                        backgroundId = _tmpBackgroundId,
                        textAlign = _tmpTextAlign,
                        textSize = _tmpTextSize,
                        isDraft = _tmpIsDraft,
                        stickerIds = _tmpStickerIds,
                        tagList = _tmpTagList,
                    )
                // The four list lookups use the id of this row, which the first pass seeded.
                // Background and font may be null.
                _result =
                    EntryWithRelations(
                        entryData = _tmpEntryData,
                        audioInfo =
                        _collectionaudioInfo.get(
                            _stmt.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        imageInfoList =
                        _collectionimageInfo.get(
                            _stmt.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        contentData =
                        _collectioncontentData.get(
                            _stmt.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        tagEntities =
                        _collectiontagEntities.get(
                            _stmt.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        background = _collectionbackground.get(_stmt.getLong(_columnIndexOfBackgroundId)),
                        font = _collectionfont.get(_stmt.getLong(_columnIndexOfFontId)),
                    )
            } else {
                _result = null
            }
            return _result
        } finally {
            _stmt.close()
        }
    }

    /**
     * Reads the rows for search with the two-pass pattern, in date-descending order. The search
     * text arrives as the dateString parameter and is bound three times.
     */
    private fun querySearchEntries(
        sql: String,
        dateString: String,
        connection: SQLiteConnection,
    ): List<EntryWithRelations> {
        val _stmt: SQLiteStatement = connection.prepare(sql)
        try {
            var _argIndex: Int = 1
            // The same text fills all three LIKE placeholders, in the order entry, title and tag
            // name. The SQL has exactly three, so the bind indexes stop at 3.
            _stmt.bindText(_argIndex, dateString)
            _argIndex = 2
            _stmt.bindText(_argIndex, dateString)
            _argIndex = 3
            _stmt.bindText(_argIndex, dateString)
            val _columnIndexOfId: Int =
                getColumnIndexOrThrow(_stmt, "id")
            val _columnIndexOfTitle: Int =
                getColumnIndexOrThrow(_stmt, "title")
            val _columnIndexOfEntry: Int =
                getColumnIndexOrThrow(_stmt, "entry")
            val _columnIndexOfDate: Int =
                getColumnIndexOrThrow(_stmt, "date")
            val _columnIndexOfEntryWrittenDate: Int =
                getColumnIndexOrThrow(
                    _stmt,
                    "entry_written_date",
                )
            val _columnIndexOfFontId: Int =
                getColumnIndexOrThrow(_stmt, "font_id")
            val _columnIndexOfMoodId: Int =
                getColumnIndexOrThrow(_stmt, "mood_id")
            val _columnIndexOfColor: Int =
                getColumnIndexOrThrow(_stmt, "color")
            val _columnIndexOfBackgroundId: Int =
                getColumnIndexOrThrow(_stmt, "background_id")
            val _columnIndexOfTextAlign: Int =
                getColumnIndexOrThrow(_stmt, "text_align")
            val _columnIndexOfTextSize: Int =
                getColumnIndexOrThrow(_stmt, "text_size")
            val _columnIndexOfIsDraft: Int =
                getColumnIndexOrThrow(_stmt, "is_draft")
            val _columnIndexOfStickerIds: Int =
                getColumnIndexOrThrow(
                    _stmt,
                    "unlocked_sticker_packed_id_list",
                )
            val _columnIndexOfTagList: Int =
                getColumnIndexOrThrow(_stmt, "tag_list")
            val _collectionaudioInfo: LongSparseArray<MutableList<AudioInfoEntity>> =
                LongSparseArray<MutableList<AudioInfoEntity>>()
            val _collectionimageInfo: LongSparseArray<MutableList<ImageInfo>> =
                LongSparseArray<MutableList<ImageInfo>>()
            val _collectioncontentData: LongSparseArray<MutableList<ContentWithMedia>> =
                LongSparseArray<MutableList<ContentWithMedia>>()
            val _collectiontagEntities: LongSparseArray<MutableList<TagEntity>> =
                LongSparseArray<MutableList<TagEntity>>()
            val _collectionbackground: LongSparseArray<Background?> =
                LongSparseArray<Background?>()
            val _collectionfont: LongSparseArray<Font?> =
                LongSparseArray<Font?>()
            // First pass: DISTINCT means each matching entry appears once. The containsKey checks
            // also keep lists from being replaced if an id repeated.
            while (_stmt.step()) {
                val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
                if (!_collectionaudioInfo.containsKey(_tmpKey)) {
                    _collectionaudioInfo.put(_tmpKey, ArrayList<AudioInfoEntity>())
                }
                if (!_collectionimageInfo.containsKey(_tmpKey)) {
                    _collectionimageInfo.put(_tmpKey, ArrayList<ImageInfo>())
                }
                if (!_collectioncontentData.containsKey(_tmpKey)) {
                    _collectioncontentData.put(_tmpKey, ArrayList<ContentWithMedia>())
                }
                if (!_collectiontagEntities.containsKey(_tmpKey)) {
                    _collectiontagEntities.put(_tmpKey, ArrayList<TagEntity>())
                }
                val _tmpKey_1: Long = _stmt.getLong(_columnIndexOfBackgroundId)
                _collectionbackground.put(_tmpKey_1, null)
                val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfFontId)
                _collectionfont.put(_tmpKey_2, null)
            }
            // reset keeps the three bound texts, so the second pass sees the same matches.
            _stmt.reset()
            loadAudioInfoByEntryIds(connection, _collectionaudioInfo)
            loadImageInfoByEntryIds(connection, _collectionimageInfo)
            loadContentByEntryIds(connection, _collectioncontentData)
            // Tags are loaded for every tag an entry has, not only the one whose name matched the
            // query.
            loadTagsByEntryIds(connection, _collectiontagEntities)
            loadBackgroundsByIds(connection, _collectionbackground)
            loadFontsByIds(connection, _collectionfont)
            val _result: MutableList<EntryWithRelations> =
                mutableListOf()
            // Second pass: one result per matching entry, newest first, with the same decoding
            // rules as the other readers.
            while (_stmt.step()) {
                val _item: EntryWithRelations
                val _tmpId: Int
                _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
                val _tmpTitle: String
                _tmpTitle = _stmt.getText(_columnIndexOfTitle)
                val _tmpEntry: String
                _tmpEntry = _stmt.getText(_columnIndexOfEntry)
                val _tmpDate: Instant
                val _tmp: Long?
                if (_stmt.isNull(_columnIndexOfDate)) {
                    _tmp = null
                } else {
                    _tmp = _stmt.getLong(_columnIndexOfDate)
                }
                val _tmp_1: Instant? =
                    with(converters) { _tmp.toCalendarDate() }
                if (_tmp_1 == null) {
                    error("Expected NON-NULL 'kotlin.time.Instant', but it was NULL.")
                } else {
                    _tmpDate = _tmp_1
                }
                val _tmpEntryWrittenDate: Instant?
                val _tmp_2: Long?
                if (_stmt.isNull(_columnIndexOfEntryWrittenDate)) {
                    _tmp_2 = null
                } else {
                    _tmp_2 = _stmt.getLong(_columnIndexOfEntryWrittenDate)
                }
                _tmpEntryWrittenDate =
                    with(converters) { _tmp_2.toCalendarDate() }
                val _tmpFontId: Int
                _tmpFontId = _stmt.getLong(_columnIndexOfFontId).toInt()
                val _tmpMoodId: Int
                _tmpMoodId = _stmt.getLong(_columnIndexOfMoodId).toInt()
                val _tmpColor: Int
                _tmpColor = _stmt.getLong(_columnIndexOfColor).toInt()
                val _tmpBackgroundId: Int
                _tmpBackgroundId = _stmt.getLong(_columnIndexOfBackgroundId).toInt()
                val _tmpTextAlign: TextAlign
                val _tmpTextAlign_1: String?
                if (_stmt.isNull(_columnIndexOfTextAlign)) {
                    _tmpTextAlign_1 = null
                } else {
                    _tmpTextAlign_1 = _stmt.getText(_columnIndexOfTextAlign)
                }
                val _tmp_3: TextAlign? =
                    with(converters) { _tmpTextAlign_1.toTextAlign() }
                if (_tmp_3 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextAlign', but it was NULL.")
                } else {
                    _tmpTextAlign = _tmp_3
                }
                val _tmpTextSize: TextSize
                val _tmpTextSize_1: String?
                if (_stmt.isNull(_columnIndexOfTextSize)) {
                    _tmpTextSize_1 = null
                } else {
                    _tmpTextSize_1 = _stmt.getText(_columnIndexOfTextSize)
                }
                val _tmp_4: TextSize? =
                    with(converters) { _tmpTextSize_1.toTextSize() }
                if (_tmp_4 == null) {
                    error("Expected NON-NULL 'com.prirelia.core.domain.enums.TextSize', but it was NULL.")
                } else {
                    _tmpTextSize = _tmp_4
                }
                val _tmpIsDraft: Boolean
                _tmpIsDraft = _stmt.getLong(_columnIndexOfIsDraft).toInt() != 0
                val _tmpStickerIds: List<Int>
                val _tmp_5: List<Int>?
                val _tmpUnlockedStickerPackedIdList: String?
                if (_stmt.isNull(_columnIndexOfStickerIds)) {
                    _tmpUnlockedStickerPackedIdList = null
                } else {
                    _tmpUnlockedStickerPackedIdList = _stmt.getText(_columnIndexOfStickerIds)
                }
                _tmp_5 =
                    with(converters) { _tmpUnlockedStickerPackedIdList.toIntList() }
                if (_tmp_5 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpStickerIds = _tmp_5
                }
                val _tmpTagList: List<Int>
                val _tmp_6: List<Int>?
                val _tmpTagList_1: String?
                if (_stmt.isNull(_columnIndexOfTagList)) {
                    _tmpTagList_1 = null
                } else {
                    _tmpTagList_1 = _stmt.getText(_columnIndexOfTagList)
                }
                _tmp_6 =
                    with(converters) { _tmpTagList_1.toIntList() }
                if (_tmp_6 == null) {
                    error("Expected NON-NULL 'kotlin.collections.List<kotlin.Int>', but it was NULL.")
                } else {
                    _tmpTagList = _tmp_6
                }
                // The lists are looked up by the current row's id, which the first pass seeded.
                // Background and font stay null when their ids matched no row.
                _item =
                    EntryWithRelations(
                        entryData =
                        EntryData(
                            id = _tmpId,
                            title = _tmpTitle,
                            entry = _tmpEntry,
                            date = _tmpDate,
                            entryWrittenDate = _tmpEntryWrittenDate,
                            fontId = _tmpFontId,
                            moodId = _tmpMoodId,
                            color = _tmpColor,
                            backgroundId = _tmpBackgroundId,
                            textAlign = _tmpTextAlign,
                            textSize = _tmpTextSize,
                            isDraft = _tmpIsDraft,
                            stickerIds = _tmpStickerIds,
                            tagList = _tmpTagList,
                        ),
                        audioInfo =
                        _collectionaudioInfo.get(
                            _stmt.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        imageInfoList =
                        _collectionimageInfo.get(
                            _stmt.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        contentData =
                        _collectioncontentData.get(
                            _stmt.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        tagEntities =
                        _collectiontagEntities.get(
                            _stmt.getLong(_columnIndexOfId),
                        ) ?: error("Required value was null."),
                        background = _collectionbackground.get(_stmt.getLong(_columnIndexOfBackgroundId)),
                        font = _collectionfont.get(_stmt.getLong(_columnIndexOfFontId)),
                    )
                _result.add(_item)
            }
            return _result
        } finally {
            _stmt.close()
        }
    }
}
