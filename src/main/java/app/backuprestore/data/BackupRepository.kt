/*
 * Backs the diary up to Drive and restores it from there. backUp writes entries, tags and settings
 * as JSON into the local file store, uploads each non-empty media folder, and then uploads that
 * JSON file. restore downloads the JSON file and every media folder before it imports anything.
 * findBackup, backUp and restore call storage.refreshDriveAccount before they use Drive. Sign-in
 * and sign-out go through a Google client that asks for email and two Drive scopes, and storage is
 * updated after each. Progress reaches the caller as localized strings through onProgress, and the
 * first failed upload or download ends the run with a Failure.
 */
@file:OptIn(ExperimentalTime::class)

package app.backuprestore.data

import android.content.Context
import app.data.dao.ItemObserver
import app.di.StorageFactory
import cloud.CloudProvider
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.google.android.gms.tasks.Tasks
import com.prirelia.core.domain.repository.CyveNixRepository
import entity.TagEntity
import java.io.File
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import org.jetbrains.compose.resources.getString
import resources.Res
import resources.backup_preparing
import resources.backup_uploading
import resources.backup_uploading_media
import resources.restore_downloading
import resources.restore_downloading_media
import resources.restore_importing
import result.BackupResult
import result.DownloadResult
import result.RestoreResult
import result.UploadResult
import storage.CloudStorage
import storage.CloudStorageFactory

/**
 * Backup and restore of the diary with Google Drive: the Google account, backup.json (the
 * entries, tags and settings, see [BackupJson]) and the media folders.
 */
