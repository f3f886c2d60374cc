/*
 * Wires reminders and quotes in Koin as singles: settings, alarm scheduling, quote and privacy
 * stores, and the save and sync use cases built from them. A view model is created for each owner,
 * and a Job single created at start loads the shipped quotes on its own IO scope.
 */
package app.di

import app.cyveNix.CyveNixSaver
import app.cyveNix.ReminderStateHolder
import data.DayNoteSyncUseCase
import data.ReminderRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import privacydata.PrivacyRepository
import quote.Quote
import quotedata.QuoteRepository
import reminder.ReminderScheduler
import reminder.ui.ReminderViewModel
import search.NoteSearch
import theme.ThemeRepository

/** Reminders: their settings and alarms, the quotes, the notification receivers' stores and the save cycle. */
val reminderModule = module {
    single { ReminderRepository(androidContext()) }
    // The two get() calls are resolved by constructor type from other modules' bindings.
    single { QuoteRepository(androidContext(), get(), get()) }
    // The scheduler takes one dependency resolved by type, alongside the context.
    single { ReminderScheduler(androidContext(), get()) }
    single { NoteSearch(androidContext()) }
    single { PrivacyRepository(get()) }
    single { ThemeRepository() }
    // Built from two singles resolved by type; it is shared because it is a single.
    single { DayNoteSyncUseCase(get(), get()) }
    // All five constructor dependencies are resolved by type; as a single, one saver serves every
    // caller.
    single { CyveNixSaver(get(), get(), get(), get(), get()) }
    // Holds reminder state in one shared instance, so its readers see the same values.
    single { ReminderStateHolder(get()) }
    // A new ReminderViewModel per owner, over the shared singles.
    viewModel { ReminderViewModel(get(), get()) }
    // The shipped quotes go into the quote table at start (those it lacks).
    single<Job>(named("quoteSeed"), createdAtStart = true) {
        val quoteRepository = get<QuoteRepository>()
        // The load runs off the main thread on IO and outlives any screen, since nothing cancels
        // this scope.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { quoteRepository.load(Quote.all()) }
    }
}
