package ci

import android.content.Context
import androidx.core.os.bundleOf
import com.google.firebase.analytics.FirebaseAnalytics

/** Where the app's analytics events go. */
fun interface Analytics {
    fun log(name: String, params: Map<String, Any>?)
}

object AnalyticsFactory {
    /** Events logged to Firebase Analytics, each param as a Bundle entry of its own type. */
    fun create(context: Context): Analytics {
        val firebase = FirebaseAnalytics.getInstance(context)
        // Null params log the event with no Bundle; bundleOf throws for a value type a Bundle
        // can't hold.
        return Analytics { name, params ->
            firebase.logEvent(name, params?.let { bundleOf(*it.toList().toTypedArray()) })
        }
    }
}

object AnalyticsHelper {
    /** Firebase Analytics takes no per-instance parameters on Android, so there is nothing to do. */
    fun parameters(analytics: Analytics) {
    }
}
