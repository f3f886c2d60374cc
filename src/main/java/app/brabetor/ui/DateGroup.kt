/*
 * Lays out an entry's header row: TopContent fills the width left over and reports taps, and three
 * icon buttons for audio, media and text follow it. All text and icons share a single color that
 * contrastColor derives from the background color.
 */
package app.brabetor.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.TextFields
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import app.header.TopContent
import app.utils.contrastColor
import com.prirelia.core.domain.enums.TextSize
import com.prirelia.core.domain.models.dto.FontDM
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.add_audio
import resources.add_media
import resources.add_text

/**
 * The editable header of an entry: the entry's header (a tap on it opens the date picker at the
 * tap) and the buttons that add audio, media and text.
 */
@Composable
fun DateGroup(
    backgroundColor: Color,
    font: FontDM,
    textSize: TextSize,
    date: String,
    dayOfWeek: String,
    time: String,
    moodIconPath: String,
    onAudioClicked: () -> Unit,
    onMediaClicked: () -> Unit,
    onTextClicked: () -> Unit,
    onDateClicked: (Offset) -> Unit,
) {
    // toArgb packs the background into an ARGB Int for contrastColor, and Color wraps the Int
    // result back into a Color; this is recomputed on each recomposition.
    val textColor = Color(contrastColor(backgroundColor.toArgb()))
    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        // weight(1f) gives TopContent the width left after the three buttons are measured. The
        // Offset passed to onDateClicked is the tap position in TopContent's own coordinates, and
        // isReadOnly is false because this header can be edited.
        TopContent(
            modifier = Modifier.weight(1f).pointerInput(Unit) { detectTapGestures { onDateClicked(it) } },
            textColor = textColor,
            font = font,
            fontScale = textSize,
            dateText = date,
            dayText = dayOfWeek,
            timeText = time,
            moodImagePath = moodIconPath,
            isReadOnly = false,
        )
        // Each button's content description comes from string resources, and its tint matches
        // textColor so it shows against the same background as the text.
        IconButton(onClick = onAudioClicked) { Icon(Icons.Filled.Mic, stringResource(Res.string.add_audio), tint = textColor) }
        IconButton(onClick = onMediaClicked) { Icon(Icons.Filled.Image, stringResource(Res.string.add_media), tint = textColor) }
        IconButton(onClick = onTextClicked) { Icon(Icons.Filled.TextFields, stringResource(Res.string.add_text), tint = textColor) }
    }
}
