@file:JvmName("PainterResourcesKt")

package resources

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import org.jetbrains.compose.resources.DrawableResource

/** Compose resources' painterResource under the class name the Java holders call. */
@Composable
fun painterResource(resource: DrawableResource): Painter = org.jetbrains.compose.resources.painterResource(resource)
