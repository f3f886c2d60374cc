/*
 * Wires the settings screens in Koin. The intruder log is a shared single, a Job single created at
 * start seeds the themes on its own IO scope, and each settings screen gets its own view model.
 * The view models are built only when a screen asks for them, while the theme seed runs as soon as
 * Koin starts.
 */
package app.di

import app.intruders.IntruderLog
import app.intruders.ui.IntrudersViewModel
import app.privacy.ui.PrivacyViewModel
import app.quotes.ui.QuoteTimesViewModel
import app.quotes.ui.QuotesViewModel
import app.settings.ui.SettingsViewModel
import app.data.dao.ItemReader
import editor.ui.defaults.EditorDefaultsViewModel
import ja.ThemeViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import theme.themeSeed
import ui.tagmanagement.TagManagementViewModel

/** Settings: its screens' view models, the intruder alert and the theme catalog. */
val settingsModule = module {
    // One IntruderLog for the whole app; its second dependency is resolved by type.
    single { IntruderLog(androidContext(), get()) }
    // The themes go into the theme table at start (insert or replace).
    single<Job>(named("themeSeed"), createdAtStart = true) {
        // The theme DAO is resolved before launching, so a missing binding fails at startup rather
        // than inside the coroutine.
        val themeDao = get<ItemReader>()
        // Runs off the main thread; a failed insert ends only this coroutine, because the
        // SupervisorJob keeps the failure from spreading.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { themeDao.insertAll(themeSeed()) }
    }
    // Only this view model among the settings ones takes the application context.
    viewModel { SettingsViewModel(androidContext(), get(), get()) }
    viewModel { ThemeViewModel(get(), get(), get()) }
    viewModel { PrivacyViewModel(get(), get()) }
    viewModel { IntrudersViewModel(get(), get()) }
    viewModel { EditorDefaultsViewModel(get(), get(), get()) }
    // Tag management needs only one dependency.
    viewModel { TagManagementViewModel(get()) }
    viewModel { QuotesViewModel(get(), get()) }
    // Each view model below is created per owner, and its arguments are resolved by type from the
    // singles.
    viewModel { QuoteTimesViewModel(get(), get(), get()) }
}
