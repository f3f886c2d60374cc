/*
 * Saves entries through CyveNixRepository into the week the analysis looks at, plus one entry a
 * year before. It then sends WEEKLY to CyveNixAnalyzeBroadcast and waits for the receiver's work,
 * as the other receiver test does. The posted notification is looked up by id and its channel,
 * title and text are checked. Without the POST_NOTIFICATIONS permission, nothing must be posted.
 */
@file:OptIn(ExperimentalTime::class)

package com.prirelia.reminder.broadcastReceiver

import analysis.weekRange
import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.test.core.app.ApplicationProvider
import app.di.KoinHolder
import com.prirelia.AppTestBase
import com.prirelia.CyveNixApp
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.models.dto.MoodDM
import com.prirelia.core.domain.repository.CyveNixRepository
import java.util.Calendar
import kotlin.time.Duration.Companion.hours
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The weekly mood analysis over the entries saved in the diary. */
class CyveNixAnalyzeBroadcastTest : AppTestBase() {
    private val app get() = ApplicationProvider.getApplicationContext<CyveNixApp>()
    private val notifications get() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)

    /**
     * Runs the looper, then joins the application scope's current jobs for at most 10 s.
     */
    private fun send(action: String) {
        app.sendBroadcast(Intent(app, CyveNixAnalyzeBroadcast::class.java).setAction(action))
        shadowOf(Looper.getMainLooper()).idle()
        runBlocking { withTimeout(10_000) { app.applicationScope.coroutineContext[Job]!!.children.forEach { it.join() } } }
    }

    /** Entries in the analysed week (last week on Mondays) with the given moods, and one a year before. */
    private fun saveEntries(vararg moods: Int) = runBlocking {
        // On a Monday the analysis covers the week before, so the entries go into weekRange(1) and
        // not weekRange(0).
        val monday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) == Calendar.MONDAY
        val start = weekRange(if (monday) 1 else 0).first
        val repository = KoinHolder.getKoin().get<CyveNixRepository>()
        // The entries fall at start + 1 h, + 2 h and so on, so all of them stay inside the week.
        moods.forEachIndexed { i, mood ->
            repository.upsertEntry(EntryDM(title = "Day $i", date = start + (i + 1).hours, mood = MoodDM(mood)))
        }
        // A year earlier, outside the week; the expected "5 entries" shows that it was not
        // counted.
        repository.upsertEntry(EntryDM(title = "Long ago", date = start - (24 * 365).hours, mood = MoodDM(5)))
        // The period wording the notification is expected to use for this case.
        if (monday) "last week" else "this week"
    }

    @Test
    fun weeklyAnalysisCountsTheMoodsOfTheWeek() {
        // Without this grant the receiver posts nothing, as the next test checks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The expected summary line is for the moods 1, 2, 1, 3, 5; changing them changes it.
        val period = saveEntries(1, 2, 1, 3, 5)
        send("WEEKLY")
        // getNotification gives null if nothing was posted under this id, and the next line then
        // throws.
        val posted = notifications.getNotification(6023)
        assertEquals("Diary Analysis Notification Channel", posted.channelId)
        assertEquals("Here is your week", posted.extras.getCharSequence(NotificationCompat.EXTRA_TITLE).toString())
        assertEquals(
            "You wrote 5 entries $period.\nYou were mostly happy. Keep it up!\n\nOpen your diary to see more.",
            posted.extras.getCharSequence(NotificationCompat.EXTRA_TEXT).toString(),
        )
    }

    @Test
    fun nothingIsPostedWithoutTheNotificationPermission() {
        // No permission is granted here, so an entry exists but nothing may be posted.
        saveEntries(1)
        send("WEEKLY")
        assertTrue(notifications.allNotifications.isEmpty())
    }
}
