package storage

import app.drive.DriveBackupManager
import cloud.CloudProvider

/** The cloud storage of a provider. */
object CloudStorageFactory {
    /**
     * The when is an expression with no else, so a new CloudProvider fails to compile until it is
     * handled here.
     */
    fun create(provider: CloudProvider): CloudStorage = when (provider) {
        CloudProvider.GDRIVE -> DriveBackupManager()
    }
}
