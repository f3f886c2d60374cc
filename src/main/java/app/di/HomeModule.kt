package app.di

import app.achievements.ui.AchievementsViewModel
import app.onthisday.ui.OnThisDayViewModel
import app.ui.home.HomeViewModel
import app.ui.stats.StatsViewModel
import oa.CalendarViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module
import search.SearchViewModel

/** Home and browsing: the view models of home, search, calendar, on this day, stats and achievements. */
val homeModule = module {
    // One instance per ViewModelStoreOwner. The get() calls resolve by type across all of
    // appModules.
    viewModel { HomeViewModel(androidContext(), get(), get(), get()) }
    viewModel { SearchViewModel(get()) }
    viewModel { CalendarViewModel(get()) }
    viewModel { OnThisDayViewModel(get()) }
    viewModel { StatsViewModel(get(), get()) }
    viewModel { AchievementsViewModel(androidContext(), get()) }
}
