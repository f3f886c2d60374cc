// Placeholder for the editor media issue (6): the video viewer as the editor graph calls it.
package video

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import placeholder.PlaceholderScreen

@Composable
fun VideoScreen(videoUrl: String, paddingValues: PaddingValues, onBackPressed: () -> Unit) {
    PlaceholderScreen("Video", onBackPressed)
}
