/*
 * Shows an intro line, then one card per GuidedWriting prompt, and hands the id of a tapped card
 * to onPromptClick. Opening the screen is logged through EditorSettingsStore.
 */
package app.guidedwriting.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.guided.GuidedWriting
import app.settings.store.EditorSettingsStore
import common.BackTopBar
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.koinInject
import resources.Res
import resources.guided_intro
import resources.guided_title

/** The guided-writing prompts; one opens the editor with that prompt as its first text (its id). */
@Composable
fun GuidedWritingScreen(onPromptClick: (Int) -> Unit, onNavigateBack: () -> Unit) {
    val analytics = koinInject<EditorSettingsStore>()
    // Keyed on Unit, the log call runs when the screen enters composition, not on each
    // recomposition. It runs again only if the screen leaves composition and comes back.
    LaunchedEffect(Unit) { analytics.logGuidedWritingOpen() }

    Scaffold(
        topBar = { BackTopBar(stringResource(Res.string.guided_title), onNavigateBack) },
    ) { padding ->
        LazyColumn(
            Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            item { Text(stringResource(Res.string.guided_intro), style = MaterialTheme.typography.bodyMedium) }
            // Prompts appear in enum declaration order, SMILE first. Keying by id keeps each
            // card's identity across recompositions.
            items(GuidedWriting.entries, key = { it.id }) { prompt ->
                Card(onClick = { onPromptClick(prompt.id) }, modifier = Modifier.fillMaxWidth()) {
                    // The card's text is the prompt's string resource, resolved for the current
                    // locale.
                    Text(stringResource(prompt.title), Modifier.padding(16.dp), style = MaterialTheme.typography.bodyLarge)
                }
            }
        }
    }
}
