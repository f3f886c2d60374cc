/*
 * Declares playback as flows to observe (paused or playing, elapsed, total, buffered, speed,
 * volume) plus suspend commands. AudioPlayer backs these flows with StateFlows, so a collector
 * gets the current value at once.
 */
package app.player

import kotlinx.coroutines.flow.Flow

/** Read-only playback flows, plus suspend playback commands. */
interface PlaybackStateSource {
    val playbackState: Flow<Boolean>
    val elapsedTime: Flow<Long>
    val total: Flow<Long>
    val buffered: Flow<Long>
    val speedState: Flow<Float>
    val volumeFlow: Flow<Float>
    /**
     * Commands suspend, so callers need a coroutine.
     */
    suspend fun setPaused(paused: Boolean)
    suspend fun skipTo(index: Int)
    suspend fun rewind(amount: Int)
    suspend fun fastForward(amount: Int)
    suspend fun setMuted(muted: Boolean)
    suspend fun setLooping(looping: Boolean)
}
