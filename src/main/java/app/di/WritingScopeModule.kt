package app.di

import com.prirelia.navigation.WriteNavViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The editor's writing scope: the WriteNavViewModel that every visit to the editor shares. */
val writingScopeModule = module {
    // One WriteNavViewModel per open writingScope, dropped when that scope closes.
    scope(named("writingScope")) { scoped { WriteNavViewModel() } }
}
