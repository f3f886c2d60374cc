/*
 * Maps the fifth tool's label to its string resource, seen from Java as the class LabelResolver in
 * package res.
 */
@file:JvmName("LabelResolver")

package res

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.ToolbarIconsHolder

fun ToolbarIconsHolder.Strings.fifthToolLabel(): StringResource = Res.string.fifthToolLabel
