package app.editor.state

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import com.mohamedrejeb.richeditor.model.RichTextState
import model.StickerData

/**
 * One rich text field of the editor (the title or a text block): its text, focus and
 * bring-into-view requesters, and the last cursor rect the editor scrolled to.
 */
class EditorTextField(
    val richTextState: RichTextState,
    val focusRequester: FocusRequester,
    val bringIntoViewRequester: BringIntoViewRequester,
) {
    /**
     * Rect.Zero until a cursor rect is recorded.
     */
    var cursorRect: Rect = Rect.Zero
}

/** The toolbar's text style: bold, italic, underline and a colour (ARGB; null is none). */
data class SpanStyleState(
    val isBold: Boolean = false,
    val isItalic: Boolean = false,
    val isUnderline: Boolean = false,
    val color: Int? = null,
)

/** A sticker waiting for the sticker layer to have a size. */
data class PendingSticker(
    val data: StickerData,
    val position: Offset?,
    val scale: Float,
    val rotation: Float,
)
