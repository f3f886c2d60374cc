/*
 * Renders one diary entry as a tappable card. The card has a mood icon, then a column with the
 * formatted day, the title and up to two lines of body text. Title and content are stored as HTML,
 * so both pass through plainText, which strips markup and trims, before they are shown. A field
 * that is empty after stripping is left out, so an entry with no title shows only its day and
 * text.
 */
@file:OptIn(ExperimentalTime::class)

package app.ui.home

import android.text.Html
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.header.PathImage
import app.locale.DateFormatter
import app.mood.moodIconName
import com.prirelia.core.domain.models.dto.EntryDM
import kotlin.time.ExperimentalTime

/** The text of an html block without its markup. */
fun plainText(html: String): String = Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString().trim()

/** One entry in a list (home, search, calendar, on this day): its mood, day, title and first lines. */
@Composable
fun EntryRow(entry: EntryDM, onClick: () -> Unit, modifier: Modifier = Modifier) {
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Row(Modifier.padding(12.dp), verticalAlignment = Alignment.CenterVertically) {
            // The icon path comes from moodIconName with 1 as its first argument and the mood's
            // id. It is prefixed with the drawable folder and given the webp extension.
            PathImage("drawable/" + moodIconName(1, entry.mood.id) + ".webp", Modifier.size(40.dp))
            // weight(1f) gives the text column the width the 40 dp icon leaves, so long text
            // ellipsizes instead of widening the row.
            Column(Modifier.padding(start = 12.dp).weight(1f)) {
                Text(DateFormatter.formatDay(entry.date), style = MaterialTheme.typography.labelMedium)
                val title = plainText(entry.title)
                if (title.isNotEmpty()) {
                    Text(title, style = MaterialTheme.typography.titleMedium, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                val text = plainText(entry.content)
                if (text.isNotEmpty()) {
                    Text(text, style = MaterialTheme.typography.bodyMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
