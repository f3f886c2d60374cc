package app.trial

import android.content.Context
import app.trial.repository.TrialRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

/**
 * The free trial as the app keeps it, in its preferences: whether one is running, when it started
 * and for how many days, how many were started, when it ends, and whether it was reported or has
 * expired. The days used and left are counted from the start.
 */
class TrialPreferences(context: Context) : TrialRepository {
    /**
     * Every flow below is seeded once from this store; a key never written reads as 0 or false.
     */
    private val preferences = context.getSharedPreferences("trial", Context.MODE_PRIVATE)
    private val active = MutableStateFlow(preferences.getBoolean("active", false))
    private val days = MutableStateFlow(preferences.getInt("days", 0))
    private val start = MutableStateFlow(preferences.getLong("start", 0L))
    private val count = MutableStateFlow(preferences.getInt("count", 0))
    private val limit = MutableStateFlow(preferences.getInt("limit", 0))
    private val reported = MutableStateFlow(preferences.getBoolean("reported", false))
    private val endTime = MutableStateFlow(preferences.getLong("endTime", 0L))
    private val expired = MutableStateFlow(preferences.getBoolean("expired", false))

    /** Whether a trial runs now, read without suspending (PurchaseFlags.isTrialActive). */
    val isActive: Boolean get() = active.value

    /**
     * The preference is written with apply(), which does not wait for the disk, and the flow is
     * updated at once. A type other than Boolean, Int or Long still reaches the flow but is not
     * stored.
     */
    private fun <T> MutableStateFlow<T>.save(key: String, value: T) {
        preferences.edit().apply {
            when (value) {
                is Boolean -> putBoolean(key, value)
                is Int -> putInt(key, value)
                is Long -> putLong(key, value)
            }
        }.apply()
        this.value = value
    }

    override fun getTrialStatusFlow(): Flow<Boolean> = active

    /**
     * The end in epoch milliseconds. Days times DAY_MS is a Long product, so it cannot overflow
     * Int. For example, 7 days after start 0 gives 604,800,000.
     */
    override fun getTrialEndFlow(): Flow<Long> = combine(start, days) { start, days -> start + days * DAY_MS }

    override suspend fun setTrialDays(i: Int) = days.save("days", i)

    override fun getTrialStartFlow(): Flow<Long> = start

    override suspend fun loadTrialStart(): Long = start.value

    /** A trial that becomes active starts now. */
    override suspend fun setTrialActive(z: Boolean) {
        // Start is stamped only when the trial goes from inactive to active. Activating a running
        // trial keeps its start, and start is saved before active flips.
        if (z && !active.value) start.save("start", System.currentTimeMillis())
        active.save("active", z)
    }

    override suspend fun setTrialCount(i: Int) = count.save("count", i)

    override suspend fun loadTrialCount(): Int = count.value

    override fun getRemainingFlow(): Flow<Int> =
        combine(days, getUsageFlow()) { days, used -> (days - used).coerceAtLeast(0) }

    override fun getUsageFlow(): Flow<Int> =
        start.map { if (it == 0L) 0 else ((System.currentTimeMillis() - it) / DAY_MS).toInt() }

    override fun getLimitFlow(): Flow<Int> = limit

    override suspend fun setUsageLimit(i: Int) = limit.save("limit", i)

    override suspend fun setTrialReported(z: Boolean) = reported.save("reported", z)

    override fun getReportedFlow(): Flow<Boolean> = reported

    override fun getExpiredFlow(): Flow<Boolean> = expired

    override suspend fun setTrialEndTime(j: Long) = endTime.save("endTime", j)

    override fun getEndTimeFlow(): Flow<Long> = endTime

    override suspend fun setTrialExpired(z: Boolean) = expired.save("expired", z)

    private companion object {
        // 86,400,000 ms in a day.
        const val DAY_MS = 24L * 60 * 60 * 1000
    }
}
