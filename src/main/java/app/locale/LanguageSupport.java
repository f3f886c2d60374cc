/*
 * Reads the language code of Compose's current locale and reports whether it is in a fixed list of
 * five codes, falling back to "en" when it is not.
 */
package app.locale;

import androidx.compose.ui.text.intl.Locale;

import java.util.List;

import kotlin.collections.CollectionsKt;

public abstract class LanguageSupport {

    public static final List<String> supportedLanguages = CollectionsKt.listOf(new String[]{"en", "tr", "pt", "in", "es"});

    public static String getCurrentLanguage() {
        String currentLanguage = Locale.Companion.getCurrent().getLanguage();
        // List.contains compares with equals, so only an exact match is returned and every other
        // code becomes "en".
        return supportedLanguages.contains(currentLanguage) ? currentLanguage : "en";
    }

    public static boolean isLanguageSupported() {
        String currentLanguage = Locale.Companion.getCurrent().getLanguage();
        return supportedLanguages.contains(currentLanguage);
    }
}
