package app.repository

import androidx.room.Transactor
import androidx.room.immediateTransaction
import androidx.room.useWriterConnection
import com.prirelia.core.data.local.dataSources.db.room.AppDatabase
import com.prirelia.core.domain.models.dto.EntryDM
import dao.AudioDao
import dao.ContentDao
import dao.EntryDao
import dao.ImageDao
import dao.StickerDao
import dao.TagDao
import entity.EntryTagCrossRef
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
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
            val index = if (entry.id != 0) {
                entryDao.applyUpdate(aggregate.data)
                // An existing entry keeps its id, and the return value of the update is not used.
                entry.id
            } else {
                entryDao.applyUpdate(aggregate.data.copy(id = 0)).toInt()
            }

            val images = aggregate.images.map { it.copy(itemIndex = index) }
            val audios = aggregate.audios.map { it.copy(itemIndex = index) }
            val stickers = aggregate.stickers.map { it.copy(itemIndex = index, imagePath = it.path) }
            // Position follows list order, e.g. the third content gets position 2.
            val contents = aggregate.contents.mapIndexed { i, c -> c.copy(itemIndex = index, position = i) }

            // old local id -> stored id, for images and audios
            val labels = mutableMapOf<Int, Int>()
            val ids = mutableMapOf<Int, Int>()

            // This transaction must run before the contents are built, because it fills labels and
            // ids with the stored ids of the newly inserted images and audios.
            database.useWriterConnection { transactor: Transactor ->
                transactor.immediateTransaction {
                    // Existing children of the entry are removed first, so the insert replaces
                    // them rather than adding to them.
                    imageDao.deleteByEntryId(index)
                    audioDao.deleteByEntryId(index)
                    stickerDao.deleteByEntryId(index)
                    val imageIds = imageDao.insertAll(images)
                    val audioIds = audioDao.insertAll(audios)
                    // The returned ids line up with the list by position, so the i-th id belongs
                    // to the i-th image.
                    images.forEachIndexed { i, img ->
                        labels[img.id] = imageIds[i].toInt()
                    }
                    audios.forEachIndexed { i, aud -> ids[aud.id] = audioIds[i].toInt() }
                    stickerDao.insertAll(stickers)
                }
            }

            database.useWriterConnection { transactor: Transactor ->
                transactor.immediateTransaction {
                    val tagIds = tagDao.saveAll(aggregate.tags)
                    // Keyed by tag.id, so tags sharing an id collapse to a single cross-ref, and
                    // the last one wins.
                    val uniqueItems = mutableMapOf<Int, Int>()

                    // Results from saveAll match aggregate.tags by position. A tag with id 0 and
                    // no positive result gets no cross-ref.
                    aggregate.tags.forEachIndexed { i, tag ->
                        if (tagIds[i] > 0) {
                            uniqueItems[tag.id] = tagIds[i].toInt()
                        } else if (tag.id != 0) {
                            // keep its original id
                            uniqueItems[tag.id] = tag.id
                        }
                    }

                    val tagIdList = uniqueItems.values.toList()
                    // All cross-refs of the entry are replaced, so a tag missing from the
                    // aggregate is unlinked.
                    tagDao.deleteCrossRefsByEntryId(index)
                    val rows = tagIdList.map {
                        EntryTagCrossRef(index, it)
                    }

                    tagDao.insertAll(
                        rows
                    )
                }
            }

            // An id with no match in labels or ids becomes null, so that link is dropped rather
            // than pointing at a stale row.
            val entities = contents.map { c ->
                val label = c.id?.let { labels[it.toInt()] }
                val parentIndex = c.parentId?.let { ids[it.toInt()] }
                c.copy(parentIndex = parentIndex, labelIndex = label)
            }

            database.useWriterConnection { transactor: Transactor ->
                transactor.immediateTransaction {
                    contentDao.deleteByEntryId(index)
                    contentDao.insertAll(entities)
                }
            }
        }
    }
}
