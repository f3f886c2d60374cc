/*
 * Keeps process-wide objects as static fields: the application context, a NoteSettings, an
 * AdDisplayImpl built on that context, and a SessionStateHolder that Kotlin's lazy builds on first
 * use, once even under concurrent calls. The context is read from AppContextHolder when the class
 * initializes. The getters expose these objects under interface types, and getSession returns the
 * same holder as a SessionController.
 */
package app.session;

import android.content.Context;

import app.context.AppContextHolder;

import app.interstitial.AdDisplay;
import contracts.SettingsSource;

import kotlin.Lazy;
import kotlin.LazyKt;

import data.AdDisplayImpl;
import app.premium.NoteSettings;

public final class AppDependencies {
    public static final AppDependencies instance = new AppDependencies();

    public static final Context appContext =
            AppContextHolder.INSTANCE.getContext();
    public static final NoteSettings repository = new NoteSettings();
    public static final AdDisplayImpl adDisplay = new AdDisplayImpl(appContext);
    public static final int cacheSize = 8;

    public static final Lazy<SessionStateHolder> stateHolderLazy = LazyKt.lazy(() -> createStateHolder());

    public static final SessionStateHolder createStateHolder() {
        return new SessionStateHolder();
    }

    public final SettingsSource getRepository() {
        return repository;
    }

    public final AdDisplay getAdDisplay() {
        return adDisplay;
    }

    public final SessionStateHolder getStateHolder() {
        return stateHolderLazy.getValue();
    }

    public final SessionController getSession() {
        return getStateHolder();
    }
}
