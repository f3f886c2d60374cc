/*
 * Collects PASSCODE_LENGTH digits from a number pad and hands them over as one string. The typed
 * digits live in rememberSaveable state, so they survive a configuration change. press appends a
 * digit. When the length is reached, press clears the state before calling onComplete, so the pad
 * is empty whatever the caller does with the code. The delete key removes only the last digit and
 * never calls onComplete.
 */
package passcode

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.passcode_delete

/** Digits in a passcode. */
const val PASSCODE_LENGTH = 4

/**
 * A number pad under a title and a row of dots; once [PASSCODE_LENGTH] digits are in, they go to
 * onComplete and the pad empties. [footer] goes under the pad (e.g. a Skip button).
 */
@Composable
fun PasscodePad(title: String, message: String?, onComplete: (String) -> Unit, footer: @Composable () -> Unit = {}) {
    var digits by rememberSaveable { mutableStateOf("") }
    fun press(key: String) {
        digits += key
        // The string is cleared as soon as it reaches exactly PASSCODE_LENGTH, so it never grows
        // past that length.
        if (digits.length == PASSCODE_LENGTH) {
            // The code is copied before the reset so onComplete gets the full code: pressing 1, 2,
            // 3, 4 gives "1234".
            val code = digits
            digits = ""
            onComplete(code)
        }
    }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(title, style = MaterialTheme.typography.headlineSmall)
            // Filled dots for the typed digits and hollow dots for the rest, so two typed digits
            // show ●●○○.
            Text("●".repeat(digits.length) + "○".repeat(PASSCODE_LENGTH - digits.length), style = MaterialTheme.typography.headlineMedium)
            if (message != null) Text(message, color = MaterialTheme.colorScheme.error)
            for (row in listOf("123", "456", "789")) {
                Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    for (key in row) PadKey(key.toString()) { press(key.toString()) }
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                // The empty label disables this key, leaving a blank slot that keeps 0 under the
                // middle column.
                PadKey("") {}
                PadKey("0") { press("0") }
                // Deleting on an empty pad leaves the string empty.
                PadKey(stringResource(Res.string.passcode_delete)) { digits = digits.dropLast(1) }
            }
            footer()
        }
    }
}

@Composable
private fun PadKey(label: String, onClick: () -> Unit) {
    // A key with an empty label is disabled. Each key is a fixed 88 by 72 dp with no content
    // padding, so the keys line up in the grid.
    TextButton(onClick = onClick, enabled = label.isNotEmpty(), modifier = Modifier.size(88.dp, 72.dp), contentPadding = PaddingValues(0.dp)) {
        Text(label, style = MaterialTheme.typography.titleLarge)
    }
}
