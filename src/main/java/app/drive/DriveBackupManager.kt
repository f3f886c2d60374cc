package app.drive

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.util.Log
import app.di.StorageFactory
import app.context.AppContextHolder
import app.ui.units.ImageModel
import result.BackupResult
import result.DownloadResult
import result.RestoreResult
import result.UploadResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.FileContent
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.gson.GsonFactory
import com.google.api.client.util.DateTime
import com.google.api.services.drive.Drive
import com.google.api.services.drive.model.File
import storage.CloudStorage
import storage.FileStore
import java.io.FileOutputStream
import java.io.IOException
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow

/**
 * Google Drive implementation of [CloudStorage].
 *
 * Uses the Drive v3 API with two scopes:
 *  - drive.file     → only files this app creates/opens
 *  - drive.appdata  → hidden app-specific storage we own
 *
 * Discipline:
 *  - Each op runs on Dispatchers.IO
 *  - Prefer callbackFlow + awaitClose for streaming-ish results
 *  - Files are uploaded from java.io.File (device local) and downloaded into the local file store
 *  - No Android prints; use Log with a consistent tag
 */
class DriveBackupManager : CloudStorage {

    /**
     * Holds the shared Drive client.
     * drive == null means "not initialized" or "signed out".
     */
    object DriveHolder {
        /**
         * Volatile so a client set or cleared on one thread is seen by IO-dispatcher threads
         * without extra locking.
         */
        @Volatile
        var drive: Drive? = null
    }

    /** Safe accessor; null until initDriveService() has run. */
    private fun getDrive(): Drive? = DriveHolder.drive

    /**
     * Local file storage used for uploads and downloads.
     */
    private val store: FileStore = StorageFactory.fileStore()

