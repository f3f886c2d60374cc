package app.di

import com.prirelia.navigation.GalleryVm
import org.koin.core.qualifier.named
import org.koin.dsl.module

/** Editor media (issue 6, images and video): the editor's media for the viewers, in the editor's persistent scope. */
val mediaModule = module {
    scope(named("entryVmScope")) { scoped { GalleryVm() } }
}
