package app.player

import android.media.MediaPlayer
import app.model.AudioState
import app.di.StorageFactory
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import timing.Ticker

/** The file of a clip: its path in the app's media storage, or an absolute path as it is. */
fun clipFile(path: String): String = if (File(path).isAbsolute) path else StorageFactory.fileStore().resolve(path).path()

/**
 * The app's player: plays the clips of a playlist (an entry's audio files) one at a time with
 * Android's MediaPlayer, and publishes the current clip, whether it plays, its position in ms
 * (while it plays, from a [Ticker]) and its length.
 */
class AudioPlayer : PlaybackController, PlaybackProgress, PlaybackStateSource, PlaylistState {
    private var player: MediaPlayer? = null
    private var sources: List<String> = emptyList()
    private var prepared = false
    private var looping = false
    private var listener: ((Long) -> Unit)? = null
    private var onCompletion: Function0<*>? = null
    private val ticker = Ticker()

    // This is -1 while no clip is current; otherwise it is an index into sources.
    private val index = MutableStateFlow(-1)
    private val playing = MutableStateFlow(false)
    private val position = MutableStateFlow(0L)
    private val length = MutableStateFlow(0L)
    private val volume = MutableStateFlow(1f)

    override val stateFlow: StateFlow<Int> = index
    override val playbackState: StateFlow<Boolean> = playing
    override val elapsedTime: StateFlow<Long> = position
    override val total: StateFlow<Long> = length
    // The clips are local files: all of a clip is there once it is loaded.
    override val buffered: StateFlow<Long> = length
    // Speed is never changed here, so it stays 1.
    override val speedState: StateFlow<Float> = MutableStateFlow(1f)
    override val volumeFlow: StateFlow<Float> = volume
    override val count: Int get() = sources.size

    /** Emits when the current clip, its playing or its position changes. */
    val changes: Flow<Unit> = combine(index, playing, position) { _, _, _ -> }

    /** The state of clip [i] of the playlist, [duration] ms long: the current clip's from the player, the others' at their start. */
    fun stateOf(i: Int, duration: Long): AudioState =
        if (i == index.value) AudioState(playing.value, position.value, length.value.takeIf { it > 0 } ?: duration)
        else AudioState(duration = duration)

    /** The clips to play, in order; the current clip stays loaded while it is still in the list. */
    fun setPlaylist(paths: List<String>) {
        val current = sources.getOrNull(index.value)
        sources = paths
        // The clip is matched by path, so a path listed twice resolves to its first place.
        if (current != null && current in paths) {
            index.value = paths.indexOf(current)
        } else {
            stop()
            index.value = -1
        }
    }

    /** Plays clip [i] of [paths] (which become the playlist), or pauses it when it is the one playing. */
    suspend fun toggle(paths: List<String>, i: Int) {
        if (paths != sources) setPlaylist(paths)
        when {
            // The playing current clip pauses; a paused but still prepared current clip resumes
            // where it stopped; any other clip loads and plays from its start.
            i == index.value && playing.value -> pause()
            i == index.value && prepared -> play()
            else -> jumpTo(i)
        }
    }

    override fun load(source: String) {
        // Only one MediaPlayer exists at a time; the old one is released before a new one is made.
        release()
        player = MediaPlayer().apply {
            setDataSource(source)
            setOnCompletionListener {
                ticker.stop()
                playing.value = false
                position.value = 0L
                onCompletion?.invoke()
            }
        }
    }

    override fun prepare() {
        player?.run {
            // MediaPlayer.prepare is synchronous and blocks the calling thread until the file is
            // ready; it throws if the file cannot be read.
            prepare()
            isLooping = looping
            prepared = true
            length.value = duration.toLong()
        }
    }

    override fun play() {
        val p = player ?: return
        if (!prepared) prepare()
        // A new MediaPlayer starts at full volume, so a mute set before loading is applied here.
        p.setVolume(volume.value, volume.value)
        p.start()
        playing.value = true
        ticker.start(p.currentPosition.toLong()) { publish() }
    }

    override fun pause() {
        // MediaPlayer.pause is called only while playing, but the flags and the position are
        // updated either way.
        if (playing.value) player?.pause()
        ticker.stop()
        playing.value = false
        publish()
    }

    override fun stop() {
        ticker.stop()
        // After this, play does nothing until a clip is loaded again by moveTo or jumpTo.
        release()
        playing.value = false
        position.value = 0L
    }

    override fun getPosition(): Long = if (prepared) player?.currentPosition?.toLong() ?: 0L else 0L

    override fun setListener(listener: (Long) -> Unit) {
        this.listener = listener
    }

    override fun setOnCompletion(onCompletion: Function0<*>) {
        this.onCompletion = onCompletion
    }

    override fun getCurrentIndex(): Int = index.value

    override fun isPlaying(): Boolean = playing.value

    override fun isReady(): Boolean = prepared

    override suspend fun setPaused(paused: Boolean) = if (paused) pause() else play()

    override suspend fun skipTo(index: Int) = jumpTo(index)

    override suspend fun rewind(amount: Int) = seekBy(-amount)

    override suspend fun fastForward(amount: Int) = seekBy(amount)

    override suspend fun setMuted(muted: Boolean) {
        volume.value = if (muted) 0f else 1f
        player?.setVolume(volume.value, volume.value)
    }

    override suspend fun setLooping(looping: Boolean) {
        this.looping = looping
        player?.isLooping = looping
    }

    /** Plays clip [index] from its start. */
    override suspend fun jumpTo(index: Int) {
        moveTo(index)
        play()
    }

    /** Moves the position in the current clip by [offset] ms. */
    override suspend fun seekBy(offset: Int) {
        if (!prepared) return
        // The position is clamped to the clip: at 3000 ms, -5000 gives 0; in a 60000 ms clip at
        // 58000, +5000 gives 60000.
        player?.seekTo((getPosition() + offset).coerceIn(0L, length.value).toInt())
        publish()
    }

    /** Loads clip [index], ready to play from its start. */
    override suspend fun moveTo(index: Int) {
        stop()
        // The index is set before loading, so an index out of range throws after the old clip is
        // already stopped.
        this.index.value = index
        load(sources[index])
        prepare()
    }

    /** Loads the current clip again, from its start. */
    override suspend fun refresh() {
        if (index.value in sources.indices) moveTo(index.value)
    }

    override suspend fun pauseAsync() = pause()

    override suspend fun close() {
        stop()
        sources = emptyList()
        index.value = -1
    }

    private fun publish() {
        position.value = getPosition()
        listener?.invoke(position.value)
    }

    private fun release() {
        player?.release()
        player = null
        prepared = false
        length.value = 0L
    }
}
