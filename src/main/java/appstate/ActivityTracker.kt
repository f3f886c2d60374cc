package appstate

import android.app.Activity
import android.app.Application
import android.os.Bundle
import data.ReminderRepository
import org.koin.core.context.GlobalContext
import util.PendingIntentFactory

/**
 * The activity in front (the permission manager asks from it), registered by the Application.
 * An activity started from a notification tap counts as one notification press.
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    var current: Activity? = null
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        current = activity
        // A null savedInstanceState means a fresh creation, so a rotation or other re-creation
        // doesn't count the same tap twice.
        if (savedInstanceState == null && activity.intent?.getBooleanExtra(PendingIntentFactory.FROM_NOTIFICATION, false) == true) {
            // Resolved from Koin here; the Application starts Koin in onCreate, before any
            // activity is created.
            GlobalContext.get().get<ReminderRepository>().countNotificationPress()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        current = activity
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Another activity may already be current (it resumed before this one was destroyed), so
        // only clear the field while it still holds this one.
        if (current === activity) current = null
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
