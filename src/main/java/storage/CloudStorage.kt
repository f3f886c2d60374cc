package storage

import cloud.CloudProvider
import restore.RestoreResult

/** The app's backup storage in the cloud, as the Welcome screen's restore uses it. */
interface CloudStorage {
    /** Gets the storage ready (the Drive service) before the account is looked up. */
    suspend fun prepare()

    /** The signed-in account, null when there is none. */
    suspend fun account(): Any?

    /** Makes sure the account may reach the storage. */
    suspend fun ensureAccess()

    /** The id of the newest backup, null when there is none. */
    suspend fun findBackupId(): String?

    suspend fun restore(backupId: String): RestoreResult
}

object CloudStorageFactory {
    fun create(provider: CloudProvider): CloudStorage = NoAccountStorage
}

/**
 * Stand-in until the backup issue hands out the Google Drive storage here
 * (app/drive/DriveBackupManager.kt): no account is signed in, so there is no backup to restore.
 */
private object NoAccountStorage : CloudStorage {
    override suspend fun prepare() {}
    override suspend fun account(): Any? = null
    override suspend fun ensureAccess() {}
    override suspend fun findBackupId(): String? = null
    override suspend fun restore(backupId: String): RestoreResult = RestoreResult.Unknown
}
