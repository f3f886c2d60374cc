/*
 * Shows a preview of the entry being edited by passing the editor view model's current entry, mood
 * and theme id to the reading screen.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package app.ads

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import callback.BooleanPairCallback
import com.prirelia.core.domain.models.dto.EntryDM
import reading.EntryReadingScreen
import theme.AppTheme

@Composable
fun EntryPreviewScreen(
    entryWritingViewModel: EntryEditorViewModel,
    currentTheme: AppTheme,
    onBackClick: () -> Unit,
    onImageExamineClick: BooleanPairCallback
) {
    // Collected as state, so any new entry emitted by the view model recomposes the preview.
    val entry = entryWritingViewModel.entryFlowStateFlow.collectAsState().value
    // Shows an empty entry while none is loaded
    val entryState = entry ?: EntryDM()
    // This value is read directly rather than collected, so a mood change alone does not trigger
    // recomposition.
    val selectedEntryMood = entryWritingViewModel.moodStateFlow.value
    EntryReadingScreen(
        entryState,
        null,
        true,
        selectedEntryMood,
        currentTheme,
        null,
        onBackClick,
        onImageExamineClick,
        moodThemeIndex = entryWritingViewModel.getThemeId(),
    )
}
