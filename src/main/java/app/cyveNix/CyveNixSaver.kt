package app.cyveNix

import com.prirelia.core.domain.repository.CyveNixRepository
import data.DayNoteSyncUseCase
import data.ReminderRepository
import di.DependencyModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import app.locale.LanguageSupport
import privacy.PrivacySettings
import privacydata.PrivacyRepository
import quote.Quote
import quotedata.QuoteRepository
import data.AudioInfoRepository as ReminderSettings
import theme.ThemeRepository

/**
 * Collects reminder, privacy, quote and user state and runs the sync use case with it.
 */
class CyveNixSaver(
    private val cyveNixRepository: CyveNixRepository,
    private val reminderRepository: ReminderRepository,
    private val privacyRepository: PrivacyRepository,
    private val quoteRepository: QuoteRepository,
    private val themeRepository: ThemeRepository,
) {
    /**
     * Taken from the dependency module when the object is built, not passed in through the
     * constructor.
     */
    private val syncUseCase: DayNoteSyncUseCase = DependencyModule.provideSyncUseCase()

    /**
     * Entry point for performing a full save/sync cycle.
     */
    suspend fun performSave() {
        // All reads and the sync steps run on the IO dispatcher, and each repository value is read
        // once with first().
        withContext(Dispatchers.IO) {
            // Reminder ayarlari cekiliyor.
            val reminderSettings =
                reminderRepository.settings()
                    .flowOn(Dispatchers.IO)
                    .first()

            // Privacy ayarlari da ayni sekilde aliniyor.
            val privacySettings =
                privacyRepository.settings()
                    .flowOn(Dispatchers.IO)
                    .first()

            // Quotes need syncing when the language is supported, quotes are enabled,
            // and the cached list is empty or has been updated before.
            val quotesNeedSync =
                if (LanguageSupport.isLanguageSupported() && quoteRepository.isQuoteEnabled().flowOn(Dispatchers.IO).first()) {
                    val cachedQuotes = quoteRepository.quotesFor(LanguageSupport.getCurrentLanguage()).first()
                    // Sync when there are no cached quotes for the current language, or when any
                    // earlier update time is recorded (a value above zero).
                    cachedQuotes.isEmpty() || quoteRepository.lastUpdateMillis() > 0L
                } else {
                    // An unsupported language or disabled quotes always skips the quote sync,
                    // whatever the cache holds.
                    false
                }

            // Guncel user id yi aliyoruz.
            val userInfo =
                cyveNixRepository.currentUser()
                    .first()

            // Kullanilan user id yi aliyoruz.
            val userId = userInfo.userId

            // Reset runs after every setting has been read and before sync, so this cycle starts
            // from a fresh use-case state.
            syncUseCase.reset()

            // Quote listesini aliyoruz.
            val quotes = Quote.all().toTypedArray()

            // Senkronizasyon islemi baslatiyoruz.
            saveInternal(
                quotes = quotes,
                reminderSettings = reminderSettings,
                privacySettings = privacySettings,
                userId = userId,
                quotesNeedSync = quotesNeedSync,
            )

            // Upload, theme sync and cleanup run in this fixed order after the main sync, all
            // under the same user id.
            syncUseCase.upload(userId)

            syncUseCase.syncTheme(cyveNixRepository, themeRepository)

            syncUseCase.cleanUp(cyveNixRepository)
        }
    }

    /**
     * Orchestrates the sync operation.
     */
    private suspend fun saveInternal(
        quotes: Array<Quote>,
        reminderSettings: ReminderSettings,
        privacySettings: PrivacySettings,
        userId: String,
        quotesNeedSync: Boolean,
    ) {
        // Passes the values collected in performSave to the use case without changing them.
        syncUseCase.sync(
            quotes = quotes,
            cyveNixRepository = cyveNixRepository,
            reminderSettings = reminderSettings,
            privacySettings = privacySettings,
            userId = userId,
            quotesNeedSync = quotesNeedSync,
        )
    }
}
