/*
 * Declares suspending lookups and writes for stickers, their packages and the stickers attached to
 * an entry. On top of these it builds a default join that pairs each of an entry's sticker rows
 * with its sticker and that sticker's package.
 */
package app.data.dao

import com.prirelia.core.domain.models.dto.StickerEntryWithDetails
import model.StickerData
import entities.StickerPackageEntity
import entity.StickerEntry

public interface StickerEntryLoader {
    public suspend fun loadSticker(stickerId: String): StickerData?

    public suspend fun loadPackage(packageId: Int): StickerPackageEntity?

    public suspend fun saveStickerData(stickerData: List<StickerData>)

    public suspend fun loadStickers(stickerPackageId: Int): List<StickerData>

    public suspend fun loadStickerEntry(entryId: Int): List<StickerEntry>

    public suspend fun deleteByEntryId(entryId: Int)

    public suspend fun insertAll(stickers: List<StickerEntry>)

    // Entries whose sticker or sticker package cannot be found are skipped.
    public suspend fun getStickerEntriesWithDetails(entryId: Int): List<StickerEntryWithDetails> {
        // The result keeps the order returned by loadStickerEntry and holds at most one element
        // per sticker entry; an entry with no stickers gives an empty list.
        val entries: MutableList<StickerEntryWithDetails> = mutableListOf()
        val stickerEntries: List<StickerEntry> = this@StickerEntryLoader.loadStickerEntry(entryId = entryId)
        for (stickerEntry: StickerEntry in stickerEntries) {
            val sticker: StickerData? = this@StickerEntryLoader.loadSticker(stickerId = stickerEntry.stickerDataId)
            if (sticker != null) {
                // The package lookup needs the package id taken from the sticker, so it runs only
                // after the sticker is found; each sticker entry costs up to two sequential
                // lookups.
                val stickerPackage: StickerPackageEntity? = this@StickerEntryLoader.loadPackage(packageId = sticker.stickerPackageId)
                if (stickerPackage != null) {
                    entries.add(element = StickerEntryWithDetails(stickerEntry = stickerEntry, stickerData = sticker, stickerPackage = stickerPackage))
                }
            }
        }
        return entries
    }
}
