package app.ui.home;

import androidx.compose.ui.text.intl.Locale;

import app.lanvitec.LanviTecContext;

/**
 * Builds the HomeScreen context tagged with the current locale.
 */
public abstract class HomeScreenDefaults {

    public static final LanviTecContext getHomeScreenDestination() {
        return createHomeScreenDestination();
    }

    public static final LanviTecContext createHomeScreenDestination() {
        // The locale tag is read at each call, so the returned context follows the current locale;
        // 60 is the default-argument mask for the trailing null and zero fields.
        return new LanviTecContext("HomeScreen", Locale.Companion.getCurrent().toLanguageTag(), null, null, null, 0L, 60, null);
    }
}
