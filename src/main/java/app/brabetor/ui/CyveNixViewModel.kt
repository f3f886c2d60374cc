package app.brabetor.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AudioInfo
import app.player.AudioPlayer
import app.player.clipFile
import com.prirelia.core.editor.domain.models.AudioPlaybackState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Playback of the editor's audio clips: the entry's clips are the player's playlist, and each clip
 * has its state (playing, position, length), kept in step with the entry's clips.
 */
class CyveNixViewModel(private val player: AudioPlayer = AudioPlayer()) : ViewModel() {
    private val playbackState = MutableStateFlow(AudioPlaybackState())
    val audioPlaybackState: StateFlow<AudioPlaybackState> = playbackState
    private var audios: List<AudioInfo> = emptyList()

    init {
        // Republishes on every player change, so positions and playing flags follow playback for
        // as long as the view model lives.
        viewModelScope.launch { player.changes.collect { publish() } }
    }

    fun setAudios(audios: List<AudioInfo>) {
        this.audios = audios
        player.setPlaylist(audios.map { clipFile(it.path) })
        publish()
    }

    /** Plays the clip, or pauses it when it is playing. */
    fun playAudio(audio: AudioInfo) {
        // The playlist is rebuilt from the current clips, and the clip is passed by position.
        // indexOf uses equality and gives the first match, or -1 when the clip is not in the list.
        viewModelScope.launch { player.toggle(audios.map { clipFile(it.path) }, audios.indexOf(audio)) }
    }

    fun deleteAudio(id: Int) {
        // Goes through setAudios so that the player's playlist and the published state drop the
        // clip together.
        setAudios(audios.filter { it.id != id })
    }

    private fun publish() {
        // State is keyed by clip id, with each clip's player state looked up by its position in
        // the list. If two clips share an id, only the later one's state is kept.
        playbackState.value = AudioPlaybackState(audios.withIndex().associate { (i, audio) -> audio.id to player.stateOf(i, audio.duration) })
    }

    override fun onCleared() {
        player.stop()
    }
}
