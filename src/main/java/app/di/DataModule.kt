/*
 * Creates the Room database as a single and exposes each of its DAOs as its own single, so every
 * consumer shares one database. The entry repository is assembled from those DAOs.
 */
package app.di

import androidx.room.Room
import app.repository.EntryRepository
import com.prirelia.core.data.local.dataSources.db.room.AppDatabase
import com.prirelia.core.data.local.dataSources.db.room.AppDatabase_Impl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/** The database, its DAOs and the entry repository. */
val dataModule = module {
    // Built once, from the hand-supplied Room implementation (no Room compiler runs).
    single<AppDatabase> {
        Room.databaseBuilder<AppDatabase>(androidContext(), "cyvenix.db") { AppDatabase_Impl() }.build()
    }
    // Each line registers a DAO under the return type of its accessor, so get<ItemRepository>() or
    // a typealias name resolves it. Calling get<AppDatabase>() forces the database to be built
    // first.
    single { get<AppDatabase>().entryDao() }
    single { get<AppDatabase>().audioInfoDao() }
    single { get<AppDatabase>().imageInfoDao() }
    single { get<AppDatabase>().contentDataDao() }
    single { get<AppDatabase>().stickerEntryDao() }
    single { get<AppDatabase>().tagDao() }
    single { get<AppDatabase>().backgroundDao() }
    single { get<AppDatabase>().fontDao() }
    single { get<AppDatabase>().stickerDataDao() }
    single { get<AppDatabase>().stickerPackageDao() }
    single { get<AppDatabase>().intruderDao() }
    single { get<AppDatabase>().themeDao() }
    single { get<AppDatabase>().quoteDao() }
    // The seven get() calls are resolved by the constructor's parameter types from the DAO singles
    // above.
    single { EntryRepository(get(), get(), get(), get(), get(), get(), get()) }
}
