package com.prirelia.core.domain.enums

/** Alignment of an entry's text; stored by name in entry.text_align. */
enum class TextAlign { LEFT, CENTER, RIGHT }
