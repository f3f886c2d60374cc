/*
 * Maps the sixth and seventh tools' drawables to the generated resources of the same names,
 * exposed to Java as static methods of ImageResolver.
 */
@file:JvmName("ImageResolver")

package res

import org.jetbrains.compose.resources.DrawableResource
import resources.Res
import resources.ToolbarIconsHolder

fun ToolbarIconsHolder.Drawables.sixthToolDrawable(): DrawableResource = Res.drawable.sixthToolDrawable

fun ToolbarIconsHolder.Drawables.seventhToolDrawable(): DrawableResource = Res.drawable.seventhToolDrawable
