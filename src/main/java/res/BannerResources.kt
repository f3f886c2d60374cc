package res

import org.jetbrains.compose.resources.DrawableResource
import resources.Res

/** The cross-promotion banner's app icons; each accessor is the drawable of its own name. */
object BannerResources

/**
 * Each getter returns the generated resource on every read. Nothing is cached here.
 */
val BannerResources.daynoteIcon: DrawableResource get() = Res.drawable.daynoteIcon

val BannerResources.todoIcon: DrawableResource get() = Res.drawable.todoIcon

val BannerResources.poemyIcon: DrawableResource get() = Res.drawable.poemyIcon
