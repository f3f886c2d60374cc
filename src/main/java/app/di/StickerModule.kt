package app.di

import app.data.dao.ItemCollector
import app.data.dao.ItemStore
import app.sticker.data.stickerPackageSeed
import app.sticker.data.stickerSeed
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Stickers: the sticker packages and their stickers go into the database at start (insert or replace). */
val stickerModule = module {
    // createdAtStart runs the seed when Koin starts. Both DAOs are resolved before launch.
    single<Job>(named("stickerSeed"), createdAtStart = true) {
        val packageDao = get<ItemCollector>()
        val stickerDao = get<ItemStore>()
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            // Packages go in first. Stickers are saved only after the package insert finishes.
            packageDao.insertAll(stickerPackageSeed())
            stickerDao.saveAll(stickerSeed())
        }
    }
}
