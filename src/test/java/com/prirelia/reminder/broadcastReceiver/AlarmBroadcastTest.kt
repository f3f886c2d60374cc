/*
 * Sends each reminder action to AlarmBroadcast as an explicit intent. The main looper is idled so
 * onReceive runs, then the test waits for the jobs it started in the application scope. The shadow
 * NotificationManager shows what was posted and in what order. The shadow AlarmManager shows which
 * actions have alarms set again. Reminder settings are changed through ReminderRepository from
 * Koin before the broadcasts are sent.
 */
package com.prirelia.reminder.broadcastReceiver

import android.app.AlarmManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.di.KoinHolder
import com.prirelia.AppTestBase
import com.prirelia.CyveNixApp
import data.ReminderRepository
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import quote.Quote
import quotedata.QuoteRepository

/** The reminder alarms sent to AlarmBroadcast as the manifest registers it. */
class AlarmBroadcastTest : AppTestBase() {
    /**
     * Getters, so each use reads from the current test's application and Koin.
     */
    private val app get() = ApplicationProvider.getApplicationContext<CyveNixApp>()
    private val koin get() = KoinHolder.getKoin()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /** Sends [action] to the receiver and waits for its work in the application scope. */
    private fun send(action: String) {
        // The component is set, so the intent reaches this receiver with no filter match needed.
        app.sendBroadcast(Intent(app, AlarmBroadcast::class.java).setAction(action))
        // Delivers the pending broadcast, so onReceive runs before the wait below.
        shadowOf(Looper.getMainLooper()).idle()
        // Joins the scope's children as they are at this moment. A job started after the snapshot
        // is not awaited. The timeout fails the test instead of hanging it.
        runBlocking { withTimeout(10_000) { app.applicationScope.coroutineContext[Job]!!.children.forEach { it.join() } } }
    }

    /**
     * A missing text extra becomes the string "null", which then fails the equality checks.
     */
    private fun Notification.text() = extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString()

    @Test
    fun eachActionPostsItsNotificationAndSetsTheNextAlarm() {
        // Waits until the English quotes have loaded, so the QUOTE action has one to choose from.
        runBlocking { withTimeout(10_000) { koin.get<QuoteRepository>().quotesFor("en").first { it.isNotEmpty() } } }
        koin.get<ReminderRepository>().update {
            it.copy(isReminderEnabled = true, isDailyReminderEnabled = true, isThirdOptionEnabled = true, reminderPhrase = "Three lines before bed")
        }
        // The order matters: the posted notifications are checked by index in send order.
        send("THE_REMINDER")
        send("MORNING")
        send("QUOTE")

        val posted = notifications.allNotifications
        assertEquals(listOf("Diary Notification Channel", "Day Planner Notification Channel", "Diary Quotes Notification Channel"), posted.map { it.channelId })
        assertEquals("Three lines before bed", posted[0].text())
        assertEquals("Plan your day in your diary.", posted[1].text())
        // Builds each quote in the form the notification is expected to show, with curly quotes
        // and an em dash.
        val english = Quote.all().filter { it.langCode == "en" }.map { "“${it.text}” — ${it.author}" }
        assertTrue(posted[2].text() in english)
        // Compared as a set of actions, so the order in which alarms were scheduled does not
        // matter; each action must be there.
        val next = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
            .map { shadowOf(it.operation).savedIntent.action }.toSet()
        assertEquals(setOf("THE_REMINDER", "MORNING", "QUOTE"), next)
    }

    @Test
    fun nothingIsPostedWhileTheSettingsAreOff() {
        // The quotes are loaded here too, so an empty result can only come from the settings being
        // off.
        runBlocking { withTimeout(10_000) { koin.get<QuoteRepository>().quotesFor("en").first { it.isNotEmpty() } } }
        send("THE_REMINDER")
        send("MORNING")
        send("QUOTE")
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aPrivateReminderKeepsThePhraseOffTheLockScreen() {
        // isFirstOptionEnabled is on and the daily and third options are left as they were; only
        // the reminder notification is expected.
        koin.get<ReminderRepository>().update {
            it.copy(isReminderEnabled = true, isFirstOptionEnabled = true, reminderPhrase = "Three lines before bed")
        }
        send("THE_REMINDER")
        val reminder = notifications.allNotifications.single()
        // The full phrase is hidden on the lock screen: the public version carries a generic text
        // instead.
        assertEquals(Notification.VISIBILITY_PRIVATE, reminder.visibility)
        assertEquals("You have a diary reminder.", reminder.publicVersion.text())
    }
}
