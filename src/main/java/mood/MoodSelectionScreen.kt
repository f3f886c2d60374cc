/*
 * Shows every mood icon set as a row of its mood images and lets the user pick the editor's set.
 * The editor preferences and the premium flag each come from a Koin-injected object, and both are
 * collected as Compose state. The outline follows the themeId that the preferences flow emits. A
 * tap stores the set's themeIndex through setMoodTheme. The one exception is a premium set tapped
 * by a user who is not premium: that tap calls onPremium instead and the stored choice stays as it
 * is.
 */
package mood

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.editor.PurchaseTracker
import app.header.PathImage
import app.model.EditorPreferences
import app.mood.moodIconName
import app.mood.moodIds
import app.mood.moodSets
import app.premium.NoteSettings
import components.ControlWord
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import resources.Res
import resources.editor_mood_set
import resources.editor_mood_sets
import resources.editor_premium

/**
 * The mood icon sets, each shown with its moods; the editor's set is outlined. A premium set is
 * for premium users: picking one as a free user opens the premium screen ([onPremium]).
 */
@Composable
fun MoodSelectionScreen(onPremium: () -> Unit) {
    val editorPreferences = koinInject<PurchaseTracker>()
    val premium = koinInject<NoteSettings>()
    // remember keeps the same flow across recompositions, so collectAsState does not subscribe
    // again each time. Until the first value arrives, the outline is drawn against a default
    // EditorPreferences().
    val preferences by remember { editorPreferences.getEditorPreferences() }.collectAsState(EditorPreferences())
    // Until the premium flow emits, the user counts as not premium, so a tap on a premium set in
    // that moment opens the premium screen.
    val isPremium by remember { premium.observe() }.collectAsState(false)
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(Res.string.editor_mood_sets), style = MaterialTheme.typography.titleLarge)
        moodSets.forEach { set ->
            val label = stringResource(Res.string.editor_mood_set, set.themeIndex)
            Row(
                Modifier.fillMaxWidth()
                    .border(if (set.themeIndex == preferences.themeId) 3.dp else 1.dp, MaterialTheme.colorScheme.primary, MaterialTheme.shapes.medium)
                    .semantics { contentDescription = label }
                    .clickable { if (set.isPremium && !isPremium) onPremium() else editorPreferences.setMoodTheme(set.themeIndex) }
                    .padding(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One 40 dp image per id in moodIds, loaded from the drawable folder as a .webp
                // file named by moodIconName for this set and mood.
                moodIds.forEach { PathImage("drawable/" + moodIconName(set.themeIndex, it) + ".webp", Modifier.size(40.dp)) }
                if (set.isPremium) Text(stringResource(Res.string.editor_premium), color = MaterialTheme.colorScheme.primary)
                ControlWord(label)
            }
        }
    }
}
