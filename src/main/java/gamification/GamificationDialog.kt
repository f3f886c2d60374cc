/*
 * Looks up the achievement that a dialog state names and shows it in an alert with its icon, title
 * and description. The buttons depend on showActions. With actions, the confirm button goes to all
 * achievements and a share button appears; without them, a single OK button dismisses.
 */
package gamification

import achievement.Achievement
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import gamificationmodel.AchievementDialogState
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.achievement_see_all
import resources.achievement_share
import resources.achievement_unlocked
import resources.ok

/** Tells the user an achievement was unlocked; with [showActions] it offers to share it or see all. */
@Composable
fun GamificationDialog(
    achievement: AchievementDialogState,
    showActions: Boolean,
    onDismiss: () -> Unit,
    onShare: () -> Unit,
    onNavigate: () -> Unit,
) {
    // An id that matches no Achievement shows nothing, because the composable returns before any
    // dialog is built.
    val earned = Achievement.entries.firstOrNull { it.id == achievement.achievementId } ?: return
    // Tapping outside the dialog or pressing back always calls onDismiss, whichever buttons are
    // shown.
    AlertDialog(
        onDismissRequest = onDismiss,
        icon = { Image(painterResource(earned.icon), null, Modifier.size(48.dp)) },
        title = { Text(stringResource(Res.string.achievement_unlocked) + ": " + stringResource(earned.title)) },
        text = { Text(stringResource(earned.description)) },
        confirmButton = {
            if (showActions) {
                TextButton(onClick = onNavigate) { Text(stringResource(Res.string.achievement_see_all)) }
            } else {
                TextButton(onClick = onDismiss) { Text(stringResource(Res.string.ok)) }
            }
        },
        dismissButton = {
            if (showActions) TextButton(onClick = onShare) { Text(stringResource(Res.string.achievement_share)) }
        },
    )
}
