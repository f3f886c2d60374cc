/*
 * Maps the sixth tool's label to its string resource, under the Java class name CaptionResolver.
 */
@file:JvmName("CaptionResolver")

package res

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.ToolbarIconsHolder

fun ToolbarIconsHolder.Strings.sixthToolLabel(): StringResource = Res.string.sixthToolLabel
