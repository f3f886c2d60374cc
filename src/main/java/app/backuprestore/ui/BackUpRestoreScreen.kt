/*
 * Renders the backup and restore settings screen and routes backup, restore, sign-in and
 * auto-backup actions to the injected view model. BackUpRestoreScreen collects the view model's
 * profile, premium, backup-settings, provider and period flows and keeps dialog and job state in
 * remembered variables. It passes plain values and callbacks down to BackUpRestoreScreenContent,
 * which only renders and forwards clicks. Backup and restore run as coroutines in the composition
 * scope; the one tracked in jobBackup and its progress text feed a progress dialog. A backup can
 * open a confirmation dialog whose confirm button continues through confirmBackup.
 */
package app.backuprestore.ui

import achievement.Achievement
import app.session.AppDependencies
import ads.NativeSmallAd
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.SegmentedButton
import androidx.compose.material3.SegmentedButtonDefaults
import androidx.compose.material3.SingleChoiceSegmentedButtonRow
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import backup.BackupProvider
import backupmodel.BackupSettings
import com.prirelia.core.domain.enums.AdDensity
import components.BackUpRestoreProgressDialog
import components.DayNoteSignInView
import components.PremiumDialog
import dateformat.formatDate
import dateformat.toDateTime
import gamification.GamificationDialog
import gamificationmodel.AchievementDialogState
import resources.Res
import resources.auto_backup
import resources.back_up_now
import resources.backup_frequency
import resources.backup_period_biweekly
import resources.backup_period_daily
import resources.backup_period_monthly
import resources.backup_period_weekly
import resources.backup_period_yearly
import resources.cancel
import resources.confirm
import resources.confirm_dialog_message
import resources.confirm_dialog_title
import resources.google_drive
import resources.ic_auto_backup
import resources.ic_backup
import resources.ic_backup_period
import resources.ic_google
import resources.ic_google_drive
import resources.ic_restore
import resources.last_backup_date
import resources.ok
import resources.premium_banner
import resources.premium_dialog_title
import resources.restore_backup
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import adstate.NativeAdState
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import org.koin.compose.viewmodel.koinViewModel
import platform.Platform
import platform.PlatformProvider
import preference.PreferenceGroup
import preference.PreferenceItem
import theme.LemonMeringue
import kotlin.time.Clock
import kotlin.time.ExperimentalTime

/**
 * Owns all mutable screen state and the coroutine scope, so new state or side effects belong here
 * rather than in the content composable, which is kept free of state for previews.
 */
