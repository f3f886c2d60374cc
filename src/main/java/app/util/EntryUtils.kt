package app.util

import androidx.compose.ui.text.AnnotatedString
import app.model.type.ContentType
import com.mohamedrejeb.richeditor.model.RichTextState
import com.prirelia.core.domain.models.dto.EntryDM
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** The text of rich-text html, with its styles. */
fun String.toAnnotatedString(): AnnotatedString = RichTextState().apply { setHtml(this@toAnnotatedString) }.annotatedString

/** True when the entry holds nothing: no title, no text, no media, audio or stickers. */
fun EntryDM.isBlankEntry(): Boolean =
    title.toAnnotatedString().text.isBlank() &&
        contents.all { it.type == ContentType.Text && it.text.orEmpty().toAnnotatedString().text.isBlank() } &&
        images.isEmpty() && audios.isEmpty() && stickers.isEmpty()

/** An ARGB colour as stored (entry.color). */
fun Int.toArgbInt(): Int = this

/** The day of the date in the device's time zone, as yyyy-MM-dd. */
@OptIn(ExperimentalTime::class)
fun Instant.toDateString(): String? = toLocalDateTime(TimeZone.currentSystemDefault()).date.toString()
