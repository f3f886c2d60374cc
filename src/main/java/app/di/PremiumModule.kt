package app.di

import app.lanvitec.LanviTecStore
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** Premium and free trial over billing, the ads, and the cross-promotion banner's store. */
val premiumModule = module {
    single { LanviTecStore(androidContext()) }
}
