@file:OptIn(ExperimentalTime::class)

package com.prirelia.core.domain.repository

import com.prirelia.core.domain.models.dto.BackgroundDM
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.FontDM
import com.prirelia.core.domain.models.dto.TagDM
import com.prirelia.core.domain.models.dto.UserInfoDM
import entities.DiaryStats
import kotlinx.coroutines.flow.Flow
import model.StickerData
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** The diary's data as the app works with it: entries, their catalogs, the user and the ad limits. */
interface CyveNixRepository {
    /** The entry with [id], or null while there is none. */
    fun getEntry(id: Int): Flow<EntryDM?>

    /** Saves the entry with all its blocks, media, stickers and tags (insert or replace). */
    suspend fun upsertEntry(entry: EntryDM)

    fun getEntryCount(): Flow<Int>

    /** The entries dated from the pair's first to its second instant, both included. */
    suspend fun getNotesInRange(range: Pair<Instant, Instant>): List<EntryDM>

    /** Every entry, newest first. */
    fun getAllEntries(): Flow<List<EntryDM>>

    /** The entries whose text, title or a tag's name holds [query], newest first. */
    fun searchEntries(query: String): Flow<List<EntryDM>>

    /** The entries dated from [start] to [end], both included, newest first. */
    fun getEntriesInRange(start: Instant, end: Instant): Flow<List<EntryDM>>

    /** How many entries there are and on how many distinct (UTC) days. */
    fun getDiaryStats(): Flow<DiaryStats>

    fun getFont(id: Int): Flow<FontDM?>

    fun getBackground(id: Int): Flow<BackgroundDM?>

    fun getAllTags(): Flow<List<TagDM>>

    /** Adds a tag (a name already taken gives that tag). */
    suspend fun addTag(name: String): TagDM

    /** Gives the tag [id] the name [name]; the entries that have it keep it. */
    suspend fun renameTag(id: Int, name: String)

    /** Deletes the tag [id]; its entries lose it. */
    suspend fun deleteTag(id: Int)

    /** Gives the entry [entryId] the tags [tagIds], and no others. */
    suspend fun setEntryTags(entryId: Int, tagIds: List<Int>)

    /** The font catalog. */
    fun getAllFonts(): Flow<List<FontDM>>

    /** The background catalog. */
    fun getAllBackgrounds(): Flow<List<BackgroundDM>>

    /** The stickers of the sticker packages the user has. */
    fun getSavedStickers(): Flow<List<StickerData>>

    /** The ids of the rewards the user earned (DefinedRewards.toRewardId). */
    fun getEarnedRewards(): Flow<Collection<Int>>

    /** Interstitials allowed in one session. */
    fun interstitialLimit(): Int

    /** Entries the user must have before an interstitial shows. */
    fun minEntryCountForAd(): Int

    fun getUserInfo(): Flow<UserInfoDM>

    /** The user, as the sync reads it (the same as [getUserInfo]). */
    fun currentUser(): Flow<UserInfoDM> = getUserInfo()
}
