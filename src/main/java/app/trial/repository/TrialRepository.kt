/*
 * Declares the contract of the trial store: Flow getters stream the trial's state (active flag,
 * start, end, days used and left, limit, reported, expired), suspend setters write it, and the
 * load functions read the start time and count once.
 */
package app.trial.repository

import kotlinx.coroutines.flow.Flow

interface TrialRepository {
    fun getTrialStatusFlow(): Flow<Boolean>

    fun getTrialEndFlow(): Flow<Long>

    suspend fun setTrialDays(i: Int)

    fun getTrialStartFlow(): Flow<Long>

    suspend fun loadTrialStart(): Long

    suspend fun setTrialActive(z: Boolean)

    suspend fun setTrialCount(i: Int)

    suspend fun loadTrialCount(): Int

    fun getRemainingFlow(): Flow<Int>

    fun getUsageFlow(): Flow<Int>

    fun getLimitFlow(): Flow<Int>

    suspend fun setUsageLimit(i: Int)

    suspend fun setTrialReported(z: Boolean)

    fun getReportedFlow(): Flow<Boolean>

    fun getExpiredFlow(): Flow<Boolean>

    suspend fun setTrialEndTime(j: Long)

    fun getEndTimeFlow(): Flow<Long>

    suspend fun setTrialExpired(z: Boolean)
}
