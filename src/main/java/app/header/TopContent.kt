/*
 * Draws an entry's header: a mood icon beside a column with the date on top and the weekday and
 * time below, all in the entry's font and scaled by the text size. PathImage loads the icon's
 * bytes in a coroutine and draws nothing until they decode, so the text can appear before the
 * icon.
 */
package app.header

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.fonts.fontResources
import com.prirelia.core.domain.enums.TextSize
import com.prirelia.core.domain.models.dto.FontDM
import org.jetbrains.compose.resources.Font
import org.jetbrains.compose.resources.decodeToImageBitmap
import resources.Res
import resources.default_font

/**
 * The header of an entry: its mood icon, date, weekday and time in the entry's font. Read-only
 * in the reader; the editor's DateGroup puts its controls around it.
 */
@Composable
fun TopContent(
    modifier: Modifier = Modifier,
    textColor: Color,
    font: FontDM,
    fontScale: TextSize,
    dateText: String,
    dayText: String,
    timeText: String,
    moodImagePath: String,
    isReadOnly: Boolean,
) {
    // A font key missing from fontResources falls back to the default font instead of failing.
    val fontFamily = FontFamily(Font(fontResources()[font.fontKey] ?: Res.font.default_font))
    Row(modifier = modifier, verticalAlignment = Alignment.CenterVertically) {
        // The icon is smaller in read-only mode: 40dp, against 48dp in the editor.
        PathImage(path = moodImagePath, modifier = Modifier.size(if (isReadOnly) 40.dp else 48.dp))
        Spacer(Modifier.width(8.dp))
        Column(verticalArrangement = Arrangement.spacedBy(2.dp)) {
            // Sizes are relative to the font's size: with a size of 16 and a scale of 1, the date
            // is 17.6sp and the line below it is 13.6sp.
            Text(dateText, color = textColor, fontFamily = fontFamily, fontWeight = FontWeight.Bold, fontSize = (font.size * 1.1f * fontScale.scale).sp)
            Text("$dayText  $timeText", color = textColor, fontFamily = fontFamily, fontSize = (font.size * 0.85f * fontScale.scale).sp)
        }
    }
}

/** An image file under composeResources, by its path (e.g. a mood icon). */
@Composable
fun PathImage(path: String, modifier: Modifier = Modifier) {
    // The state is keyed on path, so a new path starts from null and never shows the previous icon
    // while the new one loads.
    var bitmap by remember(path) { mutableStateOf<ImageBitmap?>(null) }
    LaunchedEffect(path) {
        // Any failure to read or decode the file leaves bitmap null, so no image is drawn.
        bitmap = runCatching { Res.readBytes(path).decodeToImageBitmap() }.getOrNull()
    }
    bitmap?.let { Image(bitmap = it, contentDescription = null, modifier = modifier) }
}