@Composable
fun BackUpRestoreScreen(
    settingsViewModel: Evaluable = koinViewModel(),
    navigatePremium: () -> Unit,
    onNavigateAchievements: () -> Unit,
    snackbarHostState: SnackbarHostState
) {
    // remember keeps the same session object across recompositions, so the stop calls in the
    // effects below act on the same session whose state is collected on the next line.
    val session = remember { AppDependencies.instance.session }

    // Passed unchanged to the content as adState; a native ad is drawn from it only for
    // non-premium users and only when it is non-null.
    val nativeAdState by session.state.collectAsState()
    var highAdDensity by remember { mutableStateOf(false) }
    var showBackupProgress by remember { mutableStateOf(false) }
    // Holds the coroutine of the current backup or restore so a new click can cancel it and the
    // progress dialog can be given it; it returns to null when that work finishes or the dialog is
    // dismissed.
    var jobBackup by remember { mutableStateOf<Job?>(null) }
    var showPremiumDialog by remember { mutableStateOf(false) }
    // Written by the onProgress callbacks of backup, restore and confirmBackup and never cleared
    // between runs, so a new run shows the previous text until its first update arrives.
    var progressText by remember { mutableStateOf("") }
    var showAlertDialog by remember { mutableStateOf(false) }
    var showConfirmDialog by remember { mutableStateOf(false) }
    var alertTitle by remember { mutableStateOf("") }
    var alertMessage by remember { mutableStateOf("") }
    // Each collected value is re-read on recomposition; a non-null userProfile is what counts as
    // signed in, and a null isPremium is treated as not premium by the toggle handler and the
    // content.
    val userProfile by settingsViewModel.userProfileFlow().collectAsState()
    val isPremium by settingsViewModel.isPremiumFlow().collectAsState()
    val backupSettings by settingsViewModel.backupConfigFlow().collectAsState()
    val backupProvider by settingsViewModel.backupProviderFlow().collectAsState()
    val periodIndex by settingsViewModel.periodIndexFlow().collectAsState()

    var showGamificationDialog by remember { mutableStateOf(false) }

    val scope = rememberCoroutineScope()
    val providers = BackupProvider.entries

    // Flags dense ad placement for users without premium
    LaunchedEffect(Unit) {
        // Keyed on Unit, so this runs once and uses isPremium as it is at first composition; if
        // that value is still null, the check fails and highAdDensity stays false.
        val density = settingsViewModel.getAdConfiguration().density()
        if (density != AdDensity.LOW && density != AdDensity.NO && isPremium == false) {
            highAdDensity = true
        }
    }

    LaunchedEffect(backupSettings) {
        // Fires whenever backupSettings changes, but only when lastBackup() is non-null and positive.
        // In that branch the argument passed to earnProtectorAchievement is always true, and its
        // result decides whether the achievement dialog opens.
        if (backupSettings?.lastBackup() != null && backupSettings?.lastBackup()!! > 0L) {
            showGamificationDialog = settingsViewModel.earnProtectorAchievement(backupSettings?.lastBackup()!! > 0L)
        }
    }

    // Also keyed on Unit, so isPremium is checked only once; a false value that arrives after
    // first composition does not run this again.
    LaunchedEffect(Unit) {
        if (isPremium == false) session.stop()
    }

    // onDispose runs when the screen leaves composition, so the session is stopped then whatever
    // the premium status is.
    DisposableEffect(Unit) { onDispose { session.stop() } }

    Surface {
        Column {
            // The provider picker is drawn only on iOS; on every other platform the selected
            // provider is whatever the view model's flow holds.
            if (PlatformProvider.platform() == Platform.IOS) {
                SingleChoiceSegmentedButtonRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(16.dp)
                ) {
                    // itemShape receives the position and the total count so each button gets the
                    // shape for its place in the row; for example, with two entries, index 0 is
                    // the start end and index 1 the finishing end.
                    providers.forEachIndexed { index, provider ->
                        SegmentedButton(
                            shape = SegmentedButtonDefaults.itemShape(index, providers.size),
                            selected = provider == backupProvider,
                            onClick = { settingsViewModel.selectProvider(provider) }
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Image(painterResource(provider.icon), "", Modifier.size(16.dp))
                                Spacer(Modifier.width(16.dp))
                                Text(stringResource(provider.title))
                            }
                        }
                    }
                }
            }

            BackUpRestoreScreenContent(
                onSignInClick = {
                    print("On Sign In Click")
                    scope.launch { settingsViewModel.signIn() }
                },
                onSignOutClick = {
                    print("On Sign Out Click")
                    settingsViewModel.signOut()
                },
                onBackupClick = {
                    jobBackup?.cancel()
                    jobBackup = scope.launch {
                        showBackupProgress = true
                        // backupProvider is the value captured when the coroutine starts;
                        // onConfirmationRequired only opens the confirm dialog, whose confirm
                        // button later calls confirmBackup with the provider current at that time.
                        settingsViewModel.backUp(
                            provider = backupProvider,
                            snackbarHostState = snackbarHostState,
                            onProgress = { progressText = it },
                            onConfirmationRequired = { showConfirmDialog = true }
                        )
                        // These two lines run only after backUp has returned, so the progress
                        // dialog stays up for the whole call.
                        showBackupProgress = false
                        jobBackup = null
                    }
                },
                onRestoreClick = {
                    jobBackup?.cancel()
                    jobBackup = scope.launch {
                        showBackupProgress = true
                        // Restore is given no provider here; its progress goes to the same shared
                        // progressText as backup.
                        settingsViewModel.restore(snackbarHostState) { progressText = it }
                        showBackupProgress = false
                        jobBackup = null
                    }
                },
                onAutoBackupToggle = { newValue ->
                    if (isPremium != true && newValue) {
                        showPremiumDialog = true
                    } else
                        settingsViewModel.setAutoBackupEnabled(newValue)
                },
                onBackupPeriodClick = { },
                isSignedIn = userProfile != null,
                userEmail = userProfile?.email,
                isPremium = isPremium ?: false,
                backupSettings = backupSettings,
                periodIndex = periodIndex,
                adState = nativeAdState
            )

            if (showBackupProgress) {
                // The dialog gets the current job and latest text; its dismiss lambda hides the
                // dialog and drops the job reference but does not call cancel itself.
                BackUpRestoreProgressDialog(jobBackup, progressText) {
                    showBackupProgress = false
                    jobBackup = null
                }
            }

            if (showAlertDialog) {
                AlertDialog(
                    onDismissRequest = { showAlertDialog = false },
                    confirmButton = {
                        TextButton(onClick = { showAlertDialog = false }) {
                            Text(stringResource(Res.string.ok))
                        }
                    },
                    title = { Text(alertTitle) },
                    text = { Text(alertMessage) }
                )
            }

            if (showPremiumDialog) {
                PremiumDialog(
                    { showPremiumDialog = false },
                    stringResource(Res.string.premium_dialog_title),
                    painterResource(Res.drawable.premium_banner),
                    onPremiumClick = {
                        showPremiumDialog = false
                        navigatePremium()
                    }
                )
            }

            // The dialog always shows the PROTECTOR achievement, matching the only place that sets
            // this flag, the effect keyed on backupSettings.
            if (showGamificationDialog) {
                GamificationDialog(
                    achievement = AchievementDialogState(Achievement.PROTECTOR.id, true, false),
                    showActions = true,
                    onDismiss = { showGamificationDialog = false },
                    onShare = { showGamificationDialog = false },
                    onNavigate = {
                        showGamificationDialog = false
                        onNavigateAchievements()
                    }
                )
            }

            // Opened through the onConfirmationRequired callback passed to backUp.
            if (showConfirmDialog) {
                AlertDialog(
                    onDismissRequest = { showConfirmDialog = false },
                    confirmButton = {
                        TextButton(onClick = {
                            showConfirmDialog = false
                            scope.launch {
                                showBackupProgress = true
                                settingsViewModel.confirmBackup(backupProvider, snackbarHostState) {
                                    progressText = it
                                }
                                showBackupProgress = false
                            }
                        }) {
                            Text(stringResource(Res.string.confirm))
                        }
                    },
                    dismissButton = {
                        TextButton(onClick = { showConfirmDialog = false }) {
                            Text(stringResource(Res.string.cancel))
                        }
                    },
                    title = { Text(stringResource(Res.string.confirm_dialog_title)) },
                    text = { Text(stringResource(Res.string.confirm_dialog_message)) }
                )
            }
        }
    }
}

