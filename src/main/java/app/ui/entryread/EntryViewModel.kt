package app.ui.entryread

import androidx.lifecycle.ViewModel
import app.model.AudioInfo
import app.model.AudioState
import com.prirelia.core.domain.models.dto.EntryDM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update

/** The entry being read: the playback state of its audio clips. */
class EntryViewModel : ViewModel() {
    private val audioStates = MutableStateFlow<Map<Pair<Int, Int>, AudioState>>(emptyMap())

    fun load(entry: EntryDM) {
        audioStates.update { current ->
            current + entry.audios.associate { (entry.id to it.id) to (current[entry.id to it.id] ?: AudioState(duration = it.duration)) }
        }
    }

    fun audioState(entryId: Int, audioId: Int): Flow<AudioState?> = audioStates.map { it[entryId to audioId] }

    fun togglePlayback(entry: EntryDM, audio: AudioInfo) {
        audioStates.update { current ->
            val state = current[entry.id to audio.id] ?: AudioState(duration = audio.duration)
            current + ((entry.id to audio.id) to state.copy(isPlaying = !state.isPlaying))
        }
    }
}
