package res

import org.jetbrains.compose.resources.StringResource
import resources.Res

/** The cross-promotion banner's texts; each accessor is the string resource of its own name. */
object BannerTextSource

/**
 * These return StringResource handles rather than text. The text comes from resolving the handle
 * for the current locale. Unlike BannerResources, these are functions, not properties.
 */
fun BannerTextSource.daynoteTitle(): StringResource = Res.string.daynoteTitle

fun BannerTextSource.daynoteDescription(): StringResource = Res.string.daynoteDescription

fun BannerTextSource.todoTitle(): StringResource = Res.string.todoTitle

fun BannerTextSource.todoDescription(): StringResource = Res.string.todoDescription

fun BannerTextSource.poemyTitle(): StringResource = Res.string.poemyTitle

fun BannerTextSource.poemyDescription(): StringResource = Res.string.poemyDescription

fun BannerTextSource.ctaText(): StringResource = Res.string.ctaText
