/*
 * Posts a weekly or monthly mood summary notification when a "WEEKLY" or "MONTHLY" broadcast
 * arrives. onReceive starts a coroutine in the application scope that ensures the notification
 * channel exists, then reads preferences and user info. It picks a date range and a label from the
 * action and the current day, loads the notes in that range, and reduces them to mood counts.
 * buildMoodMessage turns those counts into the text, and the notification is posted only if
 * notification permission is granted. Failures go to Crashlytics, and
 * reminderScheduler.performSave runs at the end in every case.
 */
@file:OptIn(kotlin.time.ExperimentalTime::class)

package com.prirelia.reminder.broadcastReceiver

import analysis.calculateMoodStats
import analysis.monthRange
import analysis.weekRange
import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.prirelia.CyveNixApp
import com.prirelia.core.domain.models.charts.MoodStatsDM
import com.prirelia.core.domain.repository.CyveNixRepository
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import common.R
import app.settings.store.EditorSettingsStore
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import org.jetbrains.compose.resources.getString
import org.koin.java.KoinJavaComponent
import app.cyveNix.CyveNixSaver
import resources.Res
import search.NoteSearch
import resources.analysis_channel_description
import resources.analysis_channel_name
import resources.analysis_empty_hint
import resources.analysis_footer
import resources.analysis_footer_arg
import resources.analysis_last_month
import resources.analysis_last_week
import resources.analysis_monthly_greeting
import resources.analysis_monthly_greeting_friend
import resources.analysis_mood_happy
import resources.analysis_mood_normal
import resources.analysis_mood_sad
import resources.analysis_mood_unknown
import resources.analysis_no_entries
import resources.analysis_summary
import resources.analysis_this_month
import resources.analysis_this_week
import resources.analysis_weekly_greeting
import resources.analysis_weekly_greeting_friend
import util.PendingIntentFactory.createPendingIntent as contentPendingIntent
import util.PendingIntentFactory.createPendingIntent as fullScreenPendingIntent
import utils.launchAsync

/**
 * [BroadcastReceiver] that sends weekly and monthly mood analysis notifications to the user.
 */
class CyveNixAnalyzeBroadcast : BroadcastReceiver() {

    /**
     * Koin's inject is lazy, so each of these four dependencies is resolved on first use inside
     * the coroutine rather than when the receiver is constructed.
     */
    private val analysisService by KoinJavaComponent.inject<EditorSettingsStore>(EditorSettingsStore::class.java)
    private val userPreferences by KoinJavaComponent.inject<NoteSearch>(NoteSearch::class.java)
    private val reminderScheduler by KoinJavaComponent.inject<CyveNixSaver>(CyveNixSaver::class.java)
    private val repository by KoinJavaComponent.inject<CyveNixRepository>(CyveNixRepository::class.java)

