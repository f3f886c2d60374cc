package backupmodel

import backup.BackupProvider

/**
 * The stored backup settings: the provider, when the last backup was made (epoch ms, 0 for never),
 * whether automatic backup is on and its interval in ms.
 */
data class BackupSettings(
    private val provider: BackupProvider?,
    private val lastBackup: Long,
    private val enabled: Boolean,
    private val interval: Long,
) {
    fun provider(): BackupProvider? = provider

    /** The time of the last backup (epoch ms), 0 when there was none. */
    fun lastBackup(): Long = lastBackup

    /**
     * The interval has no getter here; only provider, last backup and enabled are read.
     */
    fun enabled(): Boolean = enabled
}
