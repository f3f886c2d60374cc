@file:JvmName("CaptionResolver")

package res

import org.jetbrains.compose.resources.StringResource
import resources.Res

fun ToolbarIconsHolder.Strings.sixthToolLabel(): StringResource = Res.string.sixthToolLabel
