/*
 * Plays one video full screen on a black background by hosting an Android VideoView in Compose,
 * with a back button in its top-left corner. The factory builds the VideoView once: it wires the
 * playback controls, sets the path and starts playback straight away. onRelease stops playback
 * when the view leaves composition. The back button does nothing but call onBackPressed.
 */
package video

import android.widget.MediaController
import android.widget.VideoView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.media_back

/** One video of an entry, full screen, played by Android's VideoView with its playback controls. */
@Composable
fun VideoScreen(videoUrl: String, paddingValues: PaddingValues, onBackPressed: () -> Unit) {
    Box(Modifier.fillMaxSize().background(Color.Black).padding(paddingValues)) {
        AndroidView(
            factory = { context ->
                VideoView(context).apply {
                    // The controller is anchored to the VideoView itself, so its controls are
                    // placed over the video.
                    setMediaController(MediaController(context).also { it.setAnchorView(this) })
                    setVideoPath(videoUrl)
                    start()
                }
            },
            onRelease = { it.stopPlayback() },
            modifier = Modifier.fillMaxSize().align(Alignment.Center),
        )
        // It is declared after the AndroidView, so it is drawn on top of the video.
        IconButton(onClick = onBackPressed, modifier = Modifier.align(Alignment.TopStart)) {
            Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.media_back), tint = Color.White)
        }
    }
}