class BackupRepository(
    private val context: Context,
    private val repository: CyveNixRepository,
    private val tagDao: ItemObserver,
    private val storage: CloudStorage = CloudStorageFactory.create(CloudProvider.GDRIVE),
) {
    /**
     * Local file store that backUp writes backup.json into and that it lists the media folders
     * from.
     */
    private val store = StorageFactory.fileStore()

    /** The media folders of the file store, each with its upload and download. */
    private val folders: List<Triple<String, suspend (List<String>) -> List<UploadResult>, suspend () -> DownloadResult>> = listOf(
        Triple("image", { storage.uploadImages(BACKUP, it) }, { storage.downloadImages(BACKUP) }),
        Triple("stickers", { storage.uploadStickers(BACKUP, it) }, { storage.downloadStickers(BACKUP) }),
        Triple("video", { storage.uploadVideos(BACKUP, it) }, { storage.downloadVideos(BACKUP) }),
        Triple("thumbs", { storage.uploadVideoThumbs(BACKUP, it) }, { storage.downloadVideoThumbs(BACKUP) }),
        Triple("audios", { storage.uploadAudios(BACKUP, it) }, { storage.downloadAudios(BACKUP) }),
    )

    /** The signed-in Google account, or null. */
    fun account(): GoogleSignInAccount? = GoogleSignIn.getLastSignedInAccount(context)

    /** Signs the Google account in with the Drive scopes and connects Drive. */
    suspend fun signIn(): GoogleSignInAccount? {
        // silentSignIn signs in without any UI, and Tasks.await blocks, so it runs on IO. If the
        // task fails, Tasks.await throws, the exception leaves signIn, and Drive is not refreshed.
        val account = withContext(Dispatchers.IO) { Tasks.await(client().silentSignIn()) }
        // Runs after the sign-in so Drive is connected for the account just returned.
        storage.refreshDriveAccount()
        return account
    }

    suspend fun signOut() {
        // Google's sign-out runs first; if that task fails, the exception leaves before
        // storage.signOut runs.
        withContext(Dispatchers.IO) { Tasks.await(client().signOut()) }
        storage.signOut()
    }

    /** Connects Drive when an account is signed in. */
    suspend fun connect() = storage.refreshDriveAccount()

    /** The backup on Drive as (id, name, modified ms), with a null id when there is none; null when Drive can't be reached. */
    suspend fun findBackup(): Triple<String?, String?, Long?>? {
        storage.refreshDriveAccount()
        // Only the first emission of the search flow is used, so the call ends after one answer.
        return storage.searchBackupFile(BACKUP).first()
    }

    /** Writes backup.json, uploads the media folders, then backup.json (replacing [existingId] when given). */
    suspend fun backUp(scope: CoroutineScope, existingId: String?, onProgress: (String) -> Unit): BackupResult {
        storage.refreshDriveAccount()
        onProgress(getString(Res.string.backup_preparing))
        // The same file is written here and uploaded at the end, so Drive receives the content
        // written just below.
        val file = store.resolve(BACKUP)
        withContext(Dispatchers.IO) {
            // The range from DISTANT_PAST to DISTANT_FUTURE covers every entry whatever its date;
            // the tags are a one-time snapshot taken from the first value of the flow.
            val entries = repository.getNotesInRange(Instant.DISTANT_PAST to Instant.DISTANT_FUTURE)
            val tags = repository.getAllTags().first()
            // Parent folders are created first so writeText does not fail when the folder is
            // missing; writeText replaces any earlier content.
            File(file.path()).apply { parentFile?.mkdirs() }
                .writeText(BackupJson.write(entries, tags, BackupJson.settings(context)))
        }
        onProgress(getString(Res.string.backup_uploading_media))
        for ((folder, upload, _) in folders) {
            // Only regular files are listed, sorted by name. listFiles returns null for a missing
            // or unreadable folder, which becomes an empty list, and that folder is skipped.
            // Example: image holding b.jpg, a.jpg and a subfolder uploads [a.jpg, b.jpg].
            val names = File(store.resolve(folder).path()).listFiles { f -> f.isFile }?.map { it.name }?.sorted().orEmpty()
            if (names.isEmpty()) continue
            // The first Failure in a folder's results ends the backup before any later folder or
            // backup.json is uploaded.
            upload(names).filterIsInstance<UploadResult.Failure>().firstOrNull()?.let { return BackupResult.Failure(it.error) }
        }
        onProgress(getString(Res.string.backup_uploading))
        // backup.json is uploaded after all the media. The returned Deferred is awaited, so the
        // caller gets the final result.
        return storage.backupFile(BACKUP, scope, file, existingId).await()
    }

    /** Downloads the backup [fileId] and the media folders, then puts the entries, tags and settings back. */
    suspend fun restore(fileId: String, onProgress: (String) -> Unit): RestoreResult {
        storage.refreshDriveAccount()
        onProgress(getString(Res.string.restore_downloading))
        val result = storage.restoreBackupFile(BACKUP, fileId).first()
        // A Failure or Unknown from the download is returned unchanged, and nothing is imported.
        if (result !is RestoreResult.Success) return result
        onProgress(getString(Res.string.restore_downloading_media))
        // Folders download in list order; the first Failure ends restore before any entries, tags
        // or settings are imported.
        for ((_, _, download) in folders) {
            (download() as? DownloadResult.Failure)?.let { return RestoreResult.Failure(it.error) }
        }
        onProgress(getString(Res.string.restore_importing))
        // Any Exception from parsing or importing becomes a Failure. Nothing here undoes the tags
        // or entries that were already written before it.
        return try {
            withContext(Dispatchers.IO) {
                val content = BackupJson.read(File(result.file.path()).readText())
                // Tags are inserted before the entries, and then each entry is upserted one at a
                // time.
                tagDao.insertAll(content.tags.map { TagEntity(it.id, it.name) })
                content.entries.forEach { repository.upsertEntry(it) }
                BackupJson.restoreSettings(context, content.settings)
            }
            // On success, the download's own Success result is returned.
            result
        } catch (e: Exception) {
            RestoreResult.Failure(e)
        }
    }

    /**
     * A new client is built on each call with the same options: email plus the DRIVE_FILE and
     * DRIVE_APPDATA scopes.
     */
    private fun client() = GoogleSignIn.getClient(
        context,
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestScopes(Scope(DRIVE_FILE), Scope(DRIVE_APPDATA))
            .build(),
    )

    companion object {
        // Serves as the local path in the store and as the name passed to every storage call.
        const val BACKUP = "backup.json"
        private const val DRIVE_FILE = "https://www.googleapis.com/auth/drive.file"
        private const val DRIVE_APPDATA = "https://www.googleapis.com/auth/drive.appdata"
    }
}
