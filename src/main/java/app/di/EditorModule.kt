/*
 * Wires the entry editor in Koin. Shared services are singles: settings, preferences, ads,
 * speech-to-text, the paywall and the diary repository. The view models are created for their
 * owners. A Job single created at start seeds the font and background catalogs on its own IO
 * scope, independent of any screen.
 */
package app.di

import androidx.lifecycle.SavedStateHandle
import app.ads.EntryEditorViewModel
import app.brabetor.ui.CyveNixViewModel
import app.data.AdRepository
import app.data.RewardedAdRepository
import app.data.dao.ItemFlowHolder
import app.data.dao.ItemFlowSource
import app.editor.PurchaseTracker
import app.factory.SpeechToTextUseCase
import app.fonts.fontSeed
import app.premium.NoteSettings
import app.repository.NoteIndex
import app.repository.NoteSaver
import app.repository.ShowPaywallUseCase
import app.session.AppDependencies
import app.ui.entryread.EntryViewModel
import backgrounds.backgroundSeed
import com.prirelia.core.data.repository.CyveNixRepositoryImpl
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The entry editor: its view models, the diary repository and the editor's use cases. */
val editorModule = module {
    // NoteSettings is bound to the existing AppDependencies.repository object, not to a new
    // instance.
    single<NoteSettings> { AppDependencies.repository }
    single { PurchaseTracker(androidContext()) }
    // A single, so the ad loaded through loadAd is the one that a later show() uses, whichever
    // screen calls it.
    single<AdRepository> { RewardedAdRepository(androidContext(), get(), get()) }
    single { NoteSaver(androidContext()) }
    single { NoteIndex(get()) }
    single { SpeechToTextUseCase(androidContext()) }
    single { ShowPaywallUseCase() }
    single<CyveNixRepository> {
        CyveNixRepositoryImpl(androidContext(), get(), get(), get(), get(), get(), get(), get(), get())
    }
    // The catalogs the editor picks from go into the database at start (insert or replace).
    single<Job>(named("catalogSeed"), createdAtStart = true) {
        val fontDao = get<ItemFlowHolder>()
        val backgroundDao = get<ItemFlowSource>()
        // This scope is not tied to any lifecycle. Fonts are inserted before backgrounds, and if
        // the font insert throws, the background insert does not run.
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            fontDao.insertAll(fontSeed())
            backgroundDao.insertAll(backgroundSeed())
        }
    }
    // Takes a SavedStateHandle from the caller's parameters when one is given, otherwise resolves
    // one from Koin; the other ten arguments are resolved by type.
    viewModel { params ->
        EntryEditorViewModel(
            get(), get(), get(), get(), get(), get(), get(), get(),
            params.getOrNull<SavedStateHandle>() ?: get(), get(), get(),
        )
    }
    // Both view models take no dependencies.
    viewModel { CyveNixViewModel() }
    viewModel { EntryViewModel() }
}
