/*
 * Shows the onboarding's two yes/no questions as switch rows and reports both answers together
 * when Continue is pressed. Until then the answers live only in this screen's saveable state, and
 * nothing is reported while the switches change. Tapping anywhere on a row flips the local value
 * that the row reads back.
 */
package f8

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.buildup_new_journal
import resources.buildup_reminders
import resources.buildup_title
import resources.onboarding_continue

/** The onboarding's build-up step: start a new journal? reminders? Continue reports both answers. */
@Composable
fun BuildUpDiaryScreen(onResult: (newJournal: Boolean, reminders: Boolean) -> Unit) {
    // Both answers start as yes. rememberSaveable keeps them across configuration changes and
    // process recreation, so rotating the screen does not reset the user's choices.
    var newJournal by rememberSaveable { mutableStateOf(true) }
    var reminders by rememberSaveable { mutableStateOf(true) }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(Res.string.buildup_title), style = MaterialTheme.typography.headlineSmall)
            Choice(Res.string.buildup_new_journal, newJournal) { newJournal = it }
            Choice(Res.string.buildup_reminders, reminders) { reminders = it }
            // The weighted spacer takes the column's leftover height, which pushes the Continue
            // button to the bottom of the screen.
            Spacer(Modifier.weight(1f))
            // The lambda reads the delegated state when it runs, so it always reports the latest
            // values, not the ones from composition.
            Button(onClick = { onResult(newJournal, reminders) }, modifier = Modifier.fillMaxWidth()) {
                Text(stringResource(Res.string.onboarding_continue))
            }
        }
    }
}

@Composable
private fun Choice(label: StringResource, checked: Boolean, onChange: (Boolean) -> Unit) {
    // The whole row is the toggle target with the Switch role. Taps anywhere on it, and actions
    // from accessibility services, flip the value through onChange.
    Row(
        Modifier.fillMaxWidth().toggleable(checked, role = Role.Switch, onValueChange = onChange).padding(vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(stringResource(label), modifier = Modifier.weight(1f))
        // onCheckedChange is null, so the switch does not handle clicks itself. The row's
        // toggleable owns the interaction, which avoids a double toggle and leaves one accessible
        // node.
        Switch(checked = checked, onCheckedChange = null)
    }
}
