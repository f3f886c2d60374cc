package app.repository

import android.content.Context
import com.prirelia.core.domain.models.CyveNixAdConfiguration
import com.prirelia.core.domain.repository.RemoteConfigOperations
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Records the writing streak: a save on the day after the last one adds a day, a later one
 * starts again at 1, another save the same day changes nothing.
 */
class NoteSaver(context: Context) {
    private val preferences = context.getSharedPreferences("streak", Context.MODE_PRIVATE)

    @OptIn(ExperimentalTime::class)
    suspend fun record() {
        val today = Clock.System.now().toLocalDateTime(TimeZone.currentSystemDefault()).date.toEpochDays()
        // Long.MIN_VALUE means nothing was recorded: it matches neither today nor yesterday, so
        // the first save makes 1.
        val last = preferences.getLong("lastDay", Long.MIN_VALUE)
        if (last == today) return
        // Both values are days since the epoch: last 100 and today 101 add one; last 99 starts
        // again at 1.
        val streak = if (last == today - 1) preferences.getInt("streak", 0) + 1 else 1
        // apply writes in the background.
        preferences.edit().putLong("lastDay", today).putInt("streak", streak).apply()
    }
}

/** The ad configuration of remote config. */
class NoteIndex(private val remoteConfig: RemoteConfigOperations) {
    suspend fun fetchAdConfig(): CyveNixAdConfiguration = remoteConfig.adConfiguration()
}

/**
 * Whether the paywall is due now; it takes priority over an interstitial. Nothing in the app
 * schedules a paywall, so it is never due.
 */
class ShowPaywallUseCase {
    suspend fun shouldShow(): Boolean = false
}
