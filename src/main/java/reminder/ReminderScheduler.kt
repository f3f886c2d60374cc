package reminder

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import com.prirelia.reminder.broadcastReceiver.AlarmBroadcast
import data.AudioInfoRepository
import java.util.Calendar
import quotedata.QuoteRepository
import util.parseTime

/**
 * Keeps the alarms of AlarmBroadcast in step with the reminder settings: each reminder that is on
 * has one alarm at its next time (THE_REMINDER at the reminder time, MORNING at [MORNING_TIME],
 * QUOTE at the next quote time); each that is off has none. The receiver calls [update] again
 * after every alarm, which sets the next one.
 */
class ReminderScheduler(private val context: Context, private val quoteRepository: QuoteRepository) {
    private val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager

    fun update(settings: AudioInfoRepository) {
        set(THE_REMINDER, settings.isReminderEnabled, listOf(settings.reminderTime))
        set(MORNING, settings.isDailyReminderEnabled, listOf(MORNING_TIME))
        set(QUOTE, settings.isThirdOptionEnabled, quoteRepository.quoteTimes())
    }

    private fun set(action: String, enabled: Boolean, times: List<String>) {
        // The request code is the action's place in ACTIONS, so each action owns one
        // PendingIntent. FLAG_UPDATE_CURRENT reuses it, so cancel() finds the same intent that an
        // earlier set() armed.
        val pendingIntent = PendingIntent.getBroadcast(
            context,
            ACTIONS.indexOf(action),
            Intent(context, AlarmBroadcast::class.java).setAction(action),
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
        // Only the earliest time is armed. Unparsable times are dropped, and when none is left the
        // alarm is cancelled even while enabled.
        val next = times.mapNotNull { nextTime(it) }.minOrNull()
        if (enabled && next != null) {
            // The alarm fires during Doze but is one-shot and may be delayed. The following one
            // comes from the receiver calling update().
            alarmManager.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, next, pendingIntent)
        } else {
            alarmManager.cancel(pendingIntent)
        }
    }

    /** The next moment (epoch millis) the clock shows [time] ("HH:mm"): today if still ahead, else tomorrow. */
    private fun nextTime(time: String): Long? {
        val (hour, minute) = parseTime(time)
        if (hour == null || minute == null) return null
        val now = Calendar.getInstance()
        val next = (now.clone() as Calendar).apply {
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        // A time equal to now counts as passed. At 07:59 "08:00" gives today; at 08:00 or later it
        // gives tomorrow.
        if (!next.after(now)) next.add(Calendar.DAY_OF_YEAR, 1)
        return next.timeInMillis
    }

    companion object {
        const val THE_REMINDER = "THE_REMINDER"
        const val MORNING = "MORNING"
        const val QUOTE = "QUOTE"
        const val MORNING_TIME = "08:00"
        /**
         * This order gives the request codes 0, 1 and 2. Reordering it would leave alarms set
         * under the old codes beyond cancel().
         */
        private val ACTIONS = listOf(THE_REMINDER, MORNING, QUOTE)
    }
}
