@file:OptIn(ExperimentalTime::class)

package com.prirelia.core.data.repository

import android.content.Context
import app.data.dao.ItemFlowHolder
import app.data.dao.ItemFlowSource
import app.data.dao.ItemObserver
import app.data.dao.ItemRepository
import app.data.dao.ItemStore
import app.data.dao.StickerEntryLoader
import app.model.AudioInfo
import app.model.EntryContent
import app.model.ImageInfo
import app.repository.EntryRepository
import app.sticker.data.StickerRecord
import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.FontDM
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.models.dto.TagDM
import com.prirelia.core.domain.models.dto.UserInfoDM
import com.prirelia.core.domain.repository.CyveNixRepository
import com.prirelia.core.domain.repository.RemoteConfigOperations
import entities.DiaryStats
import entities.EntryWithRelations
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import entity.EntryTagCrossRef
import entity.TagEntity
import model.Background
import model.Font
import model.StickerData
import java.util.UUID
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** The diary's repository over the Room DAOs, the entry writer, remote config and the app's preferences. */
class CyveNixRepositoryImpl(
    context: Context,
    private val entryDao: ItemRepository,
    private val entryRepository: EntryRepository,
    private val stickerEntryDao: StickerEntryLoader,
    private val fontDao: ItemFlowHolder,
    private val backgroundDao: ItemFlowSource,
    private val tagDao: ItemObserver,
    private val stickerDataDao: ItemStore,
    private val remoteConfig: RemoteConfigOperations,
) : CyveNixRepository {
    /**
     * Holds "userId", created on the first getUserInfo call, and "name".
     */
    private val userPreferences = context.getSharedPreferences("user", Context.MODE_PRIVATE)
    /**
     * Holds the earned reward ids as strings in a string set under "earned".
     */
    private val rewardPreferences = context.getSharedPreferences("rewards", Context.MODE_PRIVATE)

    /**
     * A missing row maps to null rather than an error.
     */
    override fun getEntry(id: Int): Flow<EntryDM?> = entryDao.streamById(id).map { it?.toDomain() }

    override suspend fun upsertEntry(entry: EntryDM) = entryRepository.syncEntry(entry)

    override fun getAllEntries(): Flow<List<EntryDM>> = entryDao.streamAll().map { entries -> entries.map { it.toDomain() } }

    /**
     * A single delete goes through the bulk removeAll as a one-element list.
     */
    override suspend fun deleteEntry(id: Int) = entryDao.removeAll(listOf(id))

    override fun getEntryCount(): Flow<Int> = entryDao.streamCount()

    /**
     * The pair's first is the start and second the end; unlike the flows, this returns one list at
     * call time.
     */
    override suspend fun getNotesInRange(range: Pair<Instant, Instant>): List<EntryDM> =
        entryDao.fetchInRange(range.first, range.second).map { it.toDomain() }

    override fun searchEntries(query: String): Flow<List<EntryDM>> =
        entryDao.search(query).map { entries -> entries.map { it.toDomain() } }

    override fun getEntriesInRange(start: Instant, end: Instant): Flow<List<EntryDM>> =
        entryDao.streamInRange(start, end).map { entries -> entries.map { it.toDomain() } }

    override fun getDiaryStats(): Flow<DiaryStats> = entryDao.streamStats()

    override fun getFont(id: Int): Flow<FontDM?> = fontDao.streamAt(id).map { it?.toDomain() }

    override fun getBackground(id: Int): Flow<BackgroundDM?> = backgroundDao.streamAt(id).map { it?.toDomain() }

    override fun getAllTags(): Flow<List<TagDM>> = tagDao.stream().map { tags -> tags.map { TagDM(it.id, it.name) } }

    /**
     * The name is matched exactly, case included, against the first emission of all tags; a hit
     * returns the existing tag without inserting. Otherwise the tag is inserted with id 0, and the
     * Long that insert returns becomes the new id, so adding "Work" twice yields one tag, while
     * "work" would become a second one.
     */
    override suspend fun addTag(name: String): TagDM {
        return getAllTags().first().firstOrNull { it.name == name }
            ?: TagDM(tagDao.insert(TagEntity(0, name)).toInt(), name)
    }

    override suspend fun renameTag(id: Int, name: String) = tagDao.rename(id, name)

    override suspend fun deleteTag(id: Int) = tagDao.remove(TagEntity(id, ""))

    /**
     * Replaces the entry's tags: all of its cross refs are removed first, then one is saved per
     * id, so tagIds must be the full new set, and an empty list leaves the entry with no tags.
     */
    override suspend fun setEntryTags(entryId: Int, tagIds: List<Int>) {
        tagDao.deleteCrossRefsByEntryId(entryId)
        tagDao.saveAll(tagIds.map { EntryTagCrossRef(entryId, it) })
    }

    override fun getAllFonts(): Flow<List<FontDM>> = fontDao.stream().map { fonts -> fonts.map { it.toDomain() } }

    override fun getAllBackgrounds(): Flow<List<BackgroundDM>> =
        backgroundDao.stream().map { backgrounds -> backgrounds.map { it.toDomain() } }

    override fun getSavedStickers(): Flow<List<StickerData>> = stickerDataDao.getStream()

    /**
     * The set is read once at call time and the flow holds that snapshot; values that are not
     * integers are dropped.
     */
    override fun getEarnedRewards(): Flow<Collection<Int>> = MutableStateFlow(
        rewardPreferences.getStringSet("earned", emptySet()).orEmpty().mapNotNull { it.toIntOrNull() }
    )

    /**
     * Both ad limits are asked of remote config on each call; nothing is cached here.
     */
    override fun interstitialLimit(): Int = remoteConfig.interstitialPerSession()

    override fun minEntryCountForAd(): Int = remoteConfig.interstitialEntryCount()

    /**
     * On the first call a random UUID is made and stored, so later calls return the same id; name
     * stays null until something stores it.
     */
    override fun getUserInfo(): Flow<UserInfoDM> {
        val userId = userPreferences.getString("userId", null)
            ?: UUID.randomUUID().toString().also { userPreferences.edit().putString("userId", it).apply() }
        return MutableStateFlow(UserInfoDM(userId, userPreferences.getString("name", null)))
    }

    /**
     * Builds an entry from its row and relations. Images and audios are keyed by id, so a content
     * row is joined to its media by imageId or audioId; an id with no match gives null media.
     * Example: a content row with imageId 7 gets the image whose id is 7.
     */
    private suspend fun EntryWithRelations.toDomain(): EntryDM {
        val images = imageInfoList.associate { it.id to it.toDomain() }
        val audios = audioInfo.associate { it.id to AudioInfo(it.id, it.audioUri, it.duration.toLong()) }
        // sortedBy is stable, so content rows with the same position keep their row order.
        val contents = contentData.sortedBy { it.content.position }.map { c ->
            EntryContent(
                id = c.content.id.toString(),
                type = c.content.type,
                text = c.content.text,
                image = c.content.imageId?.let { images[it] },
                audio = c.content.audioId?.let { audios[it] },
            )
        }
        val data = entryData
        // The single moodId fills both mood and a one-element moodIds. When the background or font
        // relation is missing, a model holding only the stored id is used instead.
        return EntryDM(
            id = data.id,
            title = data.title,
            content = data.entry,
            date = data.date,
            isDraft = data.isDraft,
            mood = MoodDM(data.moodId),
            moodIds = listOf(data.moodId),
            background = background?.toDomain() ?: BackgroundDM(id = data.backgroundId),
            font = font?.toDomain() ?: FontDM(id = data.fontId),
            textSize = data.textSize,
            textAlign = data.textAlign,
            color = data.color,
            contents = contents,
            images = images.values.toList(),
            audios = audios.values.toList(),
            stickers = stickerEntryDao.getStickerEntriesWithDetails(data.id).map {
                // Sticker rows store rotation and scale in a type converted to Float here; the
                // centre point is passed through unchanged.
                StickerRecord(
                    id = it.stickerEntry.id,
                    data = it.stickerData,
                    centerPoint = it.stickerEntry.theCenterPoint,
                    rotation = it.stickerEntry.rotation.toFloat(),
                    scale = it.stickerEntry.scaleFactor.toFloat(),
                    flipH = it.stickerEntry.isFlippedHorizontally,
                    flipV = it.stickerEntry.isFlippedVertically,
                )
            },
            tags = tagEntities.map { TagDM(it.id, it.name) },
        )
    }

    /**
     * Row fields are renamed on the way: imageUri to path, thumbnailUri to previewPath,
     * paddingStart to offsetX.
     */
    private fun entities.ImageInfo.toDomain() = ImageInfo(
        id = id,
        path = imageUri,
        previewPath = thumbnailUri,
        width = width,
        height = height,
        offsetX = paddingStart,
        isVideo = isVideo,
        duration = duration,
    )

    /**
     * Both mappings pass arguments by position, so their order must match the FontDM and
     * BackgroundDM constructors.
     */
    private fun Font.toDomain() = FontDM(id, fontName, displayName, isPremium, fontDefaultSize)

    private fun Background.toDomain() = BackgroundDM(id, isPremium, isLightBg)
}