    /**
     * Check for network connectivity before performing Drive operations.
     * Returns true if the device has an active network connection.
     */
    private fun hasNetwork(context: Context): Boolean {
        // A null or non-ConnectivityManager service is treated as no network rather than thrown.
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
            ?: return false

        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        // VALIDATED requires that the system confirmed real internet access, so a network with
        // internet capability that is not yet validated (for example behind a sign-in page) counts
        // as offline.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Initializes the Drive client.
     *
     * If already initialized, returns immediately.
     * Otherwise builds a GoogleAccountCredential with the two scopes above
     * for the last signed-in account and constructs a Drive client.
     * [email] is not used.
     */
    fun initDriveService(context: Context, email: String?) {
        // Once set, the client is never rebuilt, even for a different account or email, until
        // signOut clears it. The check and assignment are not atomic, so two concurrent first
        // calls can each build a client; the later write wins.
        if (DriveHolder.drive != null) return

        // Build OAuth2 credential that Drive will use for auth headers.
        val credential = GoogleAccountCredential
            .usingOAuth2(
                context,
                listOf(
                    "https://www.googleapis.com/auth/drive.file",
                    "https://www.googleapis.com/auth/drive.appdata"
                )
            )
            .apply { selectedAccount = GoogleSignIn.getLastSignedInAccount(context)?.account }

        // Create Drive client with HTTP transport + JSON factory.
        DriveHolder.drive = Drive.Builder(
            NetHttpTransport(),
            GsonFactory.getDefaultInstance(),
            credential
        ).setApplicationName("Cyvenix")
            // The Drive endpoint is a setting (system property drive.rootUrl), Google's by default.
            .setRootUrl(System.getProperty("drive.rootUrl", Drive.DEFAULT_ROOT_URL))
            .build()
    }


    /**
     * Does nothing when no account is signed in, so the client remains whatever it was before,
     * possibly still null.
     */
    override suspend fun refreshDriveAccount() {
        val context = AppContextHolder.appContext()
        // 1) Get the currently signed-in Google account (if any)
        val account = GoogleSignIn.getLastSignedInAccount(context) ?: return
        // 2) Init Drive service (if needed)
        initDriveService(context, account.email)
    }

    /** Reset - forces re-init with a new account next time. */
    override suspend fun signOut() {
        // The next refreshDriveAccount or initDriveService call builds a fresh client. Calls
        // already holding the old client reference keep using it.
        DriveHolder.drive = null
    }


    /**
     * The name argument is not used. Every upload goes under the "Cyvenix" root, and the subfolder
     * and local directory pairs must match the download calls below so that files round-trip.
     */
    override suspend fun uploadImages(name: String, list: List<String>): List<UploadResult> =
        uploadManyIntoFolder("Cyvenix", "Images", "image", list)


    override suspend fun uploadStickers(name: String, list: List<String>): List<UploadResult> =
        uploadManyIntoFolder("Cyvenix", "Stickers", "stickers", list)


    override suspend fun uploadVideos(name: String, list: List<String>): List<UploadResult> =
        uploadManyIntoFolder("Cyvenix", "Videos", "video", list)

    override suspend fun uploadVideoThumbs(name: String, list: List<String>) =
        uploadManyIntoFolder("Cyvenix", "VideoThumbs", "thumbs", list)

    override suspend fun uploadAudios(name: String, list: List<String>) =
        uploadManyIntoFolder("Cyvenix", "Audios", "audios", list)


    /**
     * The name argument is not used. The local directory here must match the one used by the
     * matching upload.
     */
    override suspend fun downloadImages(name: String) =
        downloadFolder("Images", "image")


    override suspend fun downloadStickers(name: String) =
        downloadFolder("Stickers", "stickers")


    override suspend fun downloadVideos(name: String) =
        downloadFolder("Videos", "video")

    override suspend fun downloadVideoThumbs(name: String) =
        downloadFolder("VideoThumbs", "thumbs")

    override suspend fun downloadAudios(name: String) =
        downloadFolder("Audios", "audios")


    /**
     * Generic foldered download:
     * - Ensures local folder exists
     * - Fetches Drive's name→id map for that folder
     * - Downloads missing local files
     */
    private suspend fun downloadFolder(
        subFolderName: String,
        localFolderName: String
    ): DownloadResult = withContext(Dispatchers.IO) {
        // Check network connectivity first
        // When offline, the call fails before creating the local directory or touching Drive.
        if (!hasNetwork(AppContextHolder.appContext())) {
            Log.e("DRIVE_TAG", "No network connectivity available for download")
            return@withContext DownloadResult.Failure(
                IOException("No network connectivity. Please check your internet connection.")
            )
        }

        // 0) Ensure local target folder exists.
        store.ensureDirectory(localFolderName)

        // 1) Ensure Drive is ready.
        val drive = getDrive() ?: return@withContext DownloadResult.Failure(
            IllegalStateException("Drive service null")
        )

        // 2) Resolve root and subfolder ids (find-or-create).
        val rootId = getOrCreateFolder(drive, "Cyvenix")
            ?: return@withContext DownloadResult.Failure(
                IllegalStateException("'Cyvenix' root not found")
            )
        // A missing subfolder is created even during a download, so a fresh account ends with
        // empty folders and Success.
        val subFolderId = getOrCreateSubFolder(drive, subFolderName, rootId)
            ?: return@withContext DownloadResult.Failure(
                IllegalStateException("'$subFolderName' subfolder not found")
            )

        // 3) Build map of remote files name→id; a failed listing fails the download.
        val map = fetchExistingNameIdMap(drive, subFolderId)
            ?: return@withContext DownloadResult.Failure(IllegalStateException("'$subFolderName' listing failed"))
        // The base directory is canonicalized the same way as each target so that the startsWith
        // check compares like with like.
        val baseDir = java.io.File(store.resolve(localFolderName).path()).canonicalFile

        // 4) Download each missing local file (key is the file name, value the Drive file ID).
        map.forEach { (name, id) ->
            val destination = store.resolve("$localFolderName/$name")
            // canonicalFile resolves ".." and symlinks, so the prefix check below compares real
            // locations rather than the raw joined string.
            val target = java.io.File(destination.path()).canonicalFile
            // Comparing canonical paths keeps a remote name such as "../x" or an absolute path
            // from writing outside the local folder; a name equal to the folder itself is also
            // rejected, since writing to it would target the directory.
            if (target == baseDir || !target.toPath().startsWith(baseDir.toPath())) {
                Log.w("DRIVE_TAG", "Skipping '$name': resolves outside '$localFolderName'")
                return@forEach
            }

            // A local file with the same name is never overwritten, so files changed remotely are
            // not refreshed.
            if (!destination.exists()) {
                try {
                    FileOutputStream(target).use { out ->
                        drive.files().get(id).executeMediaAndDownloadTo(out)
                    }
                } catch (e: Exception) {
                    // The first failed download ends the whole folder with Failure; files already
                    // written stay on disk and later files are not attempted. A partly written
                    // target is deleted, so the next run fetches it again.
                    target.delete()
                    return@withContext DownloadResult.Failure(
                        IllegalStateException("$name download failed", e)
                    )
                }
            }
        }

        DownloadResult.Success
    }
    /**
     * Generic foldered multi-upload:
     * - root/sub-folder ids
     * - Drive name→id map
     * - skip if present, else upload from local dir
     */
    private suspend fun uploadManyIntoFolder(
        rootFolderName: String,
        subFolderName: String,
        localFolderName: String,
        files: List<String>
    ): List<UploadResult> = withContext(Dispatchers.IO) {

        Log.d(
            "DRIVE_TAG",
            "▶️ uploadManyIntoFolder start • root='$rootFolderName' sub='$subFolderName' localDir='$localFolderName' • ${files.size} file(s)"
        )

        // Check network connectivity first
        // The result list always has one entry per input name, in the same order, on every
        // early-exit path, so callers can zip results with their inputs.
        if (!hasNetwork(AppContextHolder.appContext())) {
            Log.e("DRIVE_TAG", "No network connectivity available for upload")
            val error = IOException("No network connectivity. Please check your internet connection.")
            return@withContext files.map {
                UploadResult.Failure(it, error)
            }
        }

        // 1) Ensure Drive is ready
        val drive = getDrive() ?: run {
            Log.e("DRIVE_TAG", "Drive service null, aborting")
            return@withContext files.map {
                UploadResult.Failure(it, IllegalStateException("Drive service null"))
            }
        }

        // 2) Resolve root folderId
        val rootId = getOrCreateFolder(drive, rootFolderName) ?: run {
            Log.e("DRIVE_TAG", "Failed to get/create root '$rootFolderName'")
            return@withContext files.map {
                UploadResult.Failure(it, IllegalStateException("Failed to get/create '$rootFolderName'"))
            }
        }
        Log.d("DRIVE_TAG", "root '$rootFolderName' → $rootId")

        // 3) Resolve subfolder id inside root
        val subFolderId = getOrCreateSubFolder(drive, subFolderName, rootId) ?: run {
            Log.e("DRIVE_TAG", "Failed to get/create sub '$subFolderName'")
            return@withContext files.map {
                UploadResult.Failure(it, IllegalStateException("Failed to get/create '$subFolderName'"))
            }
        }
        Log.d("DRIVE_TAG", "sub '$subFolderName' → $subFolderId")

        // 4) Inventory Drive contents once (name -> id); without it every file would be sent again
        val existing = fetchExistingNameIdMap(drive, subFolderId) ?: return@withContext files.map {
            UploadResult.Failure(it, IllegalStateException("Failed to list '$subFolderName'"))
        }
        Log.d("DRIVE_TAG", "Drive existing in '$subFolderName': ${existing.size} file(s). Sample: ${existing.keys.take(5)}")

        var uploaded = 0
        var skipped = 0
        var failed = 0

        // The map is built once before the loop; names repeated in files, or files that appear
        // remotely during the loop, are not seen as existing and are uploaded again.
        val results = files.map { name ->
            Log.d("DRIVE_TAG", "uploadManyIntoFolder: name is $name")
            try {
                // 5) Local file check
                val localMedia =  store.resolve("$localFolderName/$name")

                // A missing local file is checked before dedup, so a file present only in Drive
                // still reports Failure, not Success.
                if (!localMedia.exists()) {
                    Log.w("DRIVE_TAG", "⚠️ local missing: '$localFolderName/$name' → skip")
                    failed++
                    return@map UploadResult.Failure(name, IllegalArgumentException("Local file missing"))
                }

                // 6) Dedup by name
                existing[name]?.let { remoteId ->
                    Log.d("DRIVE_TAG", "⏭️ SKIP '$name' (already in Drive, id=$remoteId)")
                    // A name match counts as Success without comparing content or size.
                    skipped++
                    return@map UploadResult.Success(name)
                }

                // 7) Upload
                val ioFile = java.io.File(localMedia.path())
                // Example: 1536 bytes / 1024.0 gives 1.5, logged as "1.5". The format uses the
                // default locale, so the separator may be a comma.
                val sizeKB = "%.1f".format(( ioFile.length() / 1024.0))

                Log.d("DRIVE_TAG", "⬆️ UPLOAD '$name' (${sizeKB} KB) → sub='$subFolderName'")

                val meta = File().apply {
                    this.name = name
                    // Without parents the file would land at the Drive root and not be found by
                    // the folder-scoped inventory.
                    parents = listOf(subFolderId)
                }
                val media = FileContent("application/octet-stream", ioFile)
                val created = drive.files().create(meta, media)
                    .setFields("id,name,size,modifiedTime")
                    .execute()

                Log.d("DRIVE_TAG", "✅ DONE '$name' → id=${created.id}")
                uploaded++
                UploadResult.Success(name)

            } catch (e: Exception) {
                // Any exception, including from resolve or the size lookup, is caught per file, so
                // one failure does not stop the rest.
                failed++
                Log.e("DRIVE_TAG", "❌ FAIL '$name': ${e.message}", e)
                UploadResult.Failure(name, e)
            }
        }

        Log.d("DRIVE_TAG", "🏁 uploadManyIntoFolder finished • total=${files.size}, uploaded=$uploaded, skipped=$skipped, failed=$failed")
        return@withContext results
    }



    /**
     * Finds the top-level folder named [folderName] and returns its Drive ID.
     * If the folder doesn’t exist, create it and return that new ID.
     *
     * @return The Drive ID of the folder, or null on error.
     */
    private fun getOrCreateFolder(drive: Drive, folderName: String): String? {
        return try {
            // 1) Build a Drive query that looks for a folder by “name” + “mimeType=folder”
            //    Notice: trashed=false, and we filter by folder mimeType.
            val query = "name = '$folderName' " +
                    "and mimeType = 'application/vnd.google-apps.folder' " +
                    "and trashed = false"

            // 2) Run the query (list) to see if the folder already exists
            val result = drive.files().list()
                .setQ(query)            // The actual query string above
                .setSpaces("drive")     // Search in normal Drive (not appDataFolder)
                .setFields("files(id)") // We only need to know the ID
                .setPageSize(1)         // Only want one match
                .execute()

            // 3) If we found at least one folder, return its ID
            val existing = result.files?.firstOrNull()
            // With pageSize 1, when several folders share the name, whichever Drive returns first
            // is used; callers may then see different folders between runs.
            if (existing != null) {
                return existing.id
            }

            // 4) Otherwise, we need to create a new folder named [folderName]
            val newFolder = com.google.api.services.drive.model.File().apply {
                name = folderName
                mimeType = "application/vnd.google-apps.folder"
            }

            // 5) Call “create(...)” on the Drive API to actually make it on Google’s side
            val created = drive.files().create(newFolder)
                .setFields("id")
                .execute()

            // 6) Return the new folder ID
            return created.id

        } catch (e: UnknownHostException) {
            Log.e("DRIVE_TAG", "Network error in getOrCreateFolder - unable to resolve host: ${e.message}")
            null
        } catch (e: IOException) {
            Log.e("DRIVE_TAG", "IO error in getOrCreateFolder: ${e.message}")
            null
        } catch (e: Exception) {
            // If anything fails, log it and return null
            Log.e("DRIVE_TAG", "Error in getOrCreateFolder: ${e.message}", e)
            null
        }
    }
    /**
     * Retrieves the subfolder named [subFolderName] inside the folder
     * identified by [rootFolderId].
     * - If it exists, returns its ID.
     * - If not, creates a new folder with that name under [rootFolderId] and returns its ID.
     *
     * @param drive             The authorized Drive client.
     * @param subFolderName     The name of the folder you want to find or create, e.g. "Images" or "Videos".
     * @param rootFolderId      The ID of the top-level folder under which to search/create the subfolder.
     * @return The Drive “id” of the found or newly created subfolder, or null on error.
     */
    private fun getOrCreateSubFolder(
        drive: Drive,
        subFolderName: String,    // e.g. "Images"
        rootFolderId: String      // the ID of the top-level folder
    ): String? {
        return try {
            // 1) Build a search query to find a folder whose:
            //    • name = subFolderName
            //    • mimeType = folder
            //    • parents include rootFolderId
            //    • trashed = false
            val query = "'$rootFolderId' in parents " +
                    "and name = '$subFolderName' " +
                    "and mimeType = 'application/vnd.google-apps.folder' " +
                    "and trashed = false"

            val searchResult = drive.files().list()
                .setQ(query)
                .setSpaces("drive")
                .setFields("files(id)")
                .setPageSize(1)
                .execute()

            // 2) If that subfolder already exists, return its ID
            val existing = searchResult.files?.firstOrNull()
            if (existing != null) {
                return existing.id
            }

            // 3) Otherwise, create a new folder named subFolderName
            //    under rootFolderId. We set its `parents` to the listOf(rootFolderId).
            val newFolder = com.google.api.services.drive.model.File().apply {
                name = subFolderName
                mimeType = "application/vnd.google-apps.folder"
                // Without parents the folder would be created at the Drive root instead of inside
                // rootFolderId.
                parents = listOf(rootFolderId)
            }

            val created = drive.files().create(newFolder)
                .setFields("id")
                .execute()

            // 4) Return the newly created subfolder’s ID
            created.id

        } catch (e: UnknownHostException) {
            Log.e("DRIVE_TAG", "Network error in getOrCreateSubFolder - unable to resolve host: ${e.message}")
            null
        } catch (e: IOException) {
            Log.e("DRIVE_TAG", "IO error in getOrCreateSubFolder: ${e.message}")
            null
        } catch (e: Exception) {
            Log.e("DRIVE_TAG", "Error in getOrCreateSubFolder: ${e.message}", e)
            null
        }
    }

    override suspend fun backupFile(
        fileName: String,
        scope: CoroutineScope,
        file: ImageModel,
        existingFileId: String?
    ): Deferred<BackupResult> {
        // The Deferred runs in the caller's scope, so cancelling that scope cancels the backup;
        // suspending here only launches it.
        return scope.async(Dispatchers.IO) {
            // Check network connectivity first
            if (!hasNetwork(AppContextHolder.appContext())) {
                Log.e("DRIVE_TAG", "No network connectivity available for backup")
                return@async BackupResult.Failure(
                    IOException("No network connectivity. Please check your internet connection.")
                )
            }

            val drive = getDrive() ?: return@async BackupResult.Failure(
                IllegalStateException("Drive service null")
            )

            // A missing local file fails before any network call to Drive.
            if (!file.exists()) {
                return@async BackupResult.Failure(
                    IllegalArgumentException("File does not exist: ${file.name()}")
                )
            }

            try {
                // Prepare metadata
                val meta = File().apply {
                    // The stored name is always "backup.json" whatever fileName is, because
                    // searchBackupFile looks up that exact name.
                    name = "backup.json"
                    // The modification time is taken from the device clock, so searchBackupFile
                    // reports device time rather than server time.
                    modifiedTime = DateTime(System.currentTimeMillis())
                    // Only set parents if we are CREATING a new file in appDataFolder
                    if (existingFileId.isNullOrBlank()) {
                        parents = listOf("appDataFolder")
                    }
                }

                val mediaContent = FileContent("application/octet-stream", java.io.File(file.path()))

                // Perform Update or Create
                val resultFileId = if (!existingFileId.isNullOrBlank()) {
                    // UPDATE: Targets the existing file ID
                    // Note: We don't pass 'parents' in the meta when updating unless we want to move it
                    drive.files().update(existingFileId, meta, mediaContent)
                        .setFields("id")
                        .execute()
                        .id
                } else {
                    // CREATE: Creates new file in appDataFolder
                    drive.files().create(meta, mediaContent)
                        .setFields("id")
                        .execute()
                        .id
                }

                BackupResult.Success(resultFileId)
            } catch (e: UnknownHostException) {
                Log.e("DRIVE_TAG", "Network error - unable to resolve host: ${e.message}")
                BackupResult.Failure(IOException("No network connectivity. Please check your internet connection.", e))
            } catch (e: IOException) {
                Log.e("DRIVE_TAG", "IO error during backupFile: ${e.message}")
                BackupResult.Failure(e)
            } catch (e: Exception) {
                Log.e("DRIVE_TAG", "Error during backupFile: ${e.message}", e)
                BackupResult.Failure(e)
            }
        }
    }

    /**
     * The flow always emits exactly one value and then completes. null means offline, no client or
     * an error, while a Triple of nulls means the search worked and no backup exists.
     */
    override suspend fun searchBackupFile(fileName: String): Flow<Triple<String?, String?, Long?>?> =
        callbackFlow {
            withContext(Dispatchers.IO) {
                try {
                    // Check network connectivity first
                    if (!hasNetwork(AppContextHolder.appContext())) {
                        Log.e("DRIVE_TAG", "No network connectivity available")
                        trySend(null)
                        return@withContext
                    }

                    val drive = getDrive() ?: run {
                        trySend(null)
                        return@withContext
                    }
                    try {
                        // Query backup.json in appDataFolder (not trashed).
                        val q = "name = 'backup.json' and 'appDataFolder' in parents and trashed = false"

                        // appDataFolder must be given as the space; a search in the "drive" space
                        // never returns hidden app data files.
                        val result = drive.files()
                            .list()
                            .setQ(q)
                            .setSpaces("appDataFolder") // IMPORTANT
                            .setFields("files(id,name,modifiedTime)")
                            .setPageSize(1)
                            .execute()
                        // With pageSize 1 and no order, when several backup.json files exist an
                        // arbitrary one is returned.
                        val file = result.files?.firstOrNull()

                        // id, name and modification time in epoch millis
                        trySend(
                            Triple(
                                file?.id,
                                file?.name,
                                file?.modifiedTime?.value
                            )
                        )

                    } catch (e: UnknownHostException) {
                        Log.e("DRIVE_TAG", "Network error - unable to resolve host: ${e.message}")
                        trySend(null)
                    } catch (e: IOException) {
                        Log.e("DRIVE_TAG", "IO error during searchBackupFile: ${e.message}")
                        trySend(null)
                    } catch (e: Exception) {
                        Log.e("DRIVE_TAG", "Error during searchBackupFile: ${e.message}", e)
                        trySend(null)
                    }
                } finally {
                    // close runs on every path, including the early returns, so awaitClose below
                    // returns and collectors do not hang.
                    close()
                }
            }
            // Called after the block above has already closed the channel, so this returns at
            // once; it keeps callbackFlow from throwing for a missing awaitClose.
            awaitClose()
        }

    override suspend fun restoreBackupFile(
        fileName: String,
        fileId: String
    ): Flow<RestoreResult> {
        return callbackFlow {
            withContext(Dispatchers.IO) {
                try {
                    // Check network connectivity first
                    if (!hasNetwork(AppContextHolder.appContext())) {
                        Log.e("DRIVE_TAG", "No network connectivity available for restore")
                        trySend(RestoreResult.Failure(
                            IOException("No network connectivity. Please check your internet connection.")
                        ))
                        return@withContext
                    }

                    val drive = getDrive() ?: run {
                        trySend(RestoreResult.Failure(IllegalStateException("Drive service null")))
                        return@withContext
                    }

                    try {
                        // The restore always writes the local "backup.json", replacing any earlier
                        // copy once the download is whole; fileName is not used.
                        val localFile = store.resolve("backup.json")
                        val download = java.io.File(localFile.path() + ".part")

                        // Use FileOutputStream for restoration
                        FileOutputStream(download).use { out ->
                            drive.files().get(fileId).executeMediaAndDownloadTo(out)
                        }
                        download.renameTo(java.io.File(localFile.path()))

                        trySend(RestoreResult.Success(ImageModel(localFile.path())))
                    } catch (e: UnknownHostException) {
                        Log.e("DRIVE_TAG", "Network error - unable to resolve host: ${e.message}")
                        trySend(RestoreResult.Failure(
                            IOException("No network connectivity. Please check your internet connection.", e)
                        ))
                    } catch (e: IOException) {
                        Log.e("DRIVE_TAG", "IO error during restoreBackupFile: ${e.message}")
                        trySend(RestoreResult.Failure(e))
                    } catch (e: Exception) {
                        Log.e("DRIVE_TAG", "Error during restoreBackupFile: ${e.message}", e)
                        trySend(RestoreResult.Failure(e))
                    }
                } finally {
                    // Closing in finally makes the flow emit one result and complete, whatever the
                    // outcome.
                    close()
                }
            }

            awaitClose()
        }
    }



    /**
     * Inventory Drive folder:
     * Builds a map of name→fileId for top-level files in [folderId], or null when listing fails.
     */
    private fun fetchExistingNameIdMap(
        drive: Drive,
        folderId: String
    ): Map<String, String>? {
        return try {
            val query = "'$folderId' in parents and trashed = false"
            // Read page by page, up to 1000 entries each, until Drive gives no next page.
            val files = mutableListOf<File>()
            var pageToken: String? = null
            do {
                val result = drive.files().list()
                    .setQ(query)
                    .setSpaces("drive")
                    .setFields("nextPageToken,files(id,name)")
                    .setPageSize(1000)
                    .setPageToken(pageToken)
                    .execute()
                result.files?.let { files += it }
                pageToken = result.nextPageToken
            } while (pageToken != null)

            // associate keeps the last entry for a duplicate name, so when Drive holds two files
            // with the same name only one id survives. Blank names or ids are dropped, so such
            // files are neither downloaded nor counted as existing.
            files
                .associate { (it.name.orEmpty()) to (it.id.orEmpty()) }
                .filterKeys { it.isNotBlank() }
                .filterValues { it.isNotBlank() }
        } catch (e: UnknownHostException) {
            Log.e("DRIVE_TAG", "Network error in fetchExistingNameIdMap - unable to resolve host: ${e.message}")
            null
        } catch (e: IOException) {
            Log.e("DRIVE_TAG", "IO error in fetchExistingNameIdMap: ${e.message}")
            null
        } catch (e: Exception) {
            Log.e("DRIVE_TAG", "Error in fetchExistingNameIdMap: ${e.message}", e)
            null
        }
    }


}
