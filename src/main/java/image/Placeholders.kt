// Placeholder for the editor media issue (6): the image viewer as the editor graph calls it.
package image

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun ImageViewScreen(imageUrl: String, paddingValues: PaddingValues, onBack: () -> Unit) {
    PlaceholderScreen("Image", onBack)
}
