/*
 * Declares the data-access contracts of the app's database. There is one interface per table or
 * group of tables, and some of them also get a second name through a typealias. Reads come in two
 * forms: Flow streams that a caller collects to keep getting current rows, and suspend fetches
 * that return a single result. Every write is a suspend function. The file-wide opt-in lets every
 * signature take kotlin.time.Instant without opting in one by one.
 */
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

/** The DAO interfaces of AppDatabase; each impl documents what it does. */

/** Entries with their relations (EntryDaoImpl). */
interface ItemRepository {
    /**
     * Emits the entries whose time falls between start and end, along with their relations, each
     * time the stream emits.
     */
    fun streamInRange(start: Instant, end: Instant): Flow<List<EntryWithRelations>>
    fun streamByTagIds(tagIds: List<Int>): Flow<List<EntryWithRelations>>
    /**
     * A one-shot read of the entries with the given ids; see streamById for an observed single
     * entry.
     */
    suspend fun fetchByIds(list: List<Int>): List<EntryWithRelations>
    suspend fun removeAll(ids: List<Int>)
    fun search(query: String): Flow<List<EntryWithRelations>>
    fun streamById(id: Int): Flow<EntryWithRelations?>
    /**
     * Stream of all entries; streamCount and streamStats observe the same data in summary form.
     */
    fun streamAll(): Flow<List<EntryWithRelations>>
    fun streamCount(): Flow<Int>
    fun streamStats(): Flow<DiaryStats>
    suspend fun fetchInRange(start: Instant, end: Instant): List<EntryWithRelations>
    /**
     * Inserts or updates a whole EntryData and returns a Long; the meaning of that Long is set by
     * the implementation.
     */
    suspend fun upsert(data: EntryData): Long
}

/** audio_info rows (AudioInfoDao). */
interface ItemSource {
    /**
     * Removes every audio row of one entry, so the editor can delete before it saves anew.
     */
    suspend fun deleteByEntryId(entryId: Int)
    suspend fun saveItems(entities: List<AudioInfoEntity>): List<Long>
}

/** image_info rows (ImageInfoDao_Impl). */
interface ImageInfoDao {
    suspend fun save(items: List<ImageInfo>): List<Long>
    suspend fun deleteByEntryId(entryId: Int)
}

/**
 * Second name for ImageInfoDao; since a typealias is the same type, get<IndexedItemLoader>() in
 * Koin resolves the ImageInfoDao single.
 */
typealias IndexedItemLoader = ImageInfoDao

/** content_data rows (ContentDataDao_Impl). */
interface ContentDataDao {
    suspend fun save(items: List<ContentData>)
    suspend fun deleteByEntryId(entryId: Int)
}

/**
 * Second name for ContentDataDao; injection by either name finds the same binding.
 */
typealias IndexedItemSource = ContentDataDao

/** Tags and entry-tag links (TagDao). */
interface ItemObserver {
    fun stream(): Flow<List<TagEntity>>
    /**
     * Writes entry-tag links; deleteCrossRefsByEntryId below clears the links of one entry.
     */
    suspend fun saveAll(refs: List<EntryTagCrossRef>)
    suspend fun insert(tag: TagEntity): Long
    suspend fun insertAll(tags: List<TagEntity>): List<Long>
    suspend fun remove(tag: TagEntity)
    suspend fun deleteCrossRefsByEntryId(entryId: Int)
    /**
     * Changes the name of the tag with this id, without passing a whole TagEntity.
     */
    suspend fun rename(id: Int, name: String)
}

/** Backgrounds (BackgroundDaoImpl). */
interface ItemFlowSource {
    /**
     * EditorModule's catalogSeed calls this once at start with backgroundSeed().
     */
    suspend fun insertAll(backgrounds: List<Background>)
    fun streamAt(id: Int): Flow<Background?>
    fun stream(): Flow<List<Background>>
}

/** Fonts (FontDaoImpl). */
interface ItemFlowHolder {
    /**
     * EditorModule's catalogSeed calls this at start with fontSeed(), before it inserts the
     * backgrounds.
     */
    suspend fun insertAll(fonts: List<Font>)
    fun stream(): Flow<List<Font>>
    fun streamAt(id: Int): Flow<Font?>
}

/** Stickers of the sticker packages (StickerDataDaoImpl). */
interface ItemStore {
    suspend fun save(stickerData: StickerData)
    /**
     * StickerModule's seed calls this at start, after the sticker packages have been inserted.
     */
    suspend fun saveAll(stickerData: List<StickerData>)
    fun getStream(): Flow<List<StickerData>>
    fun streamAt(stickerPackageId: Int): Flow<List<StickerData>>
}

/** Sticker packages (StickerPackageDaoImpl). */
interface StickerPackageDao {
    /**
     * StickerModule's seed calls this at start with stickerPackageSeed().
     */
    suspend fun insertAll(list: List<StickerPackageEntity>)
    suspend fun upsert(entity: StickerPackageEntity)
    fun streamAll(): Flow<List<StickerPackageEntity>>
    /**
     * Nullable result, while streamAt's stream carries a non-null package.
     */
    suspend fun fetchAt(id: Int): StickerPackageEntity?
    fun streamAt(id: Int): Flow<StickerPackageEntity>
}

/**
 * Second name for StickerPackageDao, which StickerModule injects.
 */
typealias ItemCollector = StickerPackageDao

/** Intruder records (IntruderDao_Impl). */
interface IntruderDao {
    suspend fun insert(intruder: Intruder): Long
    fun stream(): Flow<List<Intruder>>
}

/**
 * Second name for IntruderDao.
 */
typealias ItemWriter = IntruderDao

/** Themes (ThemeDao). */
interface ItemReader {
    /**
     * SettingsModule's themeSeed calls this once at start with themeSeed().
     */
    suspend fun insertAll(entities: List<ThemeEntity>)
    fun stream(): Flow<List<ThemeEntity>>
}

/** Quotes (QuoteDao). */
interface ItemGateway {
    suspend fun insertAll(quotes: List<QuoteEntity>)
    fun streamByLangCode(langCode: String): Flow<List<QuoteEntity>>
    /**
     * Emits at most limit quotes; countUnseen gives the size of the same unseen set once.
     */
    fun streamUnseen(limit: Int): Flow<List<QuoteEntity>>
    suspend fun countUnseen(): Long
}
