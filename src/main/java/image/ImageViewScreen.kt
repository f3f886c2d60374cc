/*
 * Shows one image fitted to a black screen. Two-finger gestures zoom it between 1x and 5x and pan
 * it while zoomed. The gesture state holds the scale and the offset, and the image's graphics
 * layer applies them at draw time, so the layout size never changes.
 */
package image

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.rememberTransformableState
import androidx.compose.foundation.gestures.transformable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import coil3.compose.AsyncImage
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.media_back

/** One image of an entry, full screen, zoomed and panned with two fingers. [imageUrl] is its file or uri. */
@Composable
fun ImageViewScreen(imageUrl: String, paddingValues: PaddingValues, onBack: () -> Unit) {
    // Scale and offset are remembered but not saved, so they reset to 1x with no offset when this
    // screen leaves composition.
    var scale by remember { mutableFloatStateOf(1f) }
    var offset by remember { mutableStateOf(Offset.Zero) }
    // Rotation is ignored, and zoom multiplies and is clamped. At scale 4, a zoom of 2 gives 5; at
    // 1.2, a zoom of 0.5 gives 1. When the scale is back at exactly 1, the offset snaps to zero
    // and pans are dropped, so an unzoomed image stays centred.
    val transform = rememberTransformableState { zoom, pan, _ ->
        scale = (scale * zoom).coerceIn(1f, 5f)
        offset = if (scale == 1f) Offset.Zero else offset + pan
    }
    Box(Modifier.fillMaxSize().background(Color.Black).padding(paddingValues)) {
        AsyncImage(
            model = imageUrl,
            contentDescription = null,
            contentScale = ContentScale.Fit,
            modifier = Modifier.fillMaxSize().transformable(transform).graphicsLayer {
                // Scale and pan only affect drawing. With the default transform origin at the
                // centre, zooming grows the image around its middle.
                scaleX = scale
                scaleY = scale
                translationX = offset.x
                translationY = offset.y
            },
        )
        // The button is drawn after the image, so it sits above it in the Box and stays tappable
        // at any zoom. Its white tint shows against the black background.
        IconButton(onClick = onBack, modifier = Modifier.align(Alignment.TopStart)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.media_back), tint = Color.White)
        }
    }
}
