package app.di

import app.source.CombinedDataSource
import app.source.DataFactory
import org.koin.dsl.module

/** The rate-us source the entry editor reads (as rateUsRepository). */
val rateUsModule = module {
    // Built once by DataFactory.create(). Every get() returns that same source.
    single<CombinedDataSource> { DataFactory.create() }
}
