package app.di

import editor.ui.entryRead.EntryReadViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.dsl.module

/** The reader: its view model over the diary repository (printing with the app's context). */
val readerModule = module {
    // One per ViewModelStoreOwner. The context is androidContext(), not the screen's.
    viewModel { EntryReadViewModel(get(), get(), get(), androidContext()) }
}
