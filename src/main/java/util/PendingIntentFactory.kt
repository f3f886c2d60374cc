package util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

/** The intent a notification opens: the app, at its launch target (NoteSearch's preferences). */
object PendingIntentFactory {
    /** Extra set on the intents opened from a notification (ActivityTracker counts those openings). */
    const val FROM_NOTIFICATION = "from_notification"

    fun createPendingIntent(context: Context, target: Intent): PendingIntent {
        // Copying target keeps the added flags and extra off the caller's intent.
        val intent = Intent(target)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
            .putExtra(FROM_NOTIFICATION, true)
        // Request code 0 with FLAG_UPDATE_CURRENT means calls for the same target share one
        // PendingIntent, and the latest extras replace earlier ones.
        return PendingIntent.getActivity(
            context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE,
        )
    }
}
