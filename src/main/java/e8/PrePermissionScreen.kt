/*
 * Shows an explanation with Allow and Later buttons ahead of the system notification prompt. Every
 * path ends in onDone, so the caller moves on whether the user answers the system dialog, needs no
 * dialog, or skips it.
 */
package e8

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.prepermission_allow
import resources.prepermission_later
import resources.prepermission_text
import resources.prepermission_title

/**
 * Explains the notification permission before the system asks for it; Allow asks (where the
 * system needs it), and either answer moves on.
 */
@Composable
fun PrePermissionScreen(onDone: () -> Unit) {
    val context = LocalContext.current
    // The launcher is remembered across recompositions. Its result callback ignores whether
    // permission was granted, so grant and denial both continue.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { onDone() }
    Surface(Modifier.fillMaxSize()) {
        Column(Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            Text(stringResource(Res.string.prepermission_title), style = MaterialTheme.typography.headlineSmall)
            Text(stringResource(Res.string.prepermission_text))
            // Takes the free height, pushing the buttons to the bottom.
            Spacer(Modifier.weight(1f))
            // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Below
            // that, or when it is already granted, there is nothing to ask and Allow continues at
            // once.
            Button(
                onClick = {
                    val needsAsking = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(
                        context, Manifest.permission.POST_NOTIFICATIONS
                    ) != PackageManager.PERMISSION_GRANTED
                    if (needsAsking) launcher.launch(Manifest.permission.POST_NOTIFICATIONS) else onDone()
                },
                modifier = Modifier.fillMaxWidth(),
            ) { Text(stringResource(Res.string.prepermission_allow)) }
            // Later continues without asking for the permission.
            TextButton(onClick = onDone, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.prepermission_later)) }
        }
    }
}
