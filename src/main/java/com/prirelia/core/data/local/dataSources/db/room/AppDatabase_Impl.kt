/*
 * Defines the concrete database class that builds, checks and serves a local SQLite schema of
 * fourteen tables through the Room library. When Room opens the file it uses the open delegate
 * from createOpenDelegate: that delegate creates every table and index on a fresh database, turns
 * on foreign keys on each open, and compares the live schema against the expected one before any
 * data access goes through. createInvalidationTracker and clearAllTables list the same fourteen
 * tables, so change notifications and full wipes cover the whole schema. Each DAO getter hands out
 * one lazily built DAO that is given this database and reused on later calls.
 */
package com.prirelia.core.data.local.dataSources.db.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import app.data.dao.AudioInfoDao
import app.data.dao.BackgroundDaoImpl
import app.data.dao.ContentDataDao_Impl
import app.data.dao.EntryDaoImpl
import app.data.dao.FontDaoImpl
import app.data.dao.ImageInfoDao_Impl
import app.data.dao.IndexedItemLoader
import app.data.dao.IndexedItemSource
import app.data.dao.IntruderDao_Impl
import app.data.dao.ItemCollector
import app.data.dao.ItemFlowHolder
import app.data.dao.ItemFlowSource
import app.data.dao.ItemGateway
import app.data.dao.ItemObserver
import app.data.dao.ItemReader
import app.data.dao.ItemRepository
import app.data.dao.ItemSource
import app.data.dao.ItemStore
import app.data.dao.ItemWriter
import app.data.dao.QuoteDao
import app.data.dao.StickerDataDaoImpl
import app.data.dao.StickerEntryDaoImpl
import app.data.dao.StickerEntryLoader
import app.data.dao.StickerPackageDaoImpl
import app.data.dao.TagDao
import app.data.dao.ThemeDao
import kotlin.reflect.KClass

