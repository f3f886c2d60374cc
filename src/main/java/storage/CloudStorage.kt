package storage

import app.ui.units.ImageModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import result.BackupResult
import result.DownloadResult
import result.RestoreResult
import result.UploadResult

/**
 * A cloud account that keeps the backup file and the media folders. The name arguments are the
 * backup's name; the media lists are file names in the local media folders.
 */
interface CloudStorage {
    /** Connects the signed-in account, if any. */
    suspend fun refreshDriveAccount()

    suspend fun signOut()

    /**
     * These return one result per file, so a batch can partly fail while the rest succeed. The
     * caller checks each entry, matching failures by name.
     */
    suspend fun uploadImages(name: String, list: List<String>): List<UploadResult>
    suspend fun uploadStickers(name: String, list: List<String>): List<UploadResult>
    suspend fun uploadVideos(name: String, list: List<String>): List<UploadResult>
    suspend fun uploadVideoThumbs(name: String, list: List<String>): List<UploadResult>
    suspend fun uploadAudios(name: String, list: List<String>): List<UploadResult>

    /**
     * These handle a whole folder per call and report success or the first error only, with no
     * per-file detail.
     */
    suspend fun downloadImages(name: String): DownloadResult
    suspend fun downloadStickers(name: String): DownloadResult
    suspend fun downloadVideos(name: String): DownloadResult
    suspend fun downloadVideoThumbs(name: String): DownloadResult
    suspend fun downloadAudios(name: String): DownloadResult

    /** Uploads [file] as the backup, replacing [existingFileId] when given. */
    suspend fun backupFile(fileName: String, scope: CoroutineScope, file: ImageModel, existingFileId: String?): Deferred<BackupResult>

    /** One value: the backup's id, name and modified time (all null when there is none), or null on error. */
    suspend fun searchBackupFile(fileName: String): Flow<Triple<String?, String?, Long?>?>

    /** Downloads the backup [fileId] into the local backup.json. */
    suspend fun restoreBackupFile(fileName: String, fileId: String): Flow<RestoreResult>
}
