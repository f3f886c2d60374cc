package timing

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

/**
 * A periodic tick on the main thread: every [PERIOD_MS] it gives the milliseconds counted from
 * the start value given to [start]. [stop] ends it; starting again restarts the count.
 */
class Ticker {
    private val handler = Handler(Looper.getMainLooper())
    private var tick: Runnable? = null

    fun start(fromMs: Long, onTick: (Long) -> Unit) {
        // Stopping first means a second start never leaves two loops posting at once.
        stop()
        val startedAt = SystemClock.elapsedRealtime()
        tick = object : Runnable {
            override fun run() {
                // The time is measured from startedAt on every tick rather than summed per period,
                // so late ticks cause no drift. For example, fromMs 5000 and 300 ms elapsed give
                // 5300.
                onTick(fromMs + SystemClock.elapsedRealtime() - startedAt)
                // The runnable reposts itself after every tick. Only removeCallbacks in stop ends
                // the loop, and the first tick comes one period after start.
                handler.postDelayed(this, PERIOD_MS)
            }
        }.also { handler.postDelayed(it, PERIOD_MS) }
    }

    fun stop() {
        tick?.let(handler::removeCallbacks)
        tick = null
    }

    private companion object {
        const val PERIOD_MS = 100L
    }
}
