// Placeholder for the editor issue (5): app/ads/EntryEditorViewModel.kt is the editor's view model
// but is not compiled yet. This stand-in has only the members the editor graph calls (which that
// file lacks too), so the nav graphs compile; the editor issue deletes this file when it compiles
// EntryEditorViewModel.kt and gives it these members.
package app.ads

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.prirelia.navigation.AlarmType

class EntryEditorViewModel(private val savedStateHandle: SavedStateHandle, private val origin: String?) : ViewModel() {
    /** The action the restored session was opened with. */
    class LatestAction(val type: AlarmType?, val id: Int)

    val latestAction: LatestAction? = null

    fun isContentsInitialized(): Boolean = false

    suspend fun loadEntryAndContents(savedStateHandle: SavedStateHandle) {}

    suspend fun restoreEditorSessionIfNeeded(savedStateHandle: SavedStateHandle, shouldForceRestore: Boolean): Boolean = false

    fun scheduleAlarmForNewEntry(id: Int) {}

    fun addNewAudio(audioInfo: audio.AudioInfo) {}
}
