package app.ui.entryread

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.model.AudioInfo
import app.model.AudioState
import app.player.AudioPlayer
import app.player.clipFile
import com.prirelia.core.domain.models.dto.EntryDM
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** The entry being read: the playback of its audio clips, the entry's clips being the player's playlist. */
class EntryViewModel(private val player: AudioPlayer = AudioPlayer()) : ViewModel() {
    /**
     * States are keyed by entry id and audio id, so equal audio ids in different entries stay
     * apart.
     */
    private val audioStates = MutableStateFlow<Map<Pair<Int, Int>, AudioState>>(emptyMap())
    // The entry whose clips the player has.
    private var playing: EntryDM? = null

    init {
        viewModelScope.launch {
            player.changes.collect {
                // Player changes are ignored until a clip is toggled, and only the playing entry's
                // clips are refreshed. Index i matches the playlist order built in togglePlayback.
                val entry = playing ?: return@collect
                audioStates.update { current ->
                    current + entry.audios.withIndex().associate { (i, audio) -> (entry.id to audio.id) to player.stateOf(i, audio.duration) }
                }
            }
        }
    }

    fun load(entry: EntryDM) {
        // Known states are kept. Only unseen clips get a fresh state with the clip's duration.
        audioStates.update { current ->
            current + entry.audios.associate { (entry.id to it.id) to (current[entry.id to it.id] ?: AudioState(duration = it.duration)) }
        }
    }

    fun audioState(entryId: Int, audioId: Int): Flow<AudioState?> = audioStates.map { it[entryId to audioId] }

    /** Plays the clip, or pauses it when it is playing. */
    fun togglePlayback(entry: EntryDM, audio: AudioInfo) {
        playing = entry
        // The playlist is all of the entry's clips in list order, starting at the toggled one's
        // index.
        viewModelScope.launch { player.toggle(entry.audios.map { clipFile(it.path) }, entry.audios.indexOf(audio)) }
    }

    /** The reader moved away from the entry [entryId]: its clips stop playing. */
    fun onEntryLeft(entryId: Int) {
        // The player pauses only if it holds this entry, but all of the entry's clips are marked
        // not playing either way.
        if (playing?.id == entryId) player.pause()
        audioStates.update { current ->
            current.mapValues { (key, state) -> if (key.first == entryId) state.copy(isPlaying = false) else state }
        }
    }

    override fun onCleared() {
        player.stop()
    }
}
