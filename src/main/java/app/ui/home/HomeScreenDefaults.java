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
        // the trailing fields take their defaults: no priority, count or density, and now as the time.
        return new LanviTecContext("HomeScreen", Locale.Companion.getCurrent().toLanguageTag(), null, null, null, System.currentTimeMillis());
    }
}
