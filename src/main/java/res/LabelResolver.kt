@file:JvmName("LabelResolver")

package res

import org.jetbrains.compose.resources.StringResource
import resources.Res

fun ToolbarIconsHolder.Strings.fifthToolLabel(): StringResource = Res.string.fifthToolLabel
