/*
 * Saves a full entry through the repository from Koin and reads it back through the entry DAO's
 * queries. The checks cover contents in order with their image and audio rows, tags, stickers
 * joined with their package, date ranges, tag filters, search, counts and stats. Further tests
 * check that resaving with the same id replaces the entry's children, and that deleting the entry
 * empties every child table while the tags remain.
 */
@file:OptIn(ExperimentalTime::class)

package app.repository

import android.app.Application
import androidx.room.useReaderConnection
import androidx.test.core.app.ApplicationProvider
import app.data.dao.ItemCollector
import app.data.dao.ItemObserver
import app.data.dao.ItemRepository
import app.data.dao.ItemStore
import app.data.dao.StickerEntryLoader
import app.di.KoinHolder
import app.model.AudioInfo
import app.model.EntryContent
import app.model.ImageInfo
import app.model.type.ContentType
import app.sticker.data.StickerRecord
import com.prirelia.AppTestBase
import com.prirelia.CyveNixApp
import com.prirelia.core.data.local.dataSources.db.room.AppDatabase
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.TagDM
import entities.DiaryStats
import entities.StickerPackageEntity
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import model.StickerData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Saving an entry through EntryRepository (Koin, from the Application) and reading it back. */
class EntryRepositoryTest : AppTestBase() {
    /**
     * These are getters, so each access resolves from the Koin container current at that time.
     */
    private val koin get() = KoinHolder.getKoin()
    private val repository get() = koin.get<EntryRepository>()
    private val entryDao get() = koin.get<ItemRepository>()

    /**
     * A single fixed instant serves as the entry date and as both ends of the range query below.
     */
    private val date = Instant.parse("2024-06-01T10:00:00Z")

    /**
     * The entry has four content blocks (text, image, audio, text), one sticker from package 7 and
     * two tags that have no ids yet.
     */
    private fun seaEntry() = EntryDM(
        title = "A day at the sea",
        content = "<br> <p>Sunny</p><br> <p>Swam</p>",
        date = date,
        contents = listOf(
            EntryContent(type = ContentType.Text, text = "<p>Sunny</p>"),
            EntryContent(type = ContentType.Image, image = ImageInfo(path = "media/beach.jpg", width = 300f, height = 200f)),
            EntryContent(type = ContentType.Audio, audio = AudioInfo(path = "media/waves.m4a", duration = 4_000L)),
            EntryContent(type = ContentType.Text, text = "<p>Swam</p>"),
        ),
        stickers = listOf(StickerRecord(data = StickerData("sun", 7), centerPoint = "120.0,80.0", rotation = 15f, scale = 1.5f)),
        tags = listOf(TagDM(name = "travel"), TagDM(name = "summer")),
    )

    /**
     * Stores package 7 and the sun sticker before the entry that links to them, then reads the id
     * from the single stored entry.
     */
    private fun saveSeaEntry(): Int = runBlocking {
        koin.get<ItemCollector>().insertAll(listOf(StickerPackageEntity(7, "weather", 1, false, true)))
        koin.get<ItemStore>().save(StickerData("sun", 7))
        repository.syncEntry(seaEntry())
        entryDao.streamAll().first().single().entryData.id
    }

