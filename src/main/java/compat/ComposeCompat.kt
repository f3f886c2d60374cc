@file:JvmName("IconKt")

package compat

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/**
 * Compose calls for the Java holders: Java source cannot call the Compose functions
 * whose JVM names carry a value-class suffix (Icon-ww6aTOc, getOnPrimary-0d7_KjU).
 */
@JvmName("Icon_ww6aTOc_3")
@Composable
fun Icon(
    painter: Painter,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    tint: Color = LocalContentColor.current,
) = Icon(painter, contentDescription, modifier, tint)

/** The scheme's onPrimary colour, packed as Compose packs a Color. */
@JvmName("onPrimary")
fun onPrimary(colorScheme: ColorScheme): Long = colorScheme.onPrimary.value.toLong()
