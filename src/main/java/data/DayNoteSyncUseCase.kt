package data

import app.locale.LanguageSupport
import com.prirelia.core.domain.repository.CyveNixRepository
import privacy.PrivacySettings
import quote.Quote
import quotedata.QuoteRepository
import reminder.ReminderScheduler
import theme.ThemeRepository

/**
 * The steps of CyveNixSaver's save cycle. Everything the app keeps lives on the device (the
 * Drive backup has its own screen), so a cycle brings the device's derived state in line with the
 * settings: the quotes of the app's language are in the quote table, and the reminder alarms are
 * set for the reminders that are on.
 */
class DayNoteSyncUseCase(
    private val quoteRepository: QuoteRepository,
    private val scheduler: ReminderScheduler,
) {
    /** The user the current cycle runs for (null between cycles). */
    var userId: String? = null
        private set

    fun reset() {
        userId = null
    }

    suspend fun sync(
        quotes: Array<Quote>,
        cyveNixRepository: CyveNixRepository,
        reminderSettings: AudioInfoRepository,
        privacySettings: PrivacySettings,
        userId: String,
        quotesNeedSync: Boolean,
    ) {
        // Set before any step runs, so [userId] names this cycle even while its steps are still
        // running.
        this.userId = userId
        // The quote table is only reloaded when asked, and it gets only the quotes whose language
        // code matches the app's current language.
        if (quotesNeedSync) {
            quoteRepository.load(quotes.filter { it.langCode == LanguageSupport.getCurrentLanguage() })
        }
        // The alarms are brought in line with the settings on every cycle, even when the quotes
        // are left alone.
        scheduler.update(reminderSettings)
    }

    /** Nothing leaves the device in a cycle: the Drive backup uploads from its own screen. */
    suspend fun upload(userId: String) {}

    /** The theme is kept on the device (ThemeRepository): nothing to carry. */
    suspend fun syncTheme(cyveNixRepository: CyveNixRepository, themeRepository: ThemeRepository) {}

    /** The cycle leaves nothing behind to remove. */
    suspend fun cleanUp(cyveNixRepository: CyveNixRepository) {}
}
