/*
 * Maps the first and second tools' labels to their string resources; each call returns the
 * generated accessor of the same name.
 */
@file:JvmName("StringResolver")

package res

import org.jetbrains.compose.resources.StringResource
import resources.Res
import resources.ToolbarIconsHolder

fun ToolbarIconsHolder.Strings.firstToolLabel(): StringResource = Res.string.firstToolLabel

fun ToolbarIconsHolder.Strings.secondToolLabel(): StringResource = Res.string.secondToolLabel
