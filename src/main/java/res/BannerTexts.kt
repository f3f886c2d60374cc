package res

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource
import resources.Res

/** The cross-promotion banner's texts, one accessor a text. */
object BannerTextSource

fun BannerTextSource.daynoteTitle(): StringResource = Res.string.daynoteTitle

fun BannerTextSource.daynoteDescription(): StringResource = Res.string.daynoteDescription

fun BannerTextSource.todoTitle(): StringResource = Res.string.todoTitle

fun BannerTextSource.todoDescription(): StringResource = Res.string.todoDescription

fun BannerTextSource.poemyTitle(): StringResource = Res.string.poemyTitle

fun BannerTextSource.poemyDescription(): StringResource = Res.string.poemyDescription

fun BannerTextSource.ctaText(): StringResource = Res.string.ctaText

/** The cross-promotion banner's app icons. */
object BannerResources

val BannerResources.daynoteIcon: DrawableResource get() = Res.drawable.daynoteIcon

val BannerResources.todoIcon: DrawableResource get() = Res.drawable.todoIcon

val BannerResources.poemyIcon: DrawableResource get() = Res.drawable.poemyIcon