/**
 * Everything shown comes from parameters, so previews can drive it with sample values. Sign-in
 * only matters when the saved provider is GDRIVE: then the sign-in view is drawn and the rows
 * depend on isSignedIn; for any other provider, or null settings, the backup and auto-backup rows
 * stay enabled.
 */
@Composable
fun BackUpRestoreScreenContent(
    onSignInClick: () -> Unit,
    onSignOutClick: () -> Unit,
    onBackupClick: () -> Unit,
    onRestoreClick: () -> Unit,
    onAutoBackupToggle: (Boolean) -> Unit,
    onBackupPeriodClick: () -> Unit,
    isSignedIn: Boolean,
    userEmail: String?,
    isPremium: Boolean,
    backupSettings: BackupSettings?,
    periodIndex: Int = 0,
    adState: NativeAdState?
) {
    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        if (backupSettings?.provider() == BackupProvider.GDRIVE) {
            DayNoteSignInView(
                Modifier.fillMaxWidth(),
                stringResource(Res.string.google_drive),
                userEmail,
                painterResource(Res.drawable.ic_google_drive),
                painterResource(Res.drawable.ic_google),
                isSignedIn,
                onSignInClick,
                onSignOutClick
            )
        }
        // Rows are built in display order (back up now, auto backup, optional frequency, restore)
        // and PreferenceGroup renders them as one group.
        val items = buildList {
            add(
                PreferenceItem(
                    painterResource(Res.drawable.ic_backup),
                    stringResource(Res.string.back_up_now),
                    backupSettings?.lastBackup()?.let { lastBackup ->
                        if (lastBackup == 0L) null
                        else stringResource(Res.string.last_backup_date, formatDate(toDateTime(lastBackup)))
                    },
                    enabled = if (backupSettings?.provider() == BackupProvider.GDRIVE) isSignedIn else true,
                    onClick = onBackupClick
                )
            )
            add(
                PreferenceItem(
                    painterResource(Res.drawable.ic_auto_backup),
                    stringResource(Res.string.auto_backup),
                    hasSwitch = true,
                    checked = backupSettings != null && backupSettings.enabled(),
                    enabled = if (backupSettings?.provider() == BackupProvider.GDRIVE) isSignedIn else true,
                    onCheckedChange = { onAutoBackupToggle(it) },
                    onClick = { backupSettings?.let { onAutoBackupToggle(!it.enabled()) } }
                )
            )
            // The frequency row appears only when auto backup is on, the user is premium and the
            // platform is Android; in that branch backupSettings is smart-cast to non-null.
            if (backupSettings != null && backupSettings.enabled() && isPremium &&
                PlatformProvider.platform() == Platform.ANDROID
            ) {
                // Maps the stored index to a label, falling back to daily; for example, 2 gives
                // the biweekly text, while 7 or -1 gives daily.
                val periodText = when (periodIndex) {
                    0 -> Res.string.backup_period_daily
                    1 -> Res.string.backup_period_weekly
                    2 -> Res.string.backup_period_biweekly
                    3 -> Res.string.backup_period_monthly
                    4 -> Res.string.backup_period_yearly
                    else -> Res.string.backup_period_daily
                }
                add(
                    PreferenceItem(
                        painterResource(Res.drawable.ic_backup_period),
                        stringResource(Res.string.backup_frequency),
                        stringResource(periodText),
                        enabled = (if (backupSettings.provider() == BackupProvider.GDRIVE) isSignedIn else true) &&
                            backupSettings.enabled(),
                        onClick = onBackupPeriodClick
                    )
                )
            }
            add(
                PreferenceItem(
                    painterResource(Res.drawable.ic_restore),
                    stringResource(Res.string.restore_backup),
                    enabled = if (backupSettings?.provider() == BackupProvider.GDRIVE) {
                        isSignedIn
                    } else {
                        backupSettings != null && backupSettings.lastBackup() > 0L
                    },
                    onClick = onRestoreClick
                )
            )
        }
        PreferenceGroup(items = items)
        // Premium users never see the ad, and a null adState draws nothing for anyone.
        if (isPremium.not()) {
            adState?.let { NativeSmallAd(it) }
        }
    }
}

