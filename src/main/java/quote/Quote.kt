/*
 * Defines the quotes the app ships and turns them into database rows. all() builds the fixed seed
 * list of three quotes in each of five languages. toEntity maps one quote to a QuoteEntity with
 * both flags false, so a freshly inserted quote counts as unseen and not bookmarked.
 */
package quote

import entity.QuoteEntity

/**
 * A quote the app ships, in one of the languages of LanguageSupport. [all] is the seed data loaded
 * into the quote table through QuoteDao (QuoteRepository.load), for the quote notifications.
 */
data class Quote(val id: String, val text: String, val author: String, val langCode: String) {
    /**
     * The flags start false here. A row that is already stored keeps its own flags only because
     * QuoteRepository.load skips ids it already has.
     */
    fun toEntity() = QuoteEntity(id, text, author, langCode, isSeen = false, isBookmarked = false)

    companion object {
        // Each id is the language code, a dash and a running number, and is unique across the
        // list. langCode matches the id's prefix: "pt-2" has "pt". Each call builds a new list.
        fun all(): List<Quote> = listOf(
            Quote("en-1", "The journey of a thousand miles begins with a single step.", "Lao Tzu", "en"),
            Quote("en-2", "Well begun is half done.", "Aristotle", "en"),
            Quote("en-3", "Knowing yourself is the beginning of all wisdom.", "Aristotle", "en"),
            Quote("tr-1", "Bin millik bir yolculuk tek bir adımla başlar.", "Lao Tzu", "tr"),
            Quote("tr-2", "İyi başlamak, işin yarısıdır.", "Aristoteles", "tr"),
            Quote("tr-3", "Kendini bilmek, tüm bilgeliğin başlangıcıdır.", "Aristoteles", "tr"),
            Quote("pt-1", "Uma jornada de mil milhas começa com um único passo.", "Lao Tsé", "pt"),
            Quote("pt-2", "Bem começado é meio feito.", "Aristóteles", "pt"),
            Quote("pt-3", "Conhecer a si mesmo é o começo de toda a sabedoria.", "Aristóteles", "pt"),
            Quote("in-1", "Perjalanan seribu mil dimulai dengan satu langkah.", "Lao Tzu", "in"),
            Quote("in-2", "Awal yang baik adalah separuh dari pekerjaan.", "Aristoteles", "in"),
            Quote("in-3", "Mengenal diri sendiri adalah awal dari segala kebijaksanaan.", "Aristoteles", "in"),
            Quote("es-1", "Un viaje de mil millas comienza con un solo paso.", "Lao Tse", "es"),
            Quote("es-2", "Bien empezado es medio hecho.", "Aristóteles", "es"),
            Quote("es-3", "Conocerse a sí mismo es el principio de toda sabiduría.", "Aristóteles", "es"),
        )
    }
}
