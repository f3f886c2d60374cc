package com.prirelia.core.domain.enums

/** What a rewarded ad can unlock; stored as earned reward ids. */
enum class DefinedRewards {
    /**
     * Stored ids are ordinal + 1 (FONT is 1), so reordering or inserting values changes saved
     * rewards.
     */
    FONT,
    BG,
    THEME,
    ENTRY_AD,
    AUTO_BACKUP,
    EXPORT_TO_PDF,
    REMOVE_WATERMARK,
    ANALYZE_MOOD,
    CREATE_OWN_STICKERS,
}

/** The stored id of a reward: its position from 1. */
fun DefinedRewards.toRewardId(): Int = ordinal + 1
