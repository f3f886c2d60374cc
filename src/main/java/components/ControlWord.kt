package components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

/**
 * The word of a control that shows only placeholder art, in the control's content colour. It adds
 * no semantics: the control is still found by its icon's content description, which gives the word.
 */
@Composable
fun ControlWord(word: String) {
    // Empty semantics keep the word out of the accessibility tree, so it is not read a second time
    // next to the icon's description.
    Text(word, Modifier.clearAndSetSemantics {}, style = MaterialTheme.typography.labelSmall, textAlign = TextAlign.Center)
}

/** A button whose [content], an icon and its [ControlWord], stands in a column: the word under the shape. */
@Composable
fun WordButton(onClick: () -> Unit, modifier: Modifier = Modifier, content: @Composable () -> Unit) {
    Column(
        modifier.clickable(role = Role.Button, onClick = onClick).padding(horizontal = 4.dp, vertical = 2.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) { content() }
}
