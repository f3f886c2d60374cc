package quotedata

import android.content.Context
import androidx.core.content.edit
import app.data.dao.ItemGateway
import data.ReminderRepository
import entity.QuoteEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import quote.Quote

/**
 * The quotes of the quote notifications: the quote table (QuoteDao), whether quote notifications
 * are on (the reminder settings' third option), the times they come at and when quotes were last loaded.
 */
class QuoteRepository(
    context: Context,
    private val quoteDao: ItemGateway,
    private val reminderRepository: ReminderRepository,
) {
    private val prefs = context.getSharedPreferences("quotes", Context.MODE_PRIVATE)

    fun isQuoteEnabled(): Flow<Boolean> = reminderRepository.quoteEnabled()

    fun quotesFor(lang: String): Flow<List<QuoteEntity>> = quoteDao.streamByLangCode(lang)

    /** When quotes were last loaded into the table (epoch millis), 0 before the first load. */
    fun lastUpdateMillis(): Long = prefs.getLong("last_update", 0L)

    /** The times of day ("HH:mm") the quote notification comes at. */
    fun quoteTimes(): List<String> =
        prefs.getString("quote_times", null)?.split(',')?.filter { it.isNotBlank() } ?: listOf("12:00")

    /**
     * An empty list is saved as an empty string and reads back as an empty list. The "12:00"
     * default applies only while nothing has been saved. A time containing a comma would read back
     * as two entries.
     */
    fun setQuoteTimes(times: List<String>) = prefs.edit { putString("quote_times", times.joinToString(",")) }

    /** Loads the quotes not in the table yet (a stored quote keeps its seen and bookmark flags). */
    suspend fun load(quotes: List<Quote>) {
        // Only the languages present in quotes are read, one snapshot each. Ids already stored are
        // left out, so loading the same list twice inserts nothing the second time.
        val stored = quotes.map { it.langCode }.distinct().flatMap { lang -> quoteDao.streamByLangCode(lang).first() }
            .map { it.id }.toSet()
        quoteDao.insertAll(quotes.filter { it.id !in stored }.map { it.toEntity() })
        // This is stamped even when every quote was already stored, so it records the last load,
        // not the last new row.
        prefs.edit { putLong("last_update", System.currentTimeMillis()) }
    }

    /** Marks [quote] as shown, so the next notification takes another one. */
    suspend fun markSeen(quote: QuoteEntity) = quoteDao.insertAll(listOf(quote.copy(isSeen = true)))
}
