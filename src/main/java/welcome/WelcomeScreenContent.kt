/*
 * Lays out the Welcome screen from a state object and a set of callbacks. WelcomeScreenContent
 * only reads WelcomeUiState and calls WelcomeActions, and holds no state of its own. The header
 * and buttons sit side by side in landscape and are stacked otherwise, inside one modifier chain
 * that caps the width and applies the fade and the slide. showRestoreDialog opens a provider
 * chooser whose choices go to onRestore, and visible shows the restore progress dialog; the caller
 * decides both.
 */
package welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cloud.CloudProvider
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.ToolbarIconsHolder
import resources.ratingCount
import resources.welcome_google_drive
import resources.welcome_restore
import resources.welcome_restore_from
import resources.welcome_start
import resources.welcome_subtitle
import resources.onboarding_cancel

/** What the Welcome screen shows. */
data class WelcomeUiState(
    val title: String,
    val stars: Int,
    val rating: String,
    val isAndroid: Boolean,
    val isLandscape: Boolean,
    val isWide: Boolean,
    val isMedium: Boolean,
    val contentWidth: Dp,
    val alpha: Float,
    val offset: Float,
    val showRestoreDialog: Boolean,
    val visible: Boolean,
)

/** What the Welcome screen's buttons do. */
data class WelcomeActions(
    val onDismiss: () -> Unit,
    val onShowRestore: () -> Unit,
    val onHideRestore: () -> Unit,
    val onRestore: (CloudProvider) -> Unit,
)

/**
 * The title, the rating badges and the two ways on: start, or restore a backup (a provider
 * chooser, then the progress dialog while restoring). The content fades in (alpha) and moves up
 * into place (offset 0 to 1); it is capped at contentWidth on medium and wide windows.
 */
@Composable
fun WelcomeScreenContent(uiState: WelcomeUiState, actions: WelcomeActions) {
    Surface(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // widthIn comes before fillMaxWidth, so the content fills the window up to
            // contentWidth and no wider, with the 24dp padding inside that. The slide places the
            // content 24 * (1 - offset) dp below its spot: offset 0 gives 24dp, 0.5 gives 12dp and
            // 1 gives 0.
            val moved = Modifier
                .widthIn(max = uiState.contentWidth)
                .fillMaxWidth()
                .padding(24.dp)
                .alpha(uiState.alpha)
                .offset(y = (24 * (1 - uiState.offset)).dp)
            // In landscape, two equal-weight columns put the header on the left and the buttons on
            // the right.
            if (uiState.isLandscape) {
                Row(moved, horizontalArrangement = Arrangement.spacedBy(24.dp), verticalAlignment = Alignment.CenterVertically) {
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) { WelcomeHeader(uiState) }
                    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) { WelcomeButtons(actions) }
                }
            } else {
                // Otherwise the header sits above the buttons, with a 24dp gap between the
                // children.
                Column(moved, horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.spacedBy(24.dp)) {
                    WelcomeHeader(uiState)
                    WelcomeButtons(actions)
                }
            }
        }
    }
    /**
     * The dialog is declared outside the Surface, so it shows over the content. Dismissing it, or
     * pressing cancel, calls onHideRestore.
     */
    if (uiState.showRestoreDialog) {
        AlertDialog(
            onDismissRequest = actions.onHideRestore,
            title = { Text(stringResource(Res.string.welcome_restore_from)) },
            text = {
                Column {
                    // There is one button for each CloudProvider entry. Choosing one calls
                    // onRestore with that provider; this code does not close the dialog itself.
                    for (provider in CloudProvider.entries) {
                        TextButton(onClick = { actions.onRestore(provider) }) {
                            Text(stringResource(Res.string.welcome_google_drive))
                        }
                    }
                }
            },
            confirmButton = {},
            dismissButton = { TextButton(onClick = actions.onHideRestore) { Text(stringResource(Res.string.onboarding_cancel)) } },
        )
    }
    /**
     * This depends only on visible, independent of showRestoreDialog, so both dialogs can show at
     * the same time.
     */
    if (uiState.visible) {
        RestoreProgressDialog()
    }
}

/**
 * Its texts and badges are emitted straight into the caller's Row column or Column, which centres
 * and spaces them.
 */
@Composable
private fun WelcomeHeader(uiState: WelcomeUiState) {
    Text(uiState.title, style = MaterialTheme.typography.headlineLarge, textAlign = TextAlign.Center)
    Text(
        stringResource(Res.string.welcome_subtitle),
        style = MaterialTheme.typography.bodyLarge,
        textAlign = TextAlign.Center,
        modifier = Modifier.padding(bottom = 16.dp),
    )
    // The badges get an accessibility label built from ratingCount and the star count.
    Box(Modifier.accessibilityLabel(ToolbarIconsHolder.Strings.ratingCount, uiState.stars)) {
        // titleAlpha follows the fade. laurelAlpha follows offset on Android and is 0 on other
        // platforms.
        TopBadges(titleAlpha = uiState.alpha, laurelAlpha = if (uiState.isAndroid) uiState.offset else 0f)
    }
}

/**
 * Both buttons are emitted into the caller's column and fill its width. Start is the filled
 * primary button and restore is a text button.
 */
@Composable
private fun WelcomeButtons(actions: WelcomeActions) {
    Button(onClick = actions.onDismiss, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.welcome_start)) }
    TextButton(onClick = actions.onShowRestore, modifier = Modifier.fillMaxWidth()) { Text(stringResource(Res.string.welcome_restore)) }
}
