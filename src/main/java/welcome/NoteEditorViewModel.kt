package welcome

import androidx.lifecycle.ViewModel
import app.backuprestore.data.BackupRepository
import cloud.CloudProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import result.RestoreResult

/** The Welcome screen's restore from a cloud backup: the same restore as the backup screen's. */
class NoteEditorViewModel(private val backups: BackupRepository) : ViewModel() {
    private val restoring = MutableStateFlow(false)

    /** True from beginRestore until the restore finished or was reset. */
    val isRestoring: StateFlow<Boolean> = restoring

    /**
     * This flag is separate from WelcomeScreen's own restoring state, which is what drives the
     * progress dialog.
     */
    fun resetRestoreState() {
        restoring.value = false
    }

    fun beginRestore() {
        restoring.value = true
    }

    /** Signs the Google account in for Drive (a fresh install has none yet). */
    suspend fun prepareDrive() {
        backups.signIn()
    }

    /**
     * A null result means there is no account, and startRestore stops there.
     */
    suspend fun findAccount(): Any? = backups.account()

    /**
     * This returns only the first of the pair, the id, or null when no backup is found.
     */
    suspend fun findBackupId(provider: CloudProvider): String? = backups.findBackup()?.first

    suspend fun restoreBackup(id: String, provider: CloudProvider): RestoreResult = backups.restore(id) {}

    fun onRestoreFinished() {
        restoring.value = false
    }
}
