package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.window.Dialog

/** Dialogs opened from event handlers: [create] one, [show] it; [Host] draws the one shown until dismissed. */
object ComposeDialogs {
    class ComposeDialog internal constructor(val content: @Composable () -> Unit)

    /**
     * Only one dialog is held at a time; showing another one replaces the one on screen.
     */
    private var shown by mutableStateOf<ComposeDialog?>(null)

    fun create(content: @Composable () -> Unit): ComposeDialog = ComposeDialog(content)

    fun show(dialog: ComposeDialog) {
        /**
         * This is snapshot state, so setting it from an event handler makes [Host] recompose and
         * draw the dialog.
         */
        shown = dialog
    }

    @Composable
    fun Host() {
        // Nothing appears unless [Host] is placed in the composition. Dismissing it clears
        // [shown], so it is not drawn again.
        shown?.let { Dialog(onDismissRequest = { shown = null }) { it.content() } }
    }
}
