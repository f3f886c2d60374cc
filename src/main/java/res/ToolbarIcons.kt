@file:JvmName("IconResolver")

package res

import org.jetbrains.compose.resources.DrawableResource
import resources.Res
import resources.ToolbarIconsHolder

fun ToolbarIconsHolder.Drawables.firstToolDrawable(): DrawableResource = Res.drawable.firstToolDrawable

fun ToolbarIconsHolder.Drawables.secondToolDrawable(): DrawableResource = Res.drawable.secondToolDrawable

fun ToolbarIconsHolder.Drawables.fourthToolDrawable(): DrawableResource = Res.drawable.fourthToolDrawable

fun ToolbarIconsHolder.Drawables.fifthToolDrawable(): DrawableResource = Res.drawable.fifthToolDrawable

fun ToolbarIconsHolder.Drawables.backDrawable(): DrawableResource = Res.drawable.backDrawable
