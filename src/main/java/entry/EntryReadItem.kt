/*
 * Renders one entry read-only under a top bar and builds the plain text that the bar's button
 * hands out. The text is built at click time from the same EntryDM that the reading screen draws,
 * so the shared text and the shown entry always come from one entry. Image taps in the body are
 * ignored here.
 */
package entry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.core.text.HtmlCompat
import app.ui.entryread.EntryReadComposableSingletons
import com.prirelia.core.domain.models.dto.EntryDM
import reading.EntryReadingScreen
import theme.AppTheme

/**
 * One entry as it is shared: the entry as it reads, under a bar whose button hands the entry's
 * text (title, then its text blocks) to [onStringAction].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EntryReadItem(
    diaryEntryDM: EntryDM,
    readingMode: Boolean,
    currentTheme: AppTheme,
    innerPadding: PaddingValues,
    onStringAction: (String) -> Unit,
) {
    // The scaffold's padding is applied once to the whole column, so the bar and the body both sit
    // inside it.
    Column(Modifier.padding(innerPadding)) {
        TopAppBar(
            title = EntryReadComposableSingletons.emptyContentLambda as @Composable () -> Unit,
            actions = {
                IconButton(
                    onClick = { onStringAction(shareText(diaryEntryDM)) },
                    content = EntryReadComposableSingletons.iconLambda as @Composable () -> Unit,
                )
            },
        )
        EntryReadingScreen(
            diaryEntryDM = diaryEntryDM,
            readingMode = readingMode,
            currentTheme = currentTheme,
            onImageExamineClicked = { _, _ -> },
        )
    }
}

/**
 * Each piece is parsed as HTML, reduced to plain text and trimmed. Blank pieces, including an
 * empty title, are dropped, and the rest are joined by a blank line. Blocks with a null text are
 * skipped by mapNotNull. For example, a title "Day" with blocks "<b>Hi</b>" and " " gives
 * "Day\n\nHi".
 */
private fun shareText(entry: EntryDM): String =
    (listOf(entry.title) + entry.contents.mapNotNull { it.text })
        .map { HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim() }
        .filter { it.isNotEmpty() }
        .joinToString("\n\n")
