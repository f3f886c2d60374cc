package permission

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.context.AppContextHolder
import appstate.ActivityTracker
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/** What asking for the permission gave: [RequiresSettings] when the system no longer asks (denied for good). */
enum class PermissionResult { Granted, Denied, RequiresSettings }

/** The notification permission (POST_NOTIFICATIONS): its state, the system's request and the app's settings page. */
class PermissionManager(private val context: Context) {
    /**
     * Below Android 13 (TIRAMISU) there is no runtime permission, so the app's notifications
     * switch stands in for it.
     */
    suspend fun isPermissionGranted(): Boolean =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
        } else {
            NotificationManagerCompat.from(context).areNotificationsEnabled()
        }

    /** Asks through the activity in front; a denial the system will not ask again for needs the settings. */
    suspend fun requestPermission(): PermissionResult {
        if (isPermissionGranted()) return PermissionResult.Granted
        val activity = ActivityTracker.current as? ComponentActivity
        // The system cannot ask here, below Android 13 or with no ComponentActivity in front, so
        // only the settings can turn notifications on.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || activity == null) return PermissionResult.RequiresSettings
        val permission = Manifest.permission.POST_NOTIFICATIONS
        val granted = suspendCancellableCoroutine { continuation ->
            var launcher: ActivityResultLauncher<String>? = null
            // The launcher is registered for this one request. Its callback unregisters it, which
            // frees the key for the next request.
            launcher = activity.activityResultRegistry.register(
                "permission.notifications", ActivityResultContracts.RequestPermission(),
            ) { isGranted ->
                launcher?.unregister()
                continuation.resume(isGranted)
            }
            launcher.launch(permission)
        }
        return when {
            granted -> PermissionResult.Granted
            // After a denial, true means the system will still ask. False means it will not ask
            // again.
            activity.shouldShowRequestPermissionRationale(permission) -> PermissionResult.Denied
            else -> PermissionResult.RequiresSettings
        }
    }

    /** Opens the app's notification settings. */
    fun openSettings() {
        // NEW_TASK is needed because getPermissionManager passes the application context, not an
        // activity.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        )
    }
}

fun getPermissionManager(): PermissionManager = PermissionManager(AppContextHolder.appContext)
