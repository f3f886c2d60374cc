/*
 * Gives the backup screen's button and icon titles as string resources, as extensions on
 * ToolbarIconsHolder.Resource. The file sits in package resources, so it reaches Res without an
 * import.
 */
package resources

import org.jetbrains.compose.resources.StringResource

fun ToolbarIconsHolder.Resource.backupButtonTitle(): StringResource = Res.string.backupButtonTitle

fun ToolbarIconsHolder.Resource.restoreButtonTitle(): StringResource = Res.string.restoreButtonTitle

fun ToolbarIconsHolder.Resource.cancelButtonTitle(): StringResource = Res.string.cancelButtonTitle

fun ToolbarIconsHolder.Resource.backupIconTitle(): StringResource = Res.string.backupIconTitle

fun ToolbarIconsHolder.Resource.restoreIconTitle(): StringResource = Res.string.restoreIconTitle
