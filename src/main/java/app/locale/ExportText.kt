@file:OptIn(ExperimentalTime::class)

package app.locale

import android.text.Html
import com.prirelia.core.domain.models.dto.EntryDM
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/** The export file's suggested name for the moment [now], e.g. "Cyvenix-2025-03-12-1405.txt". */
fun formatFileName(now: Instant): String =
    "Cyvenix-" + SimpleDateFormat("yyyy-MM-dd-HHmm", Locale.US).format(Date(now.toEpochMilliseconds())) + ".txt"

/**
 * The entries as plain text under [title], oldest first: each with its date, title, text (the
 * formatting dropped) and tags.
 */
fun formatItems(items: List<EntryDM>, title: String): String = buildString {
    append(title).append("\n\n")
    // Formatted in the device's locale and zone: the full date with a short time.
    val dateFormat = DateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.SHORT)
    items.sortedBy { it.date }.forEach { entry ->
        append(dateFormat.format(Date(entry.date.toEpochMilliseconds()))).append('\n')
        plain(entry.title).takeIf { it.isNotEmpty() }?.let { append(it).append('\n') }
        // Text comes from the blocks; the entry's content stands in only when no block has any
        // text.
        val text = entry.contents.mapNotNull { it.text?.let(::plain) }.filter { it.isNotEmpty() }
            .ifEmpty { listOf(plain(entry.content)) }
        // Filtered again because the content fallback may itself be empty.
        text.filter { it.isNotEmpty() }.forEach { append('\n').append(it).append('\n') }
        if (entry.tags.isNotEmpty()) append('\n').append(entry.tags.joinToString(" ") { "#" + it.name }).append('\n')
        append("\n----------\n\n")
    }
}

/**
 * The HTML is parsed and trimmed, so text that is only markup or whitespace becomes empty and is
 * skipped.
 */
private fun plain(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim()
