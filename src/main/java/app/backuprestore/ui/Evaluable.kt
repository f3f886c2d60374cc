/*
 * A ViewModel that holds the Google account, the premium state and the backup settings as state
 * flows, and turns backup actions into BackupRepository calls with snackbar messages. Backing up
 * and restoring both start with findBackup, which needs a signed-in account and a reachable Drive.
 * backUp calls onConfirmationRequired when a backup already exists, and confirmBackup then
 * replaces that backup by its id. After each preference write here, after a restore and after a
 * successful backup, reload rebuilds the settings flows from the "backup" preferences. Messages
 * are launched in viewModelScope, so callers return without waiting for them.
 */
package app.backuprestore.ui

import achievement.Achievement
import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.backuprestore.data.BackupRepository
import app.premium.NoteSettings
import backup.BackupProvider
import backupmodel.BackupSettings
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.prirelia.core.domain.enums.AdDensity
import com.prirelia.core.domain.models.CyveNixAdConfiguration
import com.prirelia.core.domain.repository.RemoteConfigOperations
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.jetbrains.compose.resources.getString
import resources.Res
import resources.backup_checking
import resources.backup_done
import resources.backup_failed
import resources.backup_sign_in_first
import resources.no_connection
import resources.restore_done
import resources.restore_failed
import resources.restore_no_backup
import result.BackupResult
import result.RestoreResult

/** The ad density of the remote ad configuration. */
fun CyveNixAdConfiguration.density(): AdDensity = adDensity

/**
 * The backup and restore settings: the Google account, backing up and restoring, automatic backup
 * and its period (kept in the preferences "backup"), and the achievement of the first backup.
 */
