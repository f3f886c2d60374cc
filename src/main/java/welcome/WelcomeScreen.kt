/*
 * Builds a welcome screen that fades in a title and rating badges and lets the user restore a
 * cloud backup. WelcomeScreen keeps remembered state for the title, fade alpha, offset,
 * restore-dialog flag and restoring flag, and picks a content width from the window size. It
 * passes a WelcomeUiState snapshot and WelcomeActions callbacks to WelcomeScreenContent. A restore
 * runs through startRestore on the screen's coroutine scope, which toggles the restoring flag
 * around each step and reports the outcome by snackbar before calling onDone. The small read,
 * write and set helpers only get or set a MutableState value.
 */
package welcome

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import cloud.CloudProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.getString
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import platform.Platform
import platform.PlatformProvider
import rating.RatingBarX
import resources.ToolbarIconsHolder
import resources.appTitle
import resources.errorMessage
import resources.leftHalf
import resources.missingBackupMessage
import resources.noAccountMessage
import resources.ratingCount
import resources.ratingDescription
import resources.restoring
import resources.rightHalf
import resources.successMessage
import resources.unknownMessage
import result.RestoreResult
import storage.CloudStorageFactory
import theme.SereneDepthTheme

/**
 * Reading state.value during composition registers a read, so WelcomeScreen recomposes whenever
 * any of these states changes.
 */
fun readString(state: MutableState<String>): String = state.value

fun readAlpha(state: MutableState<Float>): Float = state.value

fun writeAlpha(state: MutableState<Float>, value: Float) {
    state.value = value
}

fun readOffset(state: MutableState<Float>): Float = state.value

fun writeOffset(state: MutableState<Float>, value: Float) {
    state.value = value
}

/**
 * The view model's restore state is reset before onDone runs, so it is already cleared when the
 * caller reacts to onDone.
 */
fun dismissAndRun(viewModel: NoteEditorViewModel, onDone: () -> Unit) {
    viewModel.resetRestoreState()
    onDone()
}

/**
 * Goes through writeFlag; the same flag is read back by readFlag into showRestoreDialog.
 */
fun showRestoreDialog(state: MutableState<Boolean>) {
    writeFlag(state, true)
}

fun hideRestoreDialog(state: MutableState<Boolean>) {
    writeFlag(state, false)
}

/**
 * Each early exit clears restoring and shows a snackbar but returns without calling
 * onRestoreFinished or onDone, so the screen stays open. Only a restore that returns a result
 * reaches those two calls. When snackbarHostState is null, every message is skipped and the flow
 * continues at once.
 */
fun startRestore(
    scope: CoroutineScope,
    restoreDialogShown: MutableState<Boolean>,
    viewModel: NoteEditorViewModel,
    snackbarHostState: SnackbarHostState?,
    onDone: () -> Unit,
    restoring: MutableState<Boolean>,
    provider: CloudProvider
) {
    // The dialog flag is cleared synchronously, before the coroutine starts, so the picker
    // disappears on the same frame as the tap.
    restoreDialogShown.value = false
    scope.launch {
        viewModel.beginRestore()
        // Only Google Drive needs an account; restoring is raised after prepareDrive, so the
        // progress state covers the account lookup.
        if (provider == CloudProvider.GDRIVE) {
            viewModel.prepareDrive()
            restoring.value = true
            val account = viewModel.findAccount()
            if (account == null) {
                restoring.value = false
                snackbarHostState?.showSnackbar(
                    getString(ToolbarIconsHolder.Strings.noAccountMessage)
                )
                return@launch
            }
            // A fresh GDRIVE storage is created from the factory here, separate from the view
            // model's own calls.
            val fileService = CloudStorageFactory.create(CloudProvider.GDRIVE)
            fileService.refreshDriveAccount()
        } else {
            restoring.value = true
        }

        // Both branches meet here with restoring already true; a null id means no backup was found
        // for this provider.
        val backupId = viewModel.findBackupId(provider)
        if (backupId == null) {
            restoring.value = false
            snackbarHostState?.showSnackbar(getString(ToolbarIconsHolder.Strings.missingBackupMessage))
            return@launch
        }

        val result = viewModel.restoreBackup(backupId, provider)
        // Cleared before the snackbar because showSnackbar suspends until the snackbar is
        // dismissed; without this the progress state would stay visible behind the message.
        restoring.value = false

        // The when covers Success, Failure and Unknown with no else branch. Unknown is matched by
        // equality rather than with is.
        val message = when (result) {
            is RestoreResult.Success -> getString(ToolbarIconsHolder.Strings.successMessage)
            is RestoreResult.Failure -> getString(ToolbarIconsHolder.Strings.errorMessage)
            RestoreResult.Unknown -> getString(ToolbarIconsHolder.Strings.unknownMessage)
        }
        snackbarHostState?.showSnackbar(message)

        // Runs only after the result snackbar is dismissed, or at once if there is no host.
        viewModel.onRestoreFinished()
        onDone()
    }
}

