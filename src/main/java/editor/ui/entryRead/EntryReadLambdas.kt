/*
 * Supplies the reader's bottom-bar icons and delete-dialog texts as composable lambdas. Each
 * lambda resolves its string resource only when composed, so the text follows the language in
 * effect at that time.
 */
package editor.ui.entryRead

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Print
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.reader_cancel
import resources.reader_delete
import resources.reader_delete_text
import resources.reader_delete_title
import resources.reader_edit
import resources.reader_home
import resources.reader_print

/** The reader's bottom bar and delete dialog contents. */
object EntryReadLambdas {
    /**
     * The dialog's confirm button reuses the reader_delete text that the delete icon gives as its
     * description.
     */
    fun deleteButtonContent(): @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.reader_delete)) }

    /**
     * The cancel label for the dialog's dismiss button; both button lambdas run in a RowScope, as
     * button content does.
     */
    fun dismissButtonContent(): @Composable RowScope.() -> Unit = { Text(stringResource(Res.string.reader_cancel)) }

    fun dialogTitle(): @Composable () -> Unit = { Text(stringResource(Res.string.reader_delete_title)) }

    fun dialogText(): @Composable () -> Unit = { Text(stringResource(Res.string.reader_delete_text)) }

    /**
     * Each icon's string is its content description for accessibility, not visible text.
     */
    fun homeIcon(): @Composable () -> Unit = { Icon(Icons.Filled.Home, stringResource(Res.string.reader_home)) }

    fun deleteIcon(): @Composable () -> Unit = { Icon(Icons.Filled.Delete, stringResource(Res.string.reader_delete)) }

    fun printIcon(): @Composable () -> Unit = { Icon(Icons.Filled.Print, stringResource(Res.string.reader_print)) }

    fun fabIcon(): @Composable () -> Unit = { Icon(Icons.Filled.Edit, stringResource(Res.string.reader_edit)) }
}
