/*
 * Declares a playlist as an index flow and a clip count, with suspend calls to move between clips,
 * seek, reload, pause and close.
 */
package app.player

import kotlinx.coroutines.flow.Flow

interface PlaylistState {
    val stateFlow: Flow<Int>
    fun isReady(): Boolean
    val count: Int
    suspend fun jumpTo(index: Int)
    suspend fun seekBy(offset: Int)
    suspend fun moveTo(index: Int)
    suspend fun refresh()
    suspend fun pauseAsync()
    suspend fun close()
}
