package app.events

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/** Tells the screens that show entries that an entry was saved. */
object EntryEvents {
    /**
     * No replay: screens that are not collecting when an entry is saved miss that event.
     */
    private val saved = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val entrySaved: SharedFlow<Unit> = saved

    fun notifyEntrySaved() {
        // Does not suspend. With one buffer slot already full, this emission is dropped.
        saved.tryEmit(Unit)
    }
}