    @Test
    fun savedEntryReadsBackThroughTheEntryQueries() = runBlocking {
        assertTrue(ApplicationProvider.getApplicationContext<Application>() is CyveNixApp)
        val id = saveSeaEntry()

        val saved = entryDao.streamById(id).first()!!
        assertEquals("A day at the sea", saved.entryData.title)
        assertEquals(date, saved.entryData.date)
        // Child rows are sorted by their position field before the checks, so the query's own
        // order is not relied on.
        val contents = saved.contentData.sortedBy { it.content.position }
        assertEquals(listOf(ContentType.Text, ContentType.Image, ContentType.Audio, ContentType.Text), contents.map { it.content.type })
        assertEquals("media/beach.jpg", contents[1].imageInfo!!.imageUri)
        assertEquals("media/waves.m4a", contents[2].audioInfoEntity!!.audioUri)
        assertEquals(listOf("<p>Sunny</p>", "<p>Swam</p>"), listOf(contents[0].content.text, contents[3].content.text))
        // two new tags (both id 0) are each linked
        assertEquals(setOf("travel", "summer"), saved.tagEntities.map { it.name }.toSet())
        // Loads the sticker link rows by entry id, with their sticker data and package joined in.
        val sticker = koin.get<StickerEntryLoader>().getStickerEntriesWithDetails(id).single()
        assertEquals("sun", sticker.stickerData.stickerId)
        assertEquals("weather", sticker.stickerPackage.name)
        // A delta of 0 means the 15 degree rotation must come back exactly.
        assertEquals(15.0, sticker.stickerEntry.rotation, 0.0)

        // date range: both bounds inclusive
        assertEquals(listOf(id), entryDao.streamInRange(date, date).first().map { it.entryData.id })
        // A range that ends one second before the entry's time excludes the entry.
        assertTrue(entryDao.fetchInRange(Instant.parse("2024-05-01T00:00:00Z"), Instant.parse("2024-06-01T09:59:59Z")).isEmpty())
        val summer = saved.tagEntities.single { it.name == "summer" }
        // Filtering by the summer tag's stored id finds the entry.
        assertEquals(listOf(id), entryDao.streamByTagIds(listOf(summer.id)).first().map { it.entryData.id })
        // search: title (any case) and tag names
        assertEquals(listOf(id), entryDao.search("SEA").first().map { it.entryData.id })
        // "summ" is a prefix of the tag name summer and does not occur in the title.
        assertEquals(listOf(id), entryDao.search("summ").first().map { it.entryData.id })
        assertTrue(entryDao.search("mountain").first().isEmpty())
        assertEquals(1, entryDao.streamCount().first())
        // One entry on one day gives an entry count of one and a day count of one.
        assertEquals(DiaryStats(entryCount = 1, dayCount = 1), entryDao.streamStats().first())
    }

    @Test
    fun updatingAnEntryReplacesItsChildren() = runBlocking {
        val id = saveSeaEntry()
        // The travel tag's id is kept so that the update reuses that row rather than adding a new
        // one.
        val travel = entryDao.streamById(id).first()!!.tagEntities.single { it.name == "travel" }
        val newImages = listOf("media/shell.jpg", "media/boat.jpg").map {
            EntryContent(type = ContentType.Image, image = ImageInfo(path = it, width = 100f, height = 100f))
        }
        repository.syncEntry(
            seaEntry().copy(
                id = id,
                title = "Sea, again",
                contents = seaEntry().contents + newImages,
                stickers = emptyList(),
                tags = listOf(TagDM(id = travel.id, name = "travel"), TagDM(name = "work")),
            ),
        )

        val updated = entryDao.streamById(id).first()!!
        assertEquals(1, entryDao.streamCount().first())
        assertEquals("Sea, again", updated.entryData.title)
        // Passing no stickers clears the entry's sticker id list.
        assertEquals(emptyList<Int>(), updated.entryData.stickerIds)
        // each new image (id 0) is linked to its own row
        val images = updated.contentData.sortedBy { it.content.position }.mapNotNull { it.imageInfo?.imageUri }
        assertEquals(listOf("media/beach.jpg", "media/shell.jpg", "media/boat.jpg"), images)
        // There are three image rows, one per image block: beach, shell and boat.
        assertEquals(3, updated.imageInfoList.size)
        assertEquals(setOf("travel", "work"), updated.tagEntities.map { it.name }.toSet())
        assertEquals(travel.id, updated.tagEntities.single { it.name == "travel" }.id)
        // Three tags in all: summer stays in the tag table though it is no longer linked, and work
        // was added.
        assertEquals(3, koin.get<ItemObserver>().stream().first().size)
        assertTrue(koin.get<StickerEntryLoader>().loadStickerEntry(id).isEmpty())
    }

    @Test
    fun deletingAnEntryDeletesItsChildRows() = runBlocking {
        val id = saveSeaEntry()
        // Deletes by id, and the checks below look at the child tables directly.
        entryDao.removeAll(listOf(id))

        assertEquals(0, entryDao.streamCount().first())
        val database = koin.get<AppDatabase>()
        for (table in listOf("audio_info", "image_info", "content_data", "sticker_entry", "entry_tag_cross_ref")) {
            val rows = database.useReaderConnection { connection ->
                connection.usePrepared("SELECT COUNT(*) FROM $table") { it.step(); it.getLong(0) }
            }
            assertEquals(table, 0L, rows)
        }
        // the tags themselves stay
        assertEquals(2, koin.get<ItemObserver>().stream().first().size)
    }
}
