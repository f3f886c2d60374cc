/*
 * Shows the background catalog by combining three sources into Compose state: editor preferences
 * from PurchaseTracker, the background rows from the repository, and the premium flag from
 * NoteSettings. It hands them to BackgroundPicker. A pick is written back through
 * PurchaseTracker.setBackground, and the outline follows whatever backgroundId
 * getEditorPreferences emits next.
 */
package backgrounds

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ads.BackgroundPicker
import app.editor.PurchaseTracker
import app.model.EditorPreferences
import app.premium.NoteSettings
import com.prirelia.core.domain.repository.CyveNixRepository
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import resources.Res
import resources.editor_backgrounds

/**
 * The background catalog, with the background of new entries outlined. A premium background is
 * for premium users: picking one as a free user opens the premium screen ([onPremium]).
 */
@Composable
fun BackgroundsScreen(onPremium: () -> Unit) {
    // Despite its name, this holds the PurchaseTracker; it is both where the preferences are read
    // and where a picked background is stored.
    val editorPreferences = koinInject<PurchaseTracker>()
    val repository = koinInject<CyveNixRepository>()
    val premium = koinInject<NoteSettings>()
    // remember keeps one flow instance across recompositions, so collection is not restarted.
    // Until the first emissions the screen shows defaults: EditorPreferences(), no backgrounds and
    // isPremium false, so premium items count as locked until NoteSettings says otherwise.
    val preferences by remember { editorPreferences.getEditorPreferences() }.collectAsState(EditorPreferences())
    val backgrounds by remember { repository.getAllBackgrounds() }.collectAsState(emptyList())
    val isPremium by remember { premium.observe() }.collectAsState(false)
    Column(Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
        Text(stringResource(Res.string.editor_backgrounds), style = MaterialTheme.typography.titleLarge)
        // Each background is reduced to an (id, isPremium) pair; the selected one is
        // preferences.backgroundId.
        BackgroundPicker(backgrounds.map { it.id to it.isPremium }, preferences.backgroundId, isPremium, onPremium) {
            editorPreferences.setBackground(it)
        }
    }
}
