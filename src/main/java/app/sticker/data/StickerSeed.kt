package app.sticker.data

import entities.StickerPackageEntity
import model.StickerData

/**
 * The sticker packages as the sticker_package table's rows (seed data): the first is free, the
 * second premium. Each sticker's picture is the compose resource drawable/<sticker id>.webp.
 */
fun stickerPackageSeed(): List<StickerPackageEntity> = listOf(
    StickerPackageEntity(1, "Shapes", 3, isPremium = false, isDownloaded = true),
    StickerPackageEntity(2, "Gems", 3, isPremium = true, isDownloaded = true),
)

/** The stickers of the seeded packages (table sticker_data). */
fun stickerSeed(): List<StickerData> =
    stickerPackageSeed().flatMap { pack -> (1..pack.count).map { StickerData("sticker_${pack.id}_$it", pack.id) } }
