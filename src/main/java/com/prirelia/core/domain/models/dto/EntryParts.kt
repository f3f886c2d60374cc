package com.prirelia.core.domain.models.dto

import entities.StickerPackageEntity
import entity.StickerEntry
import model.StickerData

/** The mood of an entry (entry.mood_id). */
data class MoodDM(val id: Int)

/** A font of the catalog (table font): [fontKey] names the font resource, [size] its default size. */
data class FontDM(
    val id: Int = 0,
    val fontKey: String = "default_font",
    val displayName: String = "",
    val isPremium: Boolean = false,
    val size: Int = 16,
)

/** A background of the catalog (table background). */
data class BackgroundDM(
    val id: Int = 0,
    val isPremium: Boolean = false,
    val isLightBg: Boolean = true,
)

/** A tag; [id] 0 is a tag not saved yet. */
data class TagDM(val id: Int = 0, val name: String)

/** A sticker placed on an entry, with the sticker and the package it comes from. */
data class StickerEntryWithDetails(
    val stickerEntry: StickerEntry,
    val stickerData: StickerData,
    val stickerPackage: StickerPackageEntity,
)
