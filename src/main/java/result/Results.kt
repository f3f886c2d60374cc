package result

import app.ui.units.ImageModel

/** The upload of backup.json: the Drive id of the file, or the error. */
sealed class BackupResult {
    /**
     * fileId may be null even on success, so callers must not treat null as failure.
     */
    data class Success(val fileId: String?) : BackupResult()
    data class Failure(val error: Throwable) : BackupResult()
}

/** One media folder downloaded, or the first error. */
sealed class DownloadResult {
    /**
     * Success carries no data; callers learn only that the folder finished.
     */
    object Success : DownloadResult()
    data class Failure(val error: Throwable) : DownloadResult()
}

/** The upload of one media file, by its name. */
sealed class UploadResult {
    data class Success(val name: String) : UploadResult()
    /**
     * Failures keep the file name, so a batch's results show which files failed.
     */
    data class Failure(val name: String, val error: Throwable) : UploadResult()
}

/** A backup downloaded (the local backup.json) and restored, failed, or of unknown outcome. */
sealed class RestoreResult {
    data class Success(val file: ImageModel) : RestoreResult()
    data class Failure(val error: Throwable) : RestoreResult()
    /**
     * Unknown is neither success nor failure, so callers must handle it apart from both.
     */
    object Unknown : RestoreResult()
}