@Suppress("ktlint")
internal class AppDatabase_Impl : AppDatabase() {
    /**
     * Builds the delegate that Room calls while opening the database. Room calls createAllTables
     * only for a new file, and onValidateSchema after create or migrate. All the SQL and the
     * validation tables below must describe the same schema, or a fresh install will fail its own
     * check.
     */
    override fun createOpenDelegate(): RoomOpenDelegate {
        // The first argument is the schema version; the first string is the identity hash that
        // createAllTables also writes into room_master_table. If the entity schema changes, the
        // version, this hash, the CREATE statements and onValidateSchema must all change together.
        val _openDelegate = object : RoomOpenDelegate(2, "9c3ac7f562f4c8cb6e3dc75e08fee7f7", "544939497c6258292ba8f60c0355ef50") {
            // Creates each table and index on an empty database. IF NOT EXISTS makes a repeated
            // call a no-op for objects that already exist rather than an error.
            public override fun createAllTables(connection: SQLiteConnection) {
                // Root table that most of the other content tables point at through entry_id.
                // entry_written_date is the only nullable column. font_id, mood_id and
                // background_id are plain integers with no foreign key, so deleting a font or
                // background row leaves entries untouched.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `entry` TEXT NOT NULL, `date` INTEGER NOT NULL, `entry_written_date` INTEGER, `font_id` INTEGER NOT NULL, `mood_id` INTEGER NOT NULL, `color` INTEGER NOT NULL, `background_id` INTEGER NOT NULL, `text_align` TEXT NOT NULL, `text_size` TEXT NOT NULL, `is_draft` INTEGER NOT NULL, `unlocked_sticker_packed_id_list` TEXT NOT NULL, `tag_list` TEXT NOT NULL)")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `audio_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `duration` INTEGER NOT NULL, FOREIGN KEY(`entry_id`) REFERENCES `entry`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Index on the foreign key column, so looking up or cascading an entry's audio
                // rows does not scan the whole table.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_audio_info_entry_id` ON `audio_info` (`entry_id`)")
                // Holds images and videos for an entry: is_video tells them apart, and
                // thumbnail_uri is the only nullable column. Rows cascade away with their entry
                // the same way as audio_info.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `image_info` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` INTEGER NOT NULL, `uri` TEXT NOT NULL, `duration` INTEGER NOT NULL, `is_video` INTEGER NOT NULL, `width` REAL NOT NULL, `height` REAL NOT NULL, `padding_start` INTEGER NOT NULL, `thumbnail_uri` TEXT, FOREIGN KEY(`entry_id`) REFERENCES `entry`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_image_info_entry_id` ON `image_info` (`entry_id`)")
                // Ordered content blocks of an entry, with position kept as a plain integer that
                // carries no uniqueness rule. audio_id and image_id are nullable, and SQLite skips
                // the foreign key check when a key column is NULL, so a text-only row with both
                // set to NULL is accepted. Deleting an audio_info or image_info row also deletes
                // every block that points at it.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `content_data` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` INTEGER NOT NULL, `content_type` TEXT NOT NULL, `the_text` TEXT, `audio_id` INTEGER, `image_id` INTEGER, `position` INTEGER NOT NULL, FOREIGN KEY(`entry_id`) REFERENCES `entry`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`audio_id`) REFERENCES `audio_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`image_id`) REFERENCES `image_info`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Three separate single-column indexes, one per foreign key, so cascades from
                // entry, audio_info or image_info can each find the rows they affect.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_content_data_entry_id` ON `content_data` (`entry_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_content_data_audio_id` ON `content_data` (`audio_id`)")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_content_data_image_id` ON `content_data` (`image_id`)")
                // Placement of a sticker inside an entry: center point as text, plus rotation,
                // scale and flip flags. sticker_data_id is TEXT with no foreign key to
                // sticker_data, so removing sticker data does not touch placed stickers.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `sticker_entry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `entry_id` INTEGER NOT NULL, `sticker_data_id` TEXT NOT NULL, `the_center_point` TEXT NOT NULL, `rotation` REAL NOT NULL, `scale_factor` REAL NOT NULL, `is_flipped_horizontally` INTEGER NOT NULL, `is_flipped_vertically` INTEGER NOT NULL, FOREIGN KEY(`entry_id`) REFERENCES `entry`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sticker_entry_entry_id` ON `sticker_entry` (`entry_id`)")
                // Tag names carry no UNIQUE constraint, so two tags may share a name and still get
                // distinct ids.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `tag` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)")
                // Many-to-many link between entries and tags. The composite primary key rejects a
                // second row for the same (entry_id, tag_id) pair. Deleting either side removes
                // the link.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `entry_tag_cross_ref` (`entry_id` INTEGER NOT NULL, `tag_id` INTEGER NOT NULL, PRIMARY KEY(`entry_id`, `tag_id`), FOREIGN KEY(`entry_id`) REFERENCES `entry`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`tag_id`) REFERENCES `tag`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                // Lookups by entry_id can use the primary key's index, since entry_id is its
                // leading column. Lookups by tag_id need this separate index.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_entry_tag_cross_ref_tag_id` ON `entry_tag_cross_ref` (`tag_id`)")
                // Unlike the content tables, background, font, theme and sticker_package declare
                // an INTEGER primary key without AUTOINCREMENT.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `background` (`id` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `is_light_bg` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE TABLE IF NOT EXISTS `font` (`id` INTEGER NOT NULL, `font_name` TEXT NOT NULL, `display_name` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `font_default_size` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // The foreign key names sticker_package before that table exists. SQLite accepts
                // this at CREATE time and only resolves the parent table when rows are written.
                // Deleting a package removes all of its sticker_data rows.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `sticker_data` (`sticker_id` TEXT NOT NULL, `sticker_package_id` INTEGER NOT NULL, PRIMARY KEY(`sticker_id`), FOREIGN KEY(`sticker_package_id`) REFERENCES `sticker_package`(`sticker_package_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_sticker_data_sticker_package_id` ON `sticker_data` (`sticker_package_id`)")
                // Package table keyed by sticker_package_id, the column that sticker_data
                // references instead of an id column.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `sticker_package` (`sticker_package_id` INTEGER NOT NULL, `sticker_package_name` TEXT NOT NULL, `sticker_count` INTEGER NOT NULL, `is_premium` INTEGER NOT NULL, `is_downloaded` INTEGER NOT NULL, PRIMARY KEY(`sticker_package_id`))")
                // Uses a TEXT primary key with no automatic assignment, so whoever inserts a row
                // must supply the id. The deleted column is an ordinary integer flag, kept on the
                // row.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `intruder` (`id` TEXT NOT NULL, `image_uri` TEXT NOT NULL, `pin_attempt` INTEGER NOT NULL, `bio_attempt` INTEGER NOT NULL, `time` INTEGER NOT NULL, `deleted` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Index on time, for queries that filter or sort intruder rows by that column.
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_intruder_time` ON `intruder` (`time`)")
                // order_index is indexed at the next line but not unique, so two themes may share
                // the same order value.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `theme` (`id` INTEGER NOT NULL, `theme_name` TEXT NOT NULL, `is_premium` INTEGER NOT NULL, `motto` TEXT NOT NULL, `primary_color` INTEGER NOT NULL, `order_index` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                connection.execSQL("CREATE INDEX IF NOT EXISTS `index_theme_order_index` ON `theme` (`order_index`)")
                // Quotes also use a caller-supplied TEXT id. is_seen and is_bookmarked are stored
                // as integers, like the other boolean-style columns.
                connection.execSQL("CREATE TABLE IF NOT EXISTS `quote` (`id` TEXT NOT NULL, `text` TEXT NOT NULL, `author` TEXT NOT NULL, `lang_code` TEXT NOT NULL, `is_seen` INTEGER NOT NULL, `is_bookmarked` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                // Room's bookkeeping table. Room reads it on later opens to compare the stored
                // identity hash with the one passed to the delegate.
                connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                // INSERT OR REPLACE on a fixed id keeps exactly one row, so calling this again
                // overwrites the hash instead of adding a row.
                connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9c3ac7f562f4c8cb6e3dc75e08fee7f7')")
            }

            // Drops the fourteen schema tables, for example when Room rebuilds the database from
            // scratch. room_master_table is not dropped here, and IF EXISTS lets a table that is
            // already missing be skipped without error.
            public override fun dropAllTables(connection: SQLiteConnection) {
                connection.execSQL("DROP TABLE IF EXISTS `entry`")
                connection.execSQL("DROP TABLE IF EXISTS `audio_info`")
                connection.execSQL("DROP TABLE IF EXISTS `image_info`")
                connection.execSQL("DROP TABLE IF EXISTS `content_data`")
                connection.execSQL("DROP TABLE IF EXISTS `sticker_entry`")
                connection.execSQL("DROP TABLE IF EXISTS `tag`")
                connection.execSQL("DROP TABLE IF EXISTS `entry_tag_cross_ref`")
                connection.execSQL("DROP TABLE IF EXISTS `background`")
                connection.execSQL("DROP TABLE IF EXISTS `font`")
                connection.execSQL("DROP TABLE IF EXISTS `sticker_data`")
                connection.execSQL("DROP TABLE IF EXISTS `sticker_package`")
                connection.execSQL("DROP TABLE IF EXISTS `intruder`")
                connection.execSQL("DROP TABLE IF EXISTS `theme`")
                connection.execSQL("DROP TABLE IF EXISTS `quote`")
            }

            // No extra setup after the tables are created. Any seed rows must come from elsewhere.
            public override fun onCreate(connection: SQLiteConnection) {
            }

            // Runs every time a connection is opened, after creation or migration has finished.
            public override fun onOpen(connection: SQLiteConnection) {
                connection.execSQL("PRAGMA foreign_keys = ON")
                // Lets the base class set up change tracking on this connection, so the tables
                // listed in createInvalidationTracker can report writes.
                internalInitInvalidationTracker(connection)
            }

            // Called before migrations run. It clears Room's full-text sync triggers, and with no
            // FTS tables in this schema it has nothing to remove.
            public override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            // No work after migrations. Schema checking happens in onValidateSchema.
            public override fun onPostMigrate(connection: SQLiteConnection) {
            }

            // Checks the open database against the expected schema, one table at a time. For each
            // table it builds the expected TableInfo, reads the real one and compares them; the
            // first mismatch returns at once, so later tables are not checked and only that table
            // is reported.
            public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                // Column arguments are name, SQL type, not-null flag, primary key position (0
                // means not part of the key), default value and origin. The map key must equal the
                // column name.
                val _columnsEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Position 1 marks id as the first and only primary key column. This matches `id
                // INTEGER PRIMARY KEY` in the CREATE statement.
                _columnsEntry.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("entry", TableInfo.Column("entry", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Not-null is false here because the CREATE statement declares entry_written_date
                // without NOT NULL. Adding NOT NULL in one place and not the other makes
                // validation fail.
                _columnsEntry.put("entry_written_date", TableInfo.Column("entry_written_date", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("font_id", TableInfo.Column("font_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("mood_id", TableInfo.Column("mood_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("color", TableInfo.Column("color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("background_id", TableInfo.Column("background_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("text_align", TableInfo.Column("text_align", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("text_size", TableInfo.Column("text_size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("is_draft", TableInfo.Column("is_draft", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("unlocked_sticker_packed_id_list", TableInfo.Column("unlocked_sticker_packed_id_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntry.put("tag_list", TableInfo.Column("tag_list", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // Empty sets mean the live entry table must have no foreign keys and no indexes;
                // an extra index added by hand would cause a mismatch.
                val _foreignKeysEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesEntry: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoEntry: TableInfo = TableInfo("entry", _columnsEntry, _foreignKeysEntry, _indicesEntry)
                // Reads the actual columns, foreign keys and indexes of the named table from the
                // open connection.
                val _existingEntry: TableInfo = read(connection, "entry")
                // Compares the expected table with the one read from the file. On any difference
                // the method returns a failed result carrying both descriptions.
                if (!_infoEntry.equals(_existingEntry)) {
                    // The message names the table and its entity class, then prints Expected and
                    // Found side by side so the mismatching column or key can be spotted.
                    return RoomOpenDelegate.ValidationResult(false, "entry(com.prirelia.core.data.local.entities.EntryEntity).\n Expected:\n" + _infoEntry + "\n Found:\n" + _existingEntry)
                }
                val _columnsAudioInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsAudioInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioInfo.put("entry_id", TableInfo.Column("entry_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioInfo.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsAudioInfo.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysAudioInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // Foreign key arguments are parent table, ON DELETE action, ON UPDATE action,
                // child columns and parent columns. They mirror the clause written in the
                // audio_info CREATE statement.
                _foreignKeysAudioInfo.add(TableInfo.ForeignKey("entry", "CASCADE", "NO ACTION", listOf("entry_id"), listOf("id")))
                val _indicesAudioInfo: MutableSet<TableInfo.Index> = mutableSetOf()
                // Index arguments are name, unique flag, columns and sort orders. The false flag
                // matches the plain CREATE INDEX, and each column needs one order entry.
                _indicesAudioInfo.add(TableInfo.Index("index_audio_info_entry_id", false, listOf("entry_id"), listOf("ASC")))
                val _infoAudioInfo: TableInfo = TableInfo("audio_info", _columnsAudioInfo, _foreignKeysAudioInfo, _indicesAudioInfo)
                val _existingAudioInfo: TableInfo = read(connection, "audio_info")
                if (!_infoAudioInfo.equals(_existingAudioInfo)) {
                    return RoomOpenDelegate.ValidationResult(false, "audio_info(com.prirelia.core.data.local.entities.AudioInfoEntity).\n Expected:\n" + _infoAudioInfo + "\n Found:\n" + _existingAudioInfo)
                }
                val _columnsImageInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsImageInfo.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImageInfo.put("entry_id", TableInfo.Column("entry_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImageInfo.put("uri", TableInfo.Column("uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImageInfo.put("duration", TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImageInfo.put("is_video", TableInfo.Column("is_video", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImageInfo.put("width", TableInfo.Column("width", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImageInfo.put("height", TableInfo.Column("height", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsImageInfo.put("padding_start", TableInfo.Column("padding_start", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                // thumbnail_uri is the only nullable column in image_info, which matches its
                // CREATE statement having no NOT NULL.
                _columnsImageInfo.put("thumbnail_uri", TableInfo.Column("thumbnail_uri", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysImageInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysImageInfo.add(TableInfo.ForeignKey("entry", "CASCADE", "NO ACTION", listOf("entry_id"), listOf("id")))
                val _indicesImageInfo: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesImageInfo.add(TableInfo.Index("index_image_info_entry_id", false, listOf("entry_id"), listOf("ASC")))
                val _infoImageInfo: TableInfo = TableInfo("image_info", _columnsImageInfo, _foreignKeysImageInfo, _indicesImageInfo)
                val _existingImageInfo: TableInfo = read(connection, "image_info")
                if (!_infoImageInfo.equals(_existingImageInfo)) {
                    return RoomOpenDelegate.ValidationResult(false, "image_info(com.prirelia.core.data.local.entities.ImageInfoEntity).\n Expected:\n" + _infoImageInfo + "\n Found:\n" + _existingImageInfo)
                }
                val _columnsContentData: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsContentData.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContentData.put("entry_id", TableInfo.Column("entry_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContentData.put("content_type", TableInfo.Column("content_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContentData.put("the_text", TableInfo.Column("the_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContentData.put("audio_id", TableInfo.Column("audio_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContentData.put("image_id", TableInfo.Column("image_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsContentData.put("position", TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysContentData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // content_data must carry all three foreign keys below. A live table that is
                // missing any one of them fails validation.
                _foreignKeysContentData.add(TableInfo.ForeignKey("entry", "CASCADE", "NO ACTION", listOf("entry_id"), listOf("id")))
                _foreignKeysContentData.add(TableInfo.ForeignKey("audio_info", "CASCADE", "NO ACTION", listOf("audio_id"), listOf("id")))
                _foreignKeysContentData.add(TableInfo.ForeignKey("image_info", "CASCADE", "NO ACTION", listOf("image_id"), listOf("id")))
                val _indicesContentData: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesContentData.add(TableInfo.Index("index_content_data_entry_id", false, listOf("entry_id"), listOf("ASC")))
                _indicesContentData.add(TableInfo.Index("index_content_data_audio_id", false, listOf("audio_id"), listOf("ASC")))
                _indicesContentData.add(TableInfo.Index("index_content_data_image_id", false, listOf("image_id"), listOf("ASC")))
                val _infoContentData: TableInfo = TableInfo("content_data", _columnsContentData, _foreignKeysContentData, _indicesContentData)
                val _existingContentData: TableInfo = read(connection, "content_data")
                if (!_infoContentData.equals(_existingContentData)) {
                    return RoomOpenDelegate.ValidationResult(false, "content_data(com.prirelia.core.data.local.entities.ContentDataEntity).\n Expected:\n" + _infoContentData + "\n Found:\n" + _existingContentData)
                }
                val _columnsStickerEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsStickerEntry.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerEntry.put("entry_id", TableInfo.Column("entry_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerEntry.put("sticker_data_id", TableInfo.Column("sticker_data_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerEntry.put("the_center_point", TableInfo.Column("the_center_point", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerEntry.put("rotation", TableInfo.Column("rotation", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerEntry.put("scale_factor", TableInfo.Column("scale_factor", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerEntry.put("is_flipped_horizontally", TableInfo.Column("is_flipped_horizontally", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerEntry.put("is_flipped_vertically", TableInfo.Column("is_flipped_vertically", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStickerEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysStickerEntry.add(TableInfo.ForeignKey("entry", "CASCADE", "NO ACTION", listOf("entry_id"), listOf("id")))
                val _indicesStickerEntry: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesStickerEntry.add(TableInfo.Index("index_sticker_entry_entry_id", false, listOf("entry_id"), listOf("ASC")))
                val _infoStickerEntry: TableInfo = TableInfo("sticker_entry", _columnsStickerEntry, _foreignKeysStickerEntry, _indicesStickerEntry)
                val _existingStickerEntry: TableInfo = read(connection, "sticker_entry")
                if (!_infoStickerEntry.equals(_existingStickerEntry)) {
                    return RoomOpenDelegate.ValidationResult(false, "sticker_entry(com.prirelia.core.data.local.entities.StickerEntryEntity).\n Expected:\n" + _infoStickerEntry + "\n Found:\n" + _existingStickerEntry)
                }
                val _columnsTag: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTag.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTag.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTag: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTag: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoTag: TableInfo = TableInfo("tag", _columnsTag, _foreignKeysTag, _indicesTag)
                val _existingTag: TableInfo = read(connection, "tag")
                if (!_infoTag.equals(_existingTag)) {
                    return RoomOpenDelegate.ValidationResult(false, "tag(com.prirelia.core.data.local.entities.TagEntity).\n Expected:\n" + _infoTag + "\n Found:\n" + _existingTag)
                }
                val _columnsEntryTagCrossRef: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Positions 1 and 2 show the order of the composite key: entry_id first, then
                // tag_id, matching PRIMARY KEY(`entry_id`, `tag_id`).
                _columnsEntryTagCrossRef.put("entry_id", TableInfo.Column("entry_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsEntryTagCrossRef.put("tag_id", TableInfo.Column("tag_id", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysEntryTagCrossRef: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                _foreignKeysEntryTagCrossRef.add(TableInfo.ForeignKey("entry", "CASCADE", "NO ACTION", listOf("entry_id"), listOf("id")))
                _foreignKeysEntryTagCrossRef.add(TableInfo.ForeignKey("tag", "CASCADE", "NO ACTION", listOf("tag_id"), listOf("id")))
                val _indicesEntryTagCrossRef: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesEntryTagCrossRef.add(TableInfo.Index("index_entry_tag_cross_ref_tag_id", false, listOf("tag_id"), listOf("ASC")))
                val _infoEntryTagCrossRef: TableInfo = TableInfo("entry_tag_cross_ref", _columnsEntryTagCrossRef, _foreignKeysEntryTagCrossRef, _indicesEntryTagCrossRef)
                val _existingEntryTagCrossRef: TableInfo = read(connection, "entry_tag_cross_ref")
                if (!_infoEntryTagCrossRef.equals(_existingEntryTagCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "entry_tag_cross_ref(com.prirelia.core.data.local.entities.EntryTagCrossRef).\n Expected:\n" + _infoEntryTagCrossRef + "\n Found:\n" + _existingEntryTagCrossRef)
                }
                val _columnsBackground: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsBackground.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBackground.put("is_premium", TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsBackground.put("is_light_bg", TableInfo.Column("is_light_bg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysBackground: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesBackground: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoBackground: TableInfo = TableInfo("background", _columnsBackground, _foreignKeysBackground, _indicesBackground)
                val _existingBackground: TableInfo = read(connection, "background")
                if (!_infoBackground.equals(_existingBackground)) {
                    return RoomOpenDelegate.ValidationResult(false, "background(com.prirelia.core.data.local.entities.BackgroundEntity).\n Expected:\n" + _infoBackground + "\n Found:\n" + _existingBackground)
                }
                val _columnsFont: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsFont.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFont.put("font_name", TableInfo.Column("font_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFont.put("display_name", TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFont.put("is_premium", TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsFont.put("font_default_size", TableInfo.Column("font_default_size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysFont: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesFont: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoFont: TableInfo = TableInfo("font", _columnsFont, _foreignKeysFont, _indicesFont)
                val _existingFont: TableInfo = read(connection, "font")
                if (!_infoFont.equals(_existingFont)) {
                    return RoomOpenDelegate.ValidationResult(false, "font(com.prirelia.core.data.local.entities.FontEntity).\n Expected:\n" + _infoFont + "\n Found:\n" + _existingFont)
                }
                val _columnsStickerData: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // sticker_id is a TEXT primary key at position 1, so sticker rows are identified
                // by string rather than by number.
                _columnsStickerData.put("sticker_id", TableInfo.Column("sticker_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerData.put("sticker_package_id", TableInfo.Column("sticker_package_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStickerData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                // The parent column is sticker_package_id rather than id, matching the
                // sticker_package table's own key name.
                _foreignKeysStickerData.add(TableInfo.ForeignKey("sticker_package", "CASCADE", "NO ACTION", listOf("sticker_package_id"), listOf("sticker_package_id")))
                val _indicesStickerData: MutableSet<TableInfo.Index> = mutableSetOf()
                _indicesStickerData.add(TableInfo.Index("index_sticker_data_sticker_package_id", false, listOf("sticker_package_id"), listOf("ASC")))
                val _infoStickerData: TableInfo = TableInfo("sticker_data", _columnsStickerData, _foreignKeysStickerData, _indicesStickerData)
                val _existingStickerData: TableInfo = read(connection, "sticker_data")
                if (!_infoStickerData.equals(_existingStickerData)) {
                    return RoomOpenDelegate.ValidationResult(false, "sticker_data(com.prirelia.core.data.local.entities.StickerDataEntity).\n Expected:\n" + _infoStickerData + "\n Found:\n" + _existingStickerData)
                }
                val _columnsStickerPackage: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsStickerPackage.put("sticker_package_id", TableInfo.Column("sticker_package_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerPackage.put("sticker_package_name", TableInfo.Column("sticker_package_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerPackage.put("sticker_count", TableInfo.Column("sticker_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerPackage.put("is_premium", TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsStickerPackage.put("is_downloaded", TableInfo.Column("is_downloaded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysStickerPackage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesStickerPackage: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoStickerPackage: TableInfo = TableInfo("sticker_package", _columnsStickerPackage, _foreignKeysStickerPackage, _indicesStickerPackage)
                val _existingStickerPackage: TableInfo = read(connection, "sticker_package")
                if (!_infoStickerPackage.equals(_existingStickerPackage)) {
                    return RoomOpenDelegate.ValidationResult(false, "sticker_package(com.prirelia.core.data.local.entities.StickerPackageEntity).\n Expected:\n" + _infoStickerPackage + "\n Found:\n" + _existingStickerPackage)
                }
                val _columnsIntruder: MutableMap<String, TableInfo.Column> = mutableMapOf()
                // Like quote, intruder is keyed by a TEXT id at primary key position 1.
                _columnsIntruder.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIntruder.put("image_uri", TableInfo.Column("image_uri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIntruder.put("pin_attempt", TableInfo.Column("pin_attempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIntruder.put("bio_attempt", TableInfo.Column("bio_attempt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIntruder.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsIntruder.put("deleted", TableInfo.Column("deleted", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysIntruder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesIntruder: MutableSet<TableInfo.Index> = mutableSetOf()
                // Expects the non-unique ascending index on time that createAllTables builds.
                _indicesIntruder.add(TableInfo.Index("index_intruder_time", false, listOf("time"), listOf("ASC")))
                val _infoIntruder: TableInfo = TableInfo("intruder", _columnsIntruder, _foreignKeysIntruder, _indicesIntruder)
                val _existingIntruder: TableInfo = read(connection, "intruder")
                if (!_infoIntruder.equals(_existingIntruder)) {
                    return RoomOpenDelegate.ValidationResult(false, "intruder(com.prirelia.core.data.local.entities.IntruderEntity).\n Expected:\n" + _infoIntruder + "\n Found:\n" + _existingIntruder)
                }
                val _columnsTheme: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsTheme.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTheme.put("theme_name", TableInfo.Column("theme_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTheme.put("is_premium", TableInfo.Column("is_premium", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTheme.put("motto", TableInfo.Column("motto", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTheme.put("primary_color", TableInfo.Column("primary_color", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsTheme.put("order_index", TableInfo.Column("order_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysTheme: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesTheme: MutableSet<TableInfo.Index> = mutableSetOf()
                // Expects the non-unique ascending index on order_index that createAllTables
                // builds.
                _indicesTheme.add(TableInfo.Index("index_theme_order_index", false, listOf("order_index"), listOf("ASC")))
                val _infoTheme: TableInfo = TableInfo("theme", _columnsTheme, _foreignKeysTheme, _indicesTheme)
                val _existingTheme: TableInfo = read(connection, "theme")
                if (!_infoTheme.equals(_existingTheme)) {
                    return RoomOpenDelegate.ValidationResult(false, "theme(com.prirelia.core.data.local.entities.ThemeEntity).\n Expected:\n" + _infoTheme + "\n Found:\n" + _existingTheme)
                }
                val _columnsQuote: MutableMap<String, TableInfo.Column> = mutableMapOf()
                _columnsQuote.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuote.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuote.put("author", TableInfo.Column("author", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuote.put("lang_code", TableInfo.Column("lang_code", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuote.put("is_seen", TableInfo.Column("is_seen", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsQuote.put("is_bookmarked", TableInfo.Column("is_bookmarked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysQuote: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
                val _indicesQuote: MutableSet<TableInfo.Index> = mutableSetOf()
                val _infoQuote: TableInfo = TableInfo("quote", _columnsQuote, _foreignKeysQuote, _indicesQuote)
                val _existingQuote: TableInfo = read(connection, "quote")
                if (!_infoQuote.equals(_existingQuote)) {
                    return RoomOpenDelegate.ValidationResult(false, "quote(com.prirelia.core.data.local.entities.QuoteEntity).\n Expected:\n" + _infoQuote + "\n Found:\n" + _existingQuote)
                }
                // Reached only when all fourteen tables match. A null message signals success.
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        // Returned to the base class, which decides when each callback runs during open.
        return _openDelegate
    }
    
    /**
     * Tells the invalidation tracker which tables to watch. Queries that observe these tables are
     * told to re-run after writes.
     */
    protected override fun createInvalidationTracker(): InvalidationTracker {
        val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
        val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
        // There are no shadow tables and no views, so both maps stay empty. Each of the fourteen
        // names must match a real table, or the tracker will not report changes to it.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "entry", "audio_info", "image_info", "content_data", "sticker_entry", "tag", "entry_tag_cross_ref", "background", "font", "sticker_data", "sticker_package", "intruder", "theme", "quote")
    }
    
    /**
     * Deletes every row from each listed table while leaving the schema and indexes in place.
     */
    public override fun clearAllTables() {
        // The true flag tells the base class that the schema has foreign keys, as entry, tag,
        // audio_info, image_info and sticker_package are parents of other tables. The table list
        // matches the one given to the tracker.
        super.performClear(true, "entry", "audio_info", "image_info", "content_data", "sticker_entry", "tag", "entry_tag_cross_ref", "background", "font", "sticker_data", "sticker_package", "intruder", "theme", "quote")
    }
    
    /**
     * Maps each DAO type returned by the getters below to the converter classes its implementation
     * asks for. The base class checks this against the converters registered on the database.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
        // Each key is the return type of a getter below, and each value comes from the
        // implementation that getter builds; for example, entryDao returns ItemRepository backed
        // by EntryDaoImpl.
        _typeConvertersMap.put(ItemRepository::class, EntryDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ItemSource::class, AudioInfoDao.getRequiredConverters())
        _typeConvertersMap.put(IndexedItemLoader::class, ImageInfoDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(IndexedItemSource::class, ContentDataDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(StickerEntryLoader::class, StickerEntryDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ItemObserver::class, TagDao.getRequiredConverters())
        _typeConvertersMap.put(ItemFlowHolder::class, FontDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ItemStore::class, StickerDataDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ItemCollector::class, StickerPackageDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ItemFlowSource::class, BackgroundDaoImpl.getRequiredConverters())
        _typeConvertersMap.put(ItemReader::class, ThemeDao.getRequiredConverters())
        _typeConvertersMap.put(ItemWriter::class, IntruderDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ItemGateway::class, QuoteDao.getRequiredConverters())
        return _typeConvertersMap
    }
    
    /**
     * No auto-migration specs are declared, so the empty set needs nothing to be supplied.
     */
    public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
        val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
        return _autoMigrationSpecsSet
    }
    
    /**
     * Returns an empty list, so this class contributes no automatic migrations. Any move between
     * schema versions has to come from migrations registered elsewhere.
     */
    public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
        val _autoMigrations: MutableList<Migration> = mutableListOf()
        return _autoMigrations
    }
    
    /**
     * Each DAO getter returns the single instance kept in its lazy field. The first call builds it
     * with this database and later calls reuse it.
     */
    public override fun entryDao(): ItemRepository {
        return _entryDao.value
    }
    
    /**
     * Kotlin's default lazy is synchronized, so two threads calling entryDao at the same time
     * still share one EntryDaoImpl.
     */
    private val _entryDao: Lazy<EntryDaoImpl> = lazy {
        EntryDaoImpl(this)
    }
    
    public override fun audioInfoDao(): ItemSource {
        return _audioInfoDao.value
    }
    
    private val _audioInfoDao: Lazy<AudioInfoDao> = lazy {
        AudioInfoDao(this)
    }
    
    public override fun imageInfoDao(): IndexedItemLoader {
        return _imageInfoDao.value
    }
    
    private val _imageInfoDao: Lazy<ImageInfoDao_Impl> = lazy {
        ImageInfoDao_Impl(this)
    }
    
    public override fun contentDataDao(): IndexedItemSource {
        return _contentDataDao.value
    }
    
    private val _contentDataDao: Lazy<ContentDataDao_Impl> = lazy {
        ContentDataDao_Impl(this)
    }
    
    public override fun stickerEntryDao(): StickerEntryLoader {
        return _stickerEntryDao.value
    }
    
    private val _stickerEntryDao: Lazy<StickerEntryDaoImpl> = lazy {
        StickerEntryDaoImpl(this)
    }
    
    /**
     * Returns the tag DAO through the ItemObserver type, which is also its key in the converter
     * map above.
     */
    public override fun tagDao(): ItemObserver {
        return _tagDao.value
    }
    
    /**
     * Built only when tagDao is first called, so a run that never touches tags never creates this
     * object.
     */
    private val _tagDao: Lazy<TagDao> = lazy {
        TagDao(this)
    }
    
    public override fun backgroundDao(): ItemFlowSource {
        return _backgroundDao.value
    }
    
    private val _backgroundDao: Lazy<BackgroundDaoImpl> = lazy {
        BackgroundDaoImpl(this)
    }
    
    public override fun fontDao(): ItemFlowHolder {
        return _fontDao.value
    }
    
    private val _fontDao: Lazy<FontDaoImpl> = lazy {
        FontDaoImpl(this)
    }
    
    public override fun stickerDataDao(): ItemStore {
        return _stickerDataDao.value
    }
    
    private val _stickerDataDao: Lazy<StickerDataDaoImpl> = lazy {
        StickerDataDaoImpl(this)
    }
    
    public override fun stickerPackageDao(): ItemCollector {
        return _stickerPackageDao.value
    }
    
    private val _stickerPackageDao: Lazy<StickerPackageDaoImpl> = lazy {
        StickerPackageDaoImpl(this)
    }
    
    /**
     * The intruder DAO is exposed through the ItemWriter type, which matches its key in the
     * converter map.
     */
    public override fun intruderDao(): ItemWriter {
        return _intruderDao.value
    }
    
    /**
     * Created lazily with this database, like every other DAO field in this class.
     */
    private val _intruderDao: Lazy<IntruderDao_Impl> = lazy {
        IntruderDao_Impl(this)
    }
    
    public override fun themeDao(): ItemReader {
        return _themeDao.value
    }
    
    private val _themeDao: Lazy<ThemeDao> = lazy {
        ThemeDao(this)
    }
    
    /**
     * Last of the DAO accessors. The quote DAO is served through ItemGateway and reused after the
     * first call.
     */
    public override fun quoteDao(): ItemGateway {
        return _quoteDao.value
    }
    
    /**
     * Holds the QuoteDao instance until first needed. It lives as long as this database object.
     */
    private val _quoteDao: Lazy<QuoteDao> = lazy {
        QuoteDao(this)
    }
}
