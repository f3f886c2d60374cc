package com.prirelia.core.editor.domain.models

import app.model.AudioState
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import com.prirelia.core.domain.models.dto.FontDM

/**
 * How the writing surface draws the entry: font, size and alignment, and the colour of the page
 * behind the text ([backgroundColor], ARGB), from which the text takes its contrast colour.
 */
data class EntryFormat(
    val font: FontDM,
    val textSize: TextSize,
    val textAlign: TextAlign,
    val backgroundColor: Int,
)

/** The block of the entry that has focus: a text block (or "title") or an image. */
sealed class FocusedContent {
    /**
     * The id names a text block, or is "title" for the entry's title.
     */
    data class TextFocused(val id: String) : FocusedContent()
    /**
     * The id names the focused image block.
     */
    data class ImageFocused(val id: String) : FocusedContent()
}

/** Playback state of the entry's audio clips by audio id. */
data class AudioPlaybackState(val audioStates: Map<Int, AudioState> = emptyMap())
