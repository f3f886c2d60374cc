@file:OptIn(ExperimentalTime::class)

package app.repository

import androidx.room.Transactor
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import com.prirelia.core.data.local.dataSources.db.room.AppDatabase
import com.prirelia.core.domain.models.dto.EntryDM
import app.data.dao.ItemSource as AudioDao
import app.data.dao.ContentDataDao as ContentDao
import app.data.dao.ItemRepository as EntryDao
import app.data.dao.ImageInfoDao as ImageDao
import app.data.dao.StickerEntryLoader as StickerDao
import app.data.dao.ItemObserver as TagDao
import entity.EntryTagCrossRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.time.ExperimentalTime
import mapper.EntryMapper

class EntryRepository(
    private val database: AppDatabase,
    private val entryDao: EntryDao,
    private val imageDao: ImageDao,
    private val audioDao: AudioDao,
    private val stickerDao: StickerDao,
    private val tagDao: TagDao,
    private val contentDao: ContentDao
) {

    suspend fun syncEntry(entry: EntryDM) {
        withContext(Dispatchers.IO) {
            val aggregate = EntryMapper.toAggregate(entry)
            // a new entry (id 0) takes the id returned by the insert
            val entryId = if (entry.id != 0) {
                entryDao.upsert(aggregate.data)
                // An existing entry keeps its id, and the return value of the update is not used.
                entry.id
            } else {
                entryDao.upsert(aggregate.data.copy(id = 0)).toInt()
            }

            val images = aggregate.images.map { it.copy(entryId = entryId) }
            val audios = aggregate.audios.map { it.copy(entryId = entryId) }
            val stickers = aggregate.stickers.map { it.copy(entryId = entryId) }
            // Position follows list order, e.g. the third content gets position 2.
            val contents = aggregate.contents.mapIndexed { i, c -> c.copy(entryId = entryId, position = i) }

            // position in the aggregate's list -> stored id, for images and audios
            val storedImageIds = mutableMapOf<Int, Int>()
            val storedAudioIds = mutableMapOf<Int, Int>()

            // This transaction must run before the contents are built, because it fills storedImageIds and
            // storedAudioIds with the stored ids of the newly inserted images and audios.
            database.useWriterConnection { transactor: Transactor ->
                transactor.immediateTransaction {
                    // Existing children of the entry are removed first, so the insert replaces
                    // them rather than adding to them.
                    imageDao.deleteByEntryId(entryId)
                    audioDao.deleteByEntryId(entryId)
                    stickerDao.deleteByEntryId(entryId)
                    val imageIds = imageDao.save(images)
                    val audioIds = audioDao.saveItems(audios)
                    // The returned ids line up with the list by position, so the i-th id belongs
                    // to the i-th image.
                    images.forEachIndexed { i, img ->
                        storedImageIds[i] = imageIds[i].toInt()
                    }
                    audios.forEachIndexed { i, _ -> storedAudioIds[i] = audioIds[i].toInt() }
                    stickerDao.insertAll(stickers)
                }
            }

            database.useWriterConnection { transactor: Transactor ->
                transactor.immediateTransaction {
                    val tagIds = tagDao.insertAll(aggregate.tags)
                    // Keyed by position, so several new tags (all id 0) each get their cross-ref.
                    val linkedTagIds = mutableMapOf<Int, Int>()

                    // Results from insertAll match aggregate.tags by position. A tag with id 0 and
                    // no positive result gets no cross-ref.
                    aggregate.tags.forEachIndexed { i, tag ->
                        if (tagIds[i] > 0) {
                            linkedTagIds[i] = tagIds[i].toInt()
                        } else if (tag.id != 0) {
                            // keep its original id
                            linkedTagIds[i] = tag.id
                        }
                    }

                    val tagIdList = linkedTagIds.values.toList()
                    // All cross-refs of the entry are replaced, so a tag missing from the
                    // aggregate is unlinked.
                    tagDao.deleteCrossRefsByEntryId(entryId)
                    val rows = tagIdList.map {
                        EntryTagCrossRef(entryId, it)
                    }

                    tagDao.saveAll(
                        rows
                    )
                }
            }

            // An id with no match in storedImageIds or storedAudioIds becomes null, so that link is dropped rather
            // than pointing at a stale row.
            val entities = contents.map { c ->
                val imageId = c.imageId?.let { storedImageIds[it] }
                val audioId = c.audioId?.let { storedAudioIds[it] }
                c.copy(audioId = audioId, imageId = imageId)
            }

            database.useWriterConnection { transactor: Transactor ->
                transactor.immediateTransaction {
                    contentDao.deleteByEntryId(entryId)
                    contentDao.save(entities)
                }
            }
        }
    }
}