    override fun onReceive(context: Context?, intent: Intent?) {

        // The same literal is repeated in createNotificationChannel; the two copies have to stay
        // identical.
        val channelId = "Diary Analysis Notification Channel"
        // A fixed id means each new analysis notification replaces the one already shown, whether
        // weekly or monthly.
        val notificationId = 6023
        if (context != null) {
            // The work runs in the application scope rather than inside onReceive, so it can
            // outlive the receiver call; the cast assumes the application class is CyveNixApp.
            launchAsync((context.applicationContext as CyveNixApp).applicationScope) {
                try {
                    createNotificationChannel(context)
                    // first() takes the current value and stops collecting; flowOn moves the
                    // upstream work to the IO dispatcher.
                    val settings = userPreferences.preferencesFlow().flowOn(Dispatchers.IO).first()
                    val userInfo = repository.getUserInfo().flowOn(Dispatchers.IO).first()
                    val name = userInfo.name
                    // The same launchTarget is also used for the content intent below, through the
                    // same factory imported under a second alias.
                    val pendingIntent = fullScreenPendingIntent(
                        context, settings.launchTarget
                    )
                    // The Triple holds the range start, the range end and the period label. Any
                    // other action, or a null intent, yields null, so no notification is built,
                    // although the finally block still runs.
                    val processedDates =
                        when (intent?.action) {
                            "MONTHLY" -> {
                                val dayOfMonth =
                                    Calendar.getInstance().get(Calendar.DAY_OF_MONTH)
                                // On the first day of the month the previous month is analyzed
                                val dates =
                                    if (dayOfMonth == 1) monthRange(1) else monthRange(
                                        0
                                    )
                                val text = if (dayOfMonth == 1) {
                                    getString(Res.string.analysis_last_month)
                                } else {
                                    getString(Res.string.analysis_this_month)
                                }
                                // Example: on the 1st the range comes from monthRange(1) and the
                                // label is the "last month" string; on the 15th it comes from
                                // monthRange(0) with the "this month" label.
                                Triple(dates.first, dates.second, text)
                            }

                            "WEEKLY" -> {
                                val currentDay =
                                    Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
                                // On Mondays the previous week is analyzed
                                val dates =
                                    if (currentDay == Calendar.MONDAY) weekRange(1) else weekRange(0)
                                // The same day check is done twice, for the range and for the
                                // label, so the two always agree.
                                val text = if (currentDay == Calendar.MONDAY) {
                                    getString(Res.string.analysis_last_week)
                                } else {
                                    getString(Res.string.analysis_this_week)
                                }
                                Triple(dates.first, dates.second, text)
                            }

                            else -> null
                        }
                    if (processedDates != null) {
                        val dailyNotes =
                            repository.getNotesInRange(Pair(processedDates.first, processedDates.second))
                        // The mood counts come only from the notes returned for this range; the
                        // stats feed buildMoodMessage.
                        val moodStatsDM = calculateMoodStats(dailyNotes)
                        // A null, empty or whitespace-only name selects the variant without a name
                        // argument. Only "MONTHLY" picks the monthly strings, and any other action
                        // that reaches here gets the weekly ones.
                        val greeting = if (name.isNullOrBlank()) {
                            getString(
                                if (intent?.action == "MONTHLY") Res.string.analysis_monthly_greeting_friend
                                else Res.string.analysis_weekly_greeting_friend
                            )
                        } else {
                            getString(
                                if (intent?.action == "MONTHLY") Res.string.analysis_monthly_greeting
                                else Res.string.analysis_weekly_greeting,
                                name
                            )
                        }
                        val analyzeText = buildMoodMessage(
                            context,
                            moodStatsDM,
                            processedDates.third
                        )
                        // channelId must match the id given to the channel in
                        // createNotificationChannel, or on API 26 and above the notification has
                        // no channel.
                        val builder = NotificationCompat.Builder(
                            context,
                            channelId
                        )
                            .setSmallIcon(R.drawable.notification_icon)
                            .setContentTitle(greeting)
                            .setContentText(analyzeText)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setFullScreenIntent(pendingIntent, true)
                            .setContentIntent(
                                contentPendingIntent(
                                    context, settings.launchTarget
                                )
                            )
                            .setAutoCancel(true)

                        val notificationManager =
                            NotificationManagerCompat.from(context)
                        // Without the permission nothing is posted and logNotificationSent is not
                        // called; no error is raised.
                        if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
                            analysisService.logNotificationSent()
                            notificationManager.notify(
                                notificationId,
                                builder.build()
                            )
                        }
                    }
                } catch (e: Exception) {
                    // Any Exception from the steps above, including repository, string lookup or
                    // notification failures, is logged and recorded here rather than thrown out of
                    // the coroutine.
                    Firebase.crashlytics.log(
                        "Exception in Analyze BroadcastReceiver: ${e.message}"
                    )
                    Firebase.crashlytics.recordException(e)
                } finally {
                    // Runs after success, after a caught exception and after an unhandled action.
                    reminderScheduler.performSave()
                }
            }
        }

    }

    /**
     * Called on every broadcast. Creating a channel whose id already exists creates nothing new;
     * the system only updates its name and description, so this can be repeated.
     */
    private suspend fun createNotificationChannel(context: Context) {
        // Notification channels exist only on API 26 and above
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val name = getString(Res.string.analysis_channel_name)
        val descriptionText = getString(Res.string.analysis_channel_description)
        // The channel's importance is fixed when the channel is first created and cannot be raised
        // later through this call.
        val channel = NotificationChannel(
            "Diary Analysis Notification Channel",
            name,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        channel.description = descriptionText
        val notificationManager =
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        notificationManager.createNotificationChannel(channel)
    }

    /**
     * Returns the notification body. An empty period gets a fixed "no entries" message, and
     * otherwise the dominant mood picks one of three body strings, placed between a summary line
     * and a footer.
     */
    private suspend fun buildMoodMessage(
        context: Context,
        moodStatsDM: MoodStatsDM,
        timeWindow: String,
    ): String {
        val resources = context.resources
        val mood = when {
            // The return exits buildMoodMessage at once, so mood selection and the summary line
            // are skipped when there are no notes.
            moodStatsDM.totalCount == 0 -> {
                return """
        ${getString(Res.string.analysis_no_entries, timeWindow)}
        ${getString(Res.string.analysis_empty_hint)}
        
        ${getString(Res.string.analysis_footer, getString(Res.string.analysis_footer_arg))}
        """.trimIndent()
            }

            // A mood wins only if it is strictly greater than both others. For example, happy 3,
            // sad 3 and normal 1 gives "normal", and happy 4, sad 1 and normal 4 also gives
            // "normal", because any tie falls through to the else branch.
            moodStatsDM.happyCount > moodStatsDM.sadCount && moodStatsDM.happyCount > moodStatsDM.normalCount -> "happy"
            moodStatsDM.sadCount > moodStatsDM.happyCount && moodStatsDM.sadCount > moodStatsDM.normalCount -> "sad"
            else -> "normal"
        }
        // Only the "normal" text takes the period label as an argument; the happy and sad texts
        // are fixed.
        val finalBody = when (mood) {
            "happy" -> getString(Res.string.analysis_mood_happy)
            "sad" -> getString(Res.string.analysis_mood_sad)
            "normal" -> getString(Res.string.analysis_mood_normal, timeWindow)
            else -> getString(Res.string.analysis_mood_unknown)
        }

        // trimIndent strips the shared leading indent, giving a summary line with the count and
        // period, the mood text, a blank line and then the footer.
        return """
        ${getString(Res.string.analysis_summary, moodStatsDM.totalCount, timeWindow)}
        $finalBody

        ${getString(Res.string.analysis_footer, getString(Res.string.analysis_footer_arg))}
        """.trimIndent()
    }

}
