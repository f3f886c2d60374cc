package com.prirelia

import android.app.Application
import app.context.AppContextHolder
import app.di.appModules
import appstate.ActivityTracker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

class CyveNixApp : Application() {
    /** Work that outlives a single component (the broadcast receivers launch into it). */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    override fun onCreate() {
        super.onCreate()
        // Set first, before Koin or any activity can read it.
        AppContextHolder.appContext = applicationContext
        // Registered in onCreate, before any activity exists, so the tracker sees the first one.
        registerActivityLifecycleCallbacks(ActivityTracker)
        GlobalContext.stopKoin() // Robolectric creates a new Application per test
        startKoin {
            androidContext(this@CyveNixApp)
            modules(appModules)
        }
    }
}