fun writeText(state: MutableState<String>, value: String) {
    state.value = value
}

fun readFlag(state: MutableState<Boolean>): Boolean = state.value

fun writeFlag(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun readVisible(state: MutableState<Boolean>): Boolean = state.value

fun writeVisible(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

/**
 * The set helpers only forward to the matching write helper, so both names change the same state.
 */
fun setAlpha(state: MutableState<Float>, value: Float) {
    writeAlpha(state, value)
}

fun setOffset(state: MutableState<Float>, value: Float) {
    writeOffset(state, value)
}

fun setTitle(state: MutableState<String>, value: String) {
    writeText(state, value)
}

fun setVisible(state: MutableState<Boolean>, value: Boolean) {
    writeVisible(state, value)
}

/**
 * Used by accessibilityLabel to give a node a spoken label from a string resource.
 */
fun describeContent(label: String, receiver: SemanticsPropertyReceiver) {
    receiver.contentDescription = label
}

/**
 * Marks the node as a heading so screen readers can jump to it, and gives it the label to
 * announce.
 */
fun applyHeadingSemantics(label: String, receiver: SemanticsPropertyReceiver) {
    receiver.heading()
    receiver.contentDescription = label
}

/**
 * An assertive live region makes accessibility services announce the label as soon as the node
 * appears, interrupting current speech.
 */
fun applyLiveRegion(label: String, receiver: SemanticsPropertyReceiver) {
    receiver.liveRegion = LiveRegionMode.Assertive
    receiver.contentDescription = label
}

/**
 * The row fills 75% of the width and fades with laurelAlpha. The laurel icons have a null
 * description, so only the row's heading label and the texts are exposed. mergeDescendants is
 * false, so the two texts stay separate accessibility nodes.
 */
@Composable
fun RatingLaurel(laurelAlpha: Float) {
    val ratingLabel = stringResource(ToolbarIconsHolder.Strings.ratingDescription)
    val icons = ToolbarIconsHolder.Icons
    val halfRightLaurel = painterResource(
        icons.rightHalf
    )
    val halfLeftLaurel = painterResource(
        icons.leftHalf
    )
    Row(
        modifier = Modifier
            .fillMaxWidth(0.75f)
            .alpha(laurelAlpha)
            .semantics(mergeDescendants = false) { applyHeadingSemantics(ratingLabel, this) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = halfLeftLaurel,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = MaterialTheme.colorScheme.onSurface
        )
        // weight(1f) gives the column all the width left between the two icons, which centres the
        // texts between the laurel halves.
        Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
            Text("4.8", color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.titleLarge)
            Text(
                ratingLabel,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.bodyLarge
            )
        }
        Icon(
            painter = halfRightLaurel,
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = MaterialTheme.colorScheme.onSurface
        )
    }
}

/**
 * onDismissRequest does nothing and there are no buttons, so back presses and outside taps cannot
 * close it. It disappears only when the caller stops composing it.
 */
@Composable
fun RestoreProgressDialog() {
    val message = stringResource(ToolbarIconsHolder.Strings.restoring)
    AlertDialog(
        onDismissRequest = {},
        confirmButton = {},
        text = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = false) { applyLiveRegion(message, this) },
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                CircularProgressIndicator()
                Spacer(modifier = Modifier.width(16.dp))
                Text(text = message)
            }
        }
    )
}

/**
 * composed is needed because stringResource is composable and a plain Modifier extension is not.
 * args are passed on as format arguments, so a resource with placeholders needs matching values.
 */
fun Modifier.accessibilityLabel(resource: StringResource, vararg args: Any): Modifier = composed {
    val label = stringResource(resource, *args)
    semantics(mergeDescendants = false) { describeContent(label, this) }
}

/**
 * The top row fades with titleAlpha. mergeDescendants is true, so the icons, count text and rating
 * bar are read as one heading node.
 */
