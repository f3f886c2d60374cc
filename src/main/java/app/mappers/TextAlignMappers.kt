/*
 * Converts the domain text alignment to Compose. LEFT and RIGHT become Start and End, which follow
 * layout direction.
 */
package app.mappers

import com.prirelia.core.domain.enums.TextAlign
import androidx.compose.ui.text.style.TextAlign as ComposeTextAlign

fun TextAlign.textAlignValue(): ComposeTextAlign {
    return when (this) {
        TextAlign.LEFT -> ComposeTextAlign.Start
        TextAlign.CENTER -> ComposeTextAlign.Center
        TextAlign.RIGHT -> ComposeTextAlign.End
    }
}
