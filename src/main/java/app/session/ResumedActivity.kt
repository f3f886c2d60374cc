/*
 * Tracks the activity currently in front through the application's lifecycle callbacks. It keeps
 * only a weak reference, so an activity is not kept alive by being tracked. Register it once on
 * the Application before reading current.
 */
package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.lang.ref.WeakReference

/** The activity in front, which the full-screen ads need to show over. */
object ResumedActivity : Application.ActivityLifecycleCallbacks {
    private var activity: WeakReference<Activity>? = null

    val current: Activity? get() = activity?.get()

    fun register(application: Application) {
        application.registerActivityLifecycleCallbacks(this)
    }

    override fun onActivityResumed(activity: Activity) {
        this.activity = WeakReference(activity)
    }

    override fun onActivityPaused(activity: Activity) {
        // Cleared only when the paused activity is the one held, so another activity's pause
        // leaves it in place.
        if (current === activity) this.activity = null
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }
}
