package di

import app.di.KoinHolder
import data.DayNoteSyncUseCase

/** Use cases for classes that are not built by Koin themselves. */
object DependencyModule {
    /**
     * Looked up in Koin on each call, so Koin must have been started before the first call.
     */
    fun provideSyncUseCase(): DayNoteSyncUseCase = KoinHolder.getKoin().get()
}
