package privacydata

import data.ReminderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import privacy.PrivacySettings

/** The privacy settings, read from the reminder settings they are part of. */
class PrivacyRepository(private val reminderRepository: ReminderRepository) {
    /**
     * One PrivacySettings is emitted for each value privacyEnabled emits.
     */
    fun settings(): Flow<PrivacySettings> = reminderRepository.privacyEnabled().map { PrivacySettings(it) }
}
