/*
 * Maps the shared tool's label and the seventh tool's label to their string resources, under the
 * Java class TitleResolver.
 */
@file:JvmName("TitleResolver")

package res

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.ToolbarIconsHolder

fun ToolbarIconsHolder.Strings.sharedToolLabel(): StringResource = Res.string.sharedToolLabel

fun ToolbarIconsHolder.Strings.seventhToolLabel(): StringResource = Res.string.seventhToolLabel