class Evaluable(
    context: Context,
    private val backups: BackupRepository,
    premium: NoteSettings,
    private val remoteConfig: RemoteConfigOperations,
) : ViewModel() {
    /**
     * Holds provider, periodIndex, autoBackup and lastBackup; the flows read these only through
     * reload.
     */
    private val preferences = context.getSharedPreferences("backup", Context.MODE_PRIVATE)
    /**
     * A separate preferences file whose "earned" set holds achievement ids as strings.
     */
    private val achievements = context.getSharedPreferences("achievements", Context.MODE_PRIVATE)

    /**
     * Starts from the last signed-in account, so the sign-in state is known before any call.
     */
    private val userProfile = MutableStateFlow(backups.account())
    /**
     * Shared eagerly; the value is null until premium.observe emits.
     */
    private val isPremium = premium.observe().stateIn(viewModelScope, SharingStarted.Eagerly, null)
    /**
     * This and backupProvider are null only until reload runs in init.
     */
    private val backupConfig = MutableStateFlow<BackupSettings?>(null)
    private val backupProvider = MutableStateFlow<BackupProvider?>(null)
    private val periodIndex = MutableStateFlow(0)

    /**
     * Must come after the flows above, which reload writes. connect is launched so that building
     * the ViewModel does not wait for Drive.
     */
    init {
        reload()
        viewModelScope.launch { backups.connect() }
    }

    fun userProfileFlow(): StateFlow<GoogleSignInAccount?> = userProfile

    fun isPremiumFlow(): StateFlow<Boolean?> = isPremium

    fun backupConfigFlow(): StateFlow<BackupSettings?> = backupConfig

    fun backupProviderFlow(): StateFlow<BackupProvider?> = backupProvider

    fun periodIndexFlow(): StateFlow<Int> = periodIndex

    suspend fun getAdConfiguration(): CyveNixAdConfiguration = remoteConfig.adConfiguration()

    /** Earns the protector achievement once a backup exists; true only when it was earned just now. */
    suspend fun earnProtectorAchievement(hasBackup: Boolean): Boolean {
        // orEmpty covers a null set. The returned set is never changed in place; earned + id
        // builds a new set to store.
        val earned = achievements.getStringSet("earned", emptySet()).orEmpty()
        val id = Achievement.PROTECTOR.id.toString()
        // Example: with hasBackup true and earned {}, it stores {id} and returns true; a second
        // call finds id and returns false.
        if (!hasBackup || id in earned) return false
        achievements.edit().putStringSet("earned", earned + id).apply()
        return true
    }

    fun selectProvider(provider: BackupProvider) {
        // The enum name is stored, and reload maps it back to a provider.
        preferences.edit().putString("provider", provider.name).apply()
        reload()
    }

    suspend fun signIn() {
        // A null account here means signed out. An exception from signIn reaches the caller and
        // leaves userProfile unchanged.
        userProfile.value = backups.signIn()
    }

    fun signOut() {
        viewModelScope.launch {
            backups.signOut()
            // Cleared only after signOut returns; if signOut throws, the profile stays.
            userProfile.value = null
        }
    }

    /** Backs up, or asks for confirmation first when a backup is already on Drive. */
    suspend fun backUp(
        provider: BackupProvider?,
        snackbarHostState: SnackbarHostState,
        onProgress: (String) -> Unit,
        onConfirmationRequired: () -> Unit,
    ) {
        // A null result means findBackup already showed why. Example: Drive reports an id, so
        // onConfirmationRequired runs and nothing is uploaded; a null id makes a new backup.
        val existing = findBackup(snackbarHostState, onProgress) ?: return
        if (existing.first != null) onConfirmationRequired() else runBackup(null, snackbarHostState, onProgress)
    }

    /** Backs up, replacing the backup on Drive. */
    suspend fun confirmBackup(provider: BackupProvider?, snackbarHostState: SnackbarHostState, onProgress: (String) -> Unit) {
        // Searches again, and the id found now is the one replaced; a null id makes a new backup.
        val existing = findBackup(snackbarHostState, onProgress) ?: return
        runBackup(existing.first, snackbarHostState, onProgress)
    }

    suspend fun restore(snackbarHostState: SnackbarHostState, onProgress: (String) -> Unit) {
        // When findBackup returns null after showing its own message, or finds no id, the
        // no-backup message is shown as well and restore stops.
        val id = findBackup(snackbarHostState, onProgress)?.first
            ?: return show(snackbarHostState, getString(Res.string.restore_no_backup))
        // A Failure whose error has no message, and Unknown, both fill the failure text with an
        // empty string.
        val message = when (val result = backups.restore(id, onProgress)) {
            is RestoreResult.Success -> getString(Res.string.restore_done)
            is RestoreResult.Failure -> getString(Res.string.restore_failed, result.error.message.orEmpty())
            RestoreResult.Unknown -> getString(Res.string.restore_failed, "")
        }
        // the restored settings include these
        reload()
        show(snackbarHostState, message)
    }

    fun setAutoBackupEnabled(enabled: Boolean) {
        // reload publishes the new flag in backupConfig.
        preferences.edit().putBoolean("autoBackup", enabled).apply()
        reload()
    }

    /** The backup on Drive (its id null when there is none), or null after telling why there is no answer. */
    private suspend fun findBackup(snackbarHostState: SnackbarHostState, onProgress: (String) -> Unit): Triple<String?, String?, Long?>? {
        // Asks BackupRepository.account rather than userProfile, so the check follows the sign-in
        // library's current state.
        if (backups.account() == null) {
            show(snackbarHostState, getString(Res.string.backup_sign_in_first))
            return null
        }
        onProgress(getString(Res.string.backup_checking))
        // Null from BackupRepository.findBackup means Drive couldn't be reached; a triple with a
        // null id means no backup, which callers handle.
        return backups.findBackup() ?: run {
            show(snackbarHostState, getString(Res.string.no_connection))
            null
        }
    }

    private suspend fun runBackup(existingId: String?, snackbarHostState: SnackbarHostState, onProgress: (String) -> Unit) {
        // the upload runs in the caller's scope, so cancelling the caller cancels it
        val result = coroutineScope { backups.backUp(this, existingId, onProgress) }
        // Only Success records lastBackup, using the device clock, and reloads so backupConfig
        // carries it.
        when (result) {
            is BackupResult.Success -> {
                preferences.edit().putLong("lastBackup", System.currentTimeMillis()).apply()
                reload()
                show(snackbarHostState, getString(Res.string.backup_done))
            }
            is BackupResult.Failure -> show(snackbarHostState, getString(Res.string.backup_failed, result.error.message.orEmpty()))
        }
    }

    /** Shows the message without holding up the caller (the progress dialog closes meanwhile). */
    private fun show(snackbarHostState: SnackbarHostState, message: String) {
        // showSnackbar suspends until the snackbar is dismissed, so it runs in its own coroutine.
        viewModelScope.launch { snackbarHostState.showSnackbar(message) }
    }

    private fun reload() {
        // A missing or unknown provider name falls back to GDRIVE.
        val provider = preferences.getString("provider", null)?.let { name -> BackupProvider.entries.firstOrNull { it.name == name } }
            ?: BackupProvider.GDRIVE
        val index = preferences.getInt("periodIndex", 0)
        backupProvider.value = provider
        periodIndex.value = index
        // An index outside PERIODS falls back to daily. Example: index 7 gives PERIODS[0] =
        // 86,400,000 ms, while periodIndex still publishes 7.
        backupConfig.value = BackupSettings(
            provider,
            preferences.getLong("lastBackup", 0L),
            preferences.getBoolean("autoBackup", false),
            PERIODS.getOrElse(index) { PERIODS[0] },
        )
    }

    /**
     * Weekly is 7 × 86,400,000 = 604,800,000 ms.
     */
    private companion object {
        /** The automatic backup intervals (ms) by period index: daily, weekly, biweekly, monthly, yearly. */
        val PERIODS = listOf(1L, 7L, 14L, 30L, 365L).map { it * 24 * 60 * 60 * 1000 }
    }
}
