package app.brabetor.ui

import androidx.lifecycle.ViewModel
import app.model.AudioInfo
import app.model.AudioState
import com.prirelia.core.editor.domain.models.AudioPlaybackState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

/**
 * Playback state of the editor's audio clips: one state a clip, kept in step with the entry's
 * clips. Playing toggles the clip's state; the player itself comes with the audio recorder.
 */
class CyveNixViewModel : ViewModel() {
    private val playbackState = MutableStateFlow(AudioPlaybackState())
    val audioPlaybackState: StateFlow<AudioPlaybackState> = playbackState

    fun setAudios(audios: List<AudioInfo>) {
        playbackState.update { current ->
            AudioPlaybackState(audios.associate { it.id to (current.audioStates[it.id] ?: AudioState(duration = it.duration)) })
        }
    }

    fun playAudio(audio: AudioInfo) {
        playbackState.update { current ->
            val state = current.audioStates[audio.id] ?: AudioState(duration = audio.duration)
            AudioPlaybackState(current.audioStates + (audio.id to state.copy(isPlaying = !state.isPlaying)))
        }
    }

    fun deleteAudio(id: Int) {
        playbackState.update { AudioPlaybackState(it.audioStates - id) }
    }
}
