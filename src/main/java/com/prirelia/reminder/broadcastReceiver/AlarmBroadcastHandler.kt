/*
 * Turns an alarm broadcast into a notification. It reads the first value of the settings, reminder
 * and user-info flows side by side and waits for all three. It then builds a tap intent from the
 * launch target and gets an image resource. The intent's action then picks which channel and
 * notification to show. Quote fetching follows every broadcast, whatever its action.
 */
package com.prirelia.reminder.broadcastReceiver

import android.content.Context
import android.content.Intent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import util.PendingIntentFactory

suspend fun CoroutineScope.handleBroadcast(
    intent: Intent,
    context: Context,
    alarmBroadcast : AlarmBroadcast
) {

    val actionType = intent.action

    Firebase.crashlytics.log("Handle broadcast $actionType")
    // Each async starts at once in the caller's scope, so the three reads overlap; first()
    // suspends until its flow emits one value.
    val settings =
        async {
            alarmBroadcast.getSettingsFor().preferencesFlow().first()
        }
    val reminderParameters =
        async {
            alarmBroadcast.getReminderRepositoryFor().settings().first()
        }

    val username =
        async {
            alarmBroadcast.getCyveNixRepositoryFor().getUserInfo().first().name
        }
    Firebase.crashlytics.log("All needed data fetched")

    // If a lookup failed, await rethrows that failure, so nothing below runs and no notification
    // is shown.
    val preferences = settings.await()
    val reminders = reminderParameters.await()
    val cyveNixUserName = username.await()
    val pendingIntent = PendingIntentFactory.createPendingIntent(context, preferences.launchTarget)
    val resId = alarmBroadcast.getImageResIdFor(context)

    // A null or unknown action matches no branch. The diary and day-planner branches show nothing
    // when their flag is off, while quotes have no flag.
    when (actionType) {
        "THE_REMINDER" -> {
            if (reminders.isReminderEnabled) {
                alarmBroadcast.createChannelFor(
                    "Diary Notification Channel",
                    context
                )
                alarmBroadcast.showDiaryFor(
                    context,
                    pendingIntent,
                    resId,
                    reminders,
                    cyveNixUserName
                )
            }
        }
        "MORNING" -> {
            if (reminders.isDailyReminderEnabled) {
                alarmBroadcast.createChannelFor(
                    "Day Planner Notification Channel",
                    context
                )
                alarmBroadcast.showDayPlannerFor(
                    context,
                    pendingIntent,
                    resId,
                    cyveNixUserName
                )
            }
        }
        "QUOTE" -> {
            alarmBroadcast.createChannelFor(
                "Diary Quotes Notification Channel",
                context
            )
            alarmBroadcast.showQuoteFor(
                context,
                cyveNixUserName
            )
        }
    }
    // This sits after the when, so it also runs for unknown actions and disabled reminders.
    alarmBroadcast.fetchQuotesFor()

}
