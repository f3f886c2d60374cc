package resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.StringResource

/**
 * The holder the screens name their resources through. Each nested object groups one screen's
 * accessors; each accessor points at the resource of its own name in the generated [Res].
 */
object ToolbarIconsHolder {
    /**
     * These are empty markers that only give the extension accessors a receiver. Because each
     * accessor is bound to one marker, the same name can sit on two markers without clashing.
     */
    object Strings
    object Icons
    object Icon
    object Drawables
    object Resource
    object ToolbarIcons
    object ToolbarLabels

    /** The bytes of a file under composeResources, e.g. "font/x.ttf". */
    suspend fun readBytes(assetPath: String) = Res.readBytes(assetPath)
}

// The Welcome screen's texts and laurel halves.
val ToolbarIconsHolder.Strings.appTitle: StringResource get() = Res.string.appTitle
/**
 * Each getter resolves afresh from Res. These are properties, unlike the function-style accessors
 * in res and BackupResources, so callers write no parentheses.
 */
val ToolbarIconsHolder.Strings.noAccountMessage: StringResource get() = Res.string.noAccountMessage
val ToolbarIconsHolder.Strings.missingBackupMessage: StringResource get() = Res.string.missingBackupMessage
val ToolbarIconsHolder.Strings.successMessage: StringResource get() = Res.string.successMessage
val ToolbarIconsHolder.Strings.errorMessage: StringResource get() = Res.string.errorMessage
val ToolbarIconsHolder.Strings.unknownMessage: StringResource get() = Res.string.unknownMessage
val ToolbarIconsHolder.Strings.ratingDescription: StringResource get() = Res.string.ratingDescription
val ToolbarIconsHolder.Strings.ratingCount: StringResource get() = Res.string.ratingCount
val ToolbarIconsHolder.Strings.restoring: StringResource get() = Res.string.restoring
val ToolbarIconsHolder.Icons.leftHalf: DrawableResource get() = Res.drawable.leftHalf
val ToolbarIconsHolder.Icons.rightHalf: DrawableResource get() = Res.drawable.rightHalf
