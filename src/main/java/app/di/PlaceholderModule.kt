package app.di

import com.prirelia.navigation.WriteNavViewModel
import org.koin.core.module.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The placeholder view models of later issues' screens (see the Placeholders.kt files), with the
 * parameters the nav graphs pass; each issue moves its line into its own module.
 */
val placeholderModule = module {
    scope(named("writingScope")) { scoped { WriteNavViewModel() } }
}
