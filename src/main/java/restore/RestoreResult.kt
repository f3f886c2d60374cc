package restore

/** How a restore from a backup ended. */
sealed interface RestoreResult {
    class Success : RestoreResult
    class Failure(val error: Throwable? = null) : RestoreResult
    data object Unknown : RestoreResult
}
