/*
 * Maps the zeroth tool's drawable to its resource; Java callers reach it as a static method of
 * DrawableResolver.
 */
@file:JvmName("DrawableResolver")

package res

import org.jetbrains.compose.resources.DrawableResource
import resources.Res
import resources.ToolbarIconsHolder

fun ToolbarIconsHolder.Drawables.zerothToolDrawable(): DrawableResource = Res.drawable.zerothToolDrawable
