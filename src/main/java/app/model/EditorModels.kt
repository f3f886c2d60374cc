package app.model

import app.ui.units.ScreenMetrics
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.enums.TextSize
import com.prirelia.core.domain.models.dto.FontDM

/** The editor defaults the user chose: theme of the mood icons, font and background of new entries. */
data class EditorPreferences(
    val themeId: Int = 1,
    val fontId: Int = 1,
    val backgroundId: Int = 1,
)

/** The format of an entry's text: font, size, alignment and the text colour (ARGB). */
data class EntryFormat(
    val font: FontDM,
    val textSize: TextSize,
    val textAlign: TextAlign,
    val color: Int,
)

/** Playback state of one audio clip; [position] and [duration] in ms. */
data class AudioState(
    val isPlaying: Boolean = false,
    val position: Long = 0L,
    val duration: Long = 0L,
)

/** Width in px that the entry's media can use. */
fun screenWidth(metrics: ScreenMetrics): Float = metrics.widthPx.toFloat()