/**
 * The four previews share one host and differ only in canvas size; the tablet portrait passes
 * GDRIVE explicitly, the same value the host uses by default.
 */
@Preview(
    name = "Phone • Portrait",
    showBackground = true,
    widthDp = 360,
    heightDp = 640
)
@Composable
fun Preview_Backup_Phone_Portrait() {
    PreviewHost_BackupContent()
}

@Preview(
    name = "Phone • Landscape",
    showBackground = true,
    widthDp = 640,
    heightDp = 360
)
@Composable
fun Preview_Backup_Phone_Landscape() {
    PreviewHost_BackupContent()
}

@Preview(
    name = "Tablet • Portrait (800×1280)",
    showBackground = true,
    widthDp = 800,
    heightDp = 1280
)
@Composable
fun Preview_Backup_Tablet_Portrait() {
    PreviewHost_BackupContent(provider = BackupProvider.GDRIVE)
}

@Preview(
    name = "Tablet • Landscape (1280×800)",
    showBackground = true,
    widthDp = 1280,
    heightDp = 800
)
@Composable
fun Preview_Backup_Tablet_Landscape() {
    PreviewHost_BackupContent()
}

/**
 * Defaults describe a signed-in premium user with auto backup on and a backup made now, so the
 * last-backup subtitle is shown; periodIndex 2 selects the biweekly text when the frequency row is
 * visible, which needs the platform to report Android. adState is null, so no ad appears.
 */
@OptIn(ExperimentalTime::class)
@Composable
private fun PreviewHost_BackupContent(
    provider: BackupProvider? = BackupProvider.GDRIVE,
    isSignedIn: Boolean = true,
    isPremium: Boolean = true,
    lastBackup: Long = Clock.System.now().toEpochMilliseconds(),
    autoBackupEnabled: Boolean = true,
    periodIndex: Int = 2
) {
    val preview = BackupSettings(provider, lastBackup, autoBackupEnabled, 1000L)
    LemonMeringue {
        Surface {
            BackUpRestoreScreenContent(
                onSignInClick = { },
                onSignOutClick = { },
                onBackupClick = { },
                onRestoreClick = { },
                onAutoBackupToggle = {},
                onBackupPeriodClick = { },
                isSignedIn = isSignedIn,
                userEmail = "user@example.com",
                isPremium = isPremium,
                backupSettings = preview,
                periodIndex = periodIndex,
                adState = null
            )
        }
    }
}
