package welcome

import androidx.lifecycle.ViewModel
import cloud.CloudProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import restore.RestoreResult
import storage.CloudStorageFactory

/** The Welcome screen's restore from a cloud backup. */
class NoteEditorViewModel : ViewModel() {
    private val restoring = MutableStateFlow(false)

    /** True from beginRestore until the restore finished or was reset. */
    val isRestoring: StateFlow<Boolean> = restoring

    fun resetRestoreState() {
        restoring.value = false
    }

    fun beginRestore() {
        restoring.value = true
    }

    suspend fun prepareDrive() = CloudStorageFactory.create(CloudProvider.GDRIVE).prepare()

    suspend fun findAccount(): Any? = CloudStorageFactory.create(CloudProvider.GDRIVE).account()

    suspend fun findBackupId(provider: CloudProvider): String? = CloudStorageFactory.create(provider).findBackupId()

    suspend fun restoreBackup(id: String, provider: CloudProvider): RestoreResult =
        CloudStorageFactory.create(provider).restore(id)

    fun onRestoreFinished() {
        restoring.value = false
    }
}
