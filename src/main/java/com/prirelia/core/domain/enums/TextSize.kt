package com.prirelia.core.domain.enums

/** Size of an entry's text; stored by name in entry.text_size. [scale] multiplies the font's size. */
enum class TextSize(val scale: Float) {
    SMALL(0.85f),
    /**
     * MEDIUM keeps the font's size: a size 16 font is 13.6 at SMALL and 18.4 at LARGE.
     */
    MEDIUM(1f),
    LARGE(1.15f),
}
