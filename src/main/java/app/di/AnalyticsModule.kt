/*
 * Registers the analytics tracker and Firebase Remote Config in Koin. Firebase is initialized
 * inside the same single that returns the remote config instance, so the first get() does both.
 * RemoteConfigImpl is then built over that instance.
 */
package app.di

import app.analytics.AnalyticsTracker
import app.mappers.RemoteConfigImpl
import app.settings.store.EditorSettingsStore
import com.google.firebase.FirebaseApp
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.prirelia.R
import com.prirelia.core.domain.repository.RemoteConfigOperations
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Analytics events (EditorSettingsStore) and remote config over its shipped defaults. */
val analyticsModule = module {
    // Code that asks for EditorSettingsStore receives an AnalyticsTracker.
    single<EditorSettingsStore> { AnalyticsTracker() }
    single {
        // Initializes the default FirebaseApp before getInstance(), which uses that default app.
        FirebaseApp.initializeApp(androidContext())
        // setDefaultsAsync returns right away; the XML defaults apply once its task finishes.
        FirebaseRemoteConfig.getInstance().apply { setDefaultsAsync(R.xml.remote_config_defaults) }
    }
    single<RemoteConfigOperations> { RemoteConfigImpl(get()) }
}
