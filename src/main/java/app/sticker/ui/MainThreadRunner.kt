/*
 * Lets callers check for the main looper's thread and queue blocks to run on it.
 */
package app.sticker.ui

import android.os.Handler
import android.os.Looper

object MainThreadRunner {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

    fun postToMain(block: () -> Unit) {
        mainHandler.post { block() }
    }
}
