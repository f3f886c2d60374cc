/*
 * Merges three boolean flows from the reminder repository into one ReminderUiState flow, rebuilt
 * whenever any flag changes.
 */
package app.cyveNix

import data.ReminderRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import reminder.ReminderUiState

class ReminderStateHolder(
    private val reminderRepository: ReminderRepository
) {
    /**
     * Emits nothing until each of the three flows has emitted at least once, then uses their
     * latest values.
     */
    fun combineReminderState(): Flow<ReminderUiState> =
        combine(
            reminderRepository.reminderEnabled(),
            reminderRepository.privacyEnabled(),
            reminderRepository.quoteEnabled(),
        ) { reminderEnabled, privacyEnabled, quoteEnabled ->
            ReminderUiState(
                reminderEnabled = reminderEnabled,
                privacyEnabled = privacyEnabled,
                quoteEnabled = quoteEnabled,
            )
        }
}
