package app.di

import org.koin.dsl.module

/** The database, its DAOs and the entry repository. */
val dataModule = module {
}
