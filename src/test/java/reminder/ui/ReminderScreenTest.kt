/*
 * Tests ReminderScreen under Robolectric by reading what it leaves in the ReminderRepository
 * settings and in the shadow AlarmManager. The first test grants POST_NOTIFICATIONS before the
 * screen shows, switches the reminder on, then changes the phrase and the time through their
 * dialogs. The second leaves the permission ungranted, so switching on triggers a runtime request,
 * which the test answers itself.
 */
package reminder.ui

import android.Manifest
import android.app.AlarmManager
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import app.di.KoinHolder
import com.prirelia.AppTestBase
import data.ReminderRepository
import java.util.Calendar
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The reminder settings screen with the notification permission granted, and denied for good. */
class ReminderScreenTest : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * These getters fetch again on every use, from the application context and from Koin.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private val settings get() = KoinHolder.getKoin().get<ReminderRepository>()
    private val alarms get() = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

    /**
     * Blocks on the settings flow's first value, which is the settings as currently stored.
     */
    private fun stored() = runBlocking { settings.settings().first() }

    private fun showScreen(): ComponentActivity {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { ReminderScreen() }
        // Waits for the first composition, so later clicks find their nodes.
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Diary reminder")).fetchSemanticsNodes().isNotEmpty() }
        return activity
    }

    @Test
    fun turningTheReminderOnSchedulesItsAlarmAndStoresTimeAndPhrase() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        showScreen()
        compose.onNodeWithText("Diary reminder").performClick()
        // Polled with waitUntil rather than read once, because the flag is read from the
        // repository, not from the UI.
        compose.waitUntil(5000) { stored().isReminderEnabled }
        // The !! fails the test if switching on scheduled nothing; the alarm's PendingIntent must
        // carry the action "THE_REMINDER".
        val alarm = alarms.nextScheduledAlarm!!
        assertEquals("THE_REMINDER", shadowOf(alarm.operation).savedIntent.action)

        compose.onNodeWithText("Reminder phrase").performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("Three lines before bed")
        compose.onNodeWithText("OK").performClick()
        compose.onNodeWithText("Reminder time").performClick()
        compose.onNodeWithContentDescription("7 o'clock").performClick()
        compose.onNodeWithText("OK").performClick()
        compose.waitForIdle()

        val stored = stored()
        assertEquals("Three lines before bed", stored.reminderPhrase)
        // Only the hour modulo 12 is checked, so "07:00" and "19:00" both pass: 19 % 12 = 7.
        assertEquals(7, stored.reminderTime.substringBefore(':').toInt() % 12)
        val rescheduled = Calendar.getInstance().apply { timeInMillis = alarms.nextScheduledAlarm!!.triggerAtTime }
        // The rescheduled trigger time, turned back into local hours and minutes, must give
        // exactly the stored string, so the stored time is zero-padded 24-hour "HH:mm".
        assertEquals(stored.reminderTime, "%02d:%02d".format(rescheduled.get(Calendar.HOUR_OF_DAY), rescheduled.get(Calendar.MINUTE)))
    }

    @Test
    fun permissionDeniedForGoodShowsTheSettingsSheet() {
        val activity = showScreen()
        compose.onNodeWithText("Diary reminder").performClick()
        // lastRequestedPermission stays null until the activity asks for a permission; the toggle
        // click leads to that request.
        compose.waitUntil(5000) { shadowOf(activity).lastRequestedPermission != null }
        val request = shadowOf(activity).lastRequestedPermission
        // The system answers denied and will not ask again (no rationale to show).
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        compose.waitUntil(5000) { compose.onAllNodes(hasText("Open settings")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("Notifications are off").assertExists()
        assertFalse(stored().isReminderEnabled)
        // With the permission denied, nothing is stored as enabled and no alarm is left scheduled.
        assertNull(alarms.nextScheduledAlarm)
    }
}
