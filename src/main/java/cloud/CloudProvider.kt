package cloud

/** Where a backup is kept. */
enum class CloudProvider {
    /**
     * The only place a backup can be kept.
     */
    GDRIVE,
}