@Composable
fun TopBadges(
    titleAlpha: Float,
    laurelAlpha: Float
) {
    // The rating-count resource is formatted with the fixed count 5.
    val ratingCountLabel = stringResource(ToolbarIconsHolder.Strings.ratingCount, 5)
    val icons = ToolbarIconsHolder.Icons
    Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        Row(
            modifier = Modifier
                .fillMaxWidth(0.75f)
                .alpha(titleAlpha)
                .semantics(mergeDescendants = true) { applyHeadingSemantics(ratingCountLabel, this) },
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Icon(
                painter = painterResource(icons.leftHalf),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onSurface
            )
            Column(modifier = Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Text(
                    text = ratingCountLabel,
                    color = MaterialTheme.colorScheme.onSurface,
                    style = MaterialTheme.typography.titleLarge,
                    maxLines = 1
                )
                RatingBarX()
            }
            Icon(
                painter = painterResource(icons.rightHalf),
                contentDescription = "",
                tint = MaterialTheme.colorScheme.onSurface
            )
        }
        // The extra laurel row with the 4.8 rating is shown only on Android and fades separately
        // with laurelAlpha.
        if (PlatformProvider.platform() == Platform.ANDROID) {
            RatingLaurel(laurelAlpha)
        }
    }
}

@Composable
fun WelcomeScreen(
    viewModel: NoteEditorViewModel = koinViewModel(),
    onDone: () -> Unit = {},
    snackbarHostState: SnackbarHostState? = null
) {
    SereneDepthTheme {
        BoxWithConstraints(modifier = Modifier.fillMaxSize()) {
            // The title starts with a fixed string and is replaced by the localized appTitle once
            // the launched effect loads it.
            val title = remember { mutableStateOf("Cyvenix") }
            val restoreDialogShown = remember { mutableStateOf(false) }

            val alpha = remember { mutableStateOf(0f) }
            val offsetUp = remember { mutableStateOf(0f) }
            // With Unit as its key, the effect runs once each time the screen enters composition.
            // Alpha goes to 1 right away and the offset goes to 1 after 500 ms, so the two changes
            // reach the content in two steps.
            LaunchedEffect(Unit) {
                setTitle(title, getString(ToolbarIconsHolder.Strings.appTitle))
                setAlpha(alpha, 1f)
                delay(500)
                setOffset(offsetUp, 1f)
            }

            // This scope is cancelled when the screen leaves composition, and a restore launched
            // on it is cancelled with it.
            val scope = rememberCoroutineScope()
            val restoring = remember { mutableStateOf(false) }

            // Content width depends on orientation and on the available width range
            val isLandscape = maxWidth > maxHeight
            val isWide = maxWidth >= 840.dp
            // Medium runs up to wide, so a width between 839 and 840 dp is medium.
            val isMedium = maxWidth >= 600.dp && maxWidth < 840.dp
            // For example, a 900×500 dp window is landscape and wide, giving 560 dp. A 700×1000 dp
            // window is portrait and medium, also 560 dp. A 400 dp-wide window matches no case and
            // gets Dp.Unspecified.
            val contentMaxWidth = when {
                isLandscape && isWide -> 560.dp
                isLandscape && isMedium -> 420.dp
                !isLandscape && isWide -> 720.dp
                !isLandscape && isMedium -> 560.dp
                else -> Dp.Unspecified
            }

            // The snapshot is rebuilt on every recomposition from the state reads above. Stars and
            // rating are fixed, and visible carries the restoring flag.
            WelcomeScreenContent(
                uiState = WelcomeUiState(
                    title = readString(title),
                    stars = 5,
                    rating = "4.8",
                    isAndroid = PlatformProvider.platform() == Platform.ANDROID,
                    isLandscape = isLandscape,
                    isWide = isWide,
                    isMedium = isMedium,
                    contentWidth = contentMaxWidth,
                    alpha = readAlpha(alpha),
                    offset = readOffset(offsetUp),
                    showRestoreDialog = readFlag(restoreDialogShown),
                    visible = readVisible(restoring)
                ),
                actions = WelcomeActions(
                    onDismiss = { dismissAndRun(viewModel, onDone) },
                    onShowRestore = { showRestoreDialog(restoreDialogShown) },
                    onHideRestore = { hideRestoreDialog(restoreDialogShown) },
                    onRestore = { provider ->
                        startRestore(
                            scope = scope,
                            restoreDialogShown = restoreDialogShown,
                            viewModel = viewModel,
                            snackbarHostState = snackbarHostState,
                            onDone = onDone,
                            restoring = restoring,
                            provider = provider
                        )
                    }
                )
            )
        }
    }

}

/**
 * The preview uses all defaults, so the view model comes from koinViewModel and, with a null
 * snackbar host, restore messages are skipped.
 */
@Preview
@Composable
fun WelcomeScreenPreview() {
    WelcomeScreen()
}
