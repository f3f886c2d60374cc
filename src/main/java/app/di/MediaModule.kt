package app.di

import com.prirelia.navigation.GalleryVm
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** The editor's media (images and video) for the viewers, in the editor's persistent scope. */
val mediaModule = module {
    // One GalleryVm per open entryVmScope, dropped when that scope closes.
    scope(named("entryVmScope")) { scoped { GalleryVm() } }
}
