@file:OptIn(ExperimentalTime::class)

package app.data.dao

import entities.AudioInfoEntity
import entities.ContentData
import entities.DiaryStats
import entities.EntryData
import entities.EntryWithRelations
import entities.ImageInfo
import entities.StickerPackageEntity
import entity.EntryTagCrossRef
import entity.Intruder
import entity.QuoteEntity
import entity.TagEntity
import entity.ThemeEntity
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.Flow
import model.Background
import model.Font
import model.StickerData

/** The DAO interfaces of AppDatabase. Method names are the generated ones; each impl documents what it does. */

/** Entries with their relations (EntryDaoImpl). */
interface ItemRepository {
    fun combine(start: Instant, end: Instant): Flow<List<EntryWithRelations>>
    fun fromList(tagIds: List<Int>): Flow<List<EntryWithRelations>>
    suspend fun insertAll(list: List<Int>): List<EntryWithRelations>
    suspend fun removeAll(ids: List<Int>)
    fun fromName(query: String): Flow<List<EntryWithRelations>>
    fun byIndex(index: Int): Flow<EntryWithRelations?>
    fun empty(): Flow<List<EntryWithRelations>>
    fun all(): Flow<Int>
    fun asFlow(): Flow<DiaryStats>
    suspend fun merge(start: Instant, end: Instant): List<EntryWithRelations>
    suspend fun applyUpdate(data: EntryData): Long
}

/** audio_info rows (AudioInfoDao). */
interface ItemSource {
    suspend fun loadItem(entryId: Int)
    suspend fun saveItems(entities: List<AudioInfoEntity>): List<Long>
}

/** image_info rows (ImageInfoDao_Impl). */
interface ImageInfoDao {
    suspend fun save(items: List<ImageInfo>): List<Long>
    suspend fun load(entryId: Int)
}

typealias IndexedItemLoader = ImageInfoDao

/** content_data rows (ContentDataDao_Impl). */
interface ContentDataDao {
    suspend fun save(items: List<ContentData>)
    suspend fun load(entryId: Int)
}

typealias IndexedItemSource = ContentDataDao

/** Tags and entry-tag links (TagDao). */
interface ItemObserver {
    fun stream(): Flow<List<TagEntity>>
    suspend fun saveAll(refs: List<EntryTagCrossRef>)
    suspend fun update(tag: TagEntity): Long
    suspend fun insertAll(tags: List<TagEntity>): List<Long>
    suspend fun remove(tag: TagEntity)
    suspend fun fetchAt(entryId: Int)
    suspend fun rename(id: Int, name: String)
}

/** Backgrounds (BackgroundDaoImpl). */
interface ItemFlowSource {
    suspend fun load(entry: List<Background>)
    fun streamAt(id: Int): Flow<Background?>
    fun stream(): Flow<List<Background>>
}

/** Fonts (FontDaoImpl). */
interface ItemFlowHolder {
    suspend fun load(font: List<Font>)
    fun stream(): Flow<List<Font>>
    fun streamAt(id: Int): Flow<Font?>
}

/** Stickers of the sticker packages (StickerDataDaoImpl). */
interface ItemStore {
    suspend fun save(stickerData: StickerData)
    suspend fun saveAll(stickerData: List<StickerData>)
    fun getStream(): Flow<List<StickerData>>
    fun streamAt(stickerPackageId: Int): Flow<List<StickerData>>
}

/** Sticker packages (StickerPackageDaoImpl). */
interface StickerPackageDao {
    suspend fun load(list: List<StickerPackageEntity>)
    suspend fun apply(entity: StickerPackageEntity)
    fun streamAll(): Flow<List<StickerPackageEntity>>
    suspend fun fetchAt(id: Int): StickerPackageEntity?
    fun streamAt(id: Int): Flow<StickerPackageEntity>
}

typealias ItemCollector = StickerPackageDao

/** Intruder records (IntruderDao_Impl). */
interface IntruderDao {
    suspend fun insert(intruder: Intruder): Long
    fun stream(): Flow<List<Intruder>>
}

typealias ItemWriter = IntruderDao

/** Themes (ThemeDao). */
interface ItemReader {
    suspend fun process(entities: List<ThemeEntity>)
    fun stream(): Flow<List<ThemeEntity>>
}

/** Quotes (QuoteDao). */
interface ItemGateway {
    suspend fun load(quotes: List<QuoteEntity>)
    fun streamByName(langCode: String): Flow<List<QuoteEntity>>
    fun streamAt(limit: Int): Flow<List<QuoteEntity>>
    suspend fun refresh(): Long
}
