package media

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowLeft
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ZoomIn
import androidx.compose.material.icons.filled.ZoomOut
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.ui.units.DensityUnits
import org.jetbrains.compose.resources.StringResource
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.media_larger
import resources.media_move_left
import resources.media_move_right
import resources.media_remove
import resources.media_smaller

/** How far one tap on a move button moves the image, in dp. */
private const val MOVE_STEP_DP = 16f

/** How much one tap on a size button grows or shrinks the image, in percent. */
private const val RESIZE_STEP = 20

/**
 * The tools under the selected image or video of the editor: move it sideways by [onMove] px,
 * resize it by [onResize] percent, and remove it.
 */
@Composable
fun MediaTools(onMove: (Int) -> Unit, onResize: (Int) -> Unit, onRemove: () -> Unit) {
    // The step is converted from dp on each composition. toInt drops the fraction, so 42.7 px
    // becomes 42.
    val step = DensityUnits.dpToPx(MOVE_STEP_DP).toInt()
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(4.dp)) {
        // Left sends a negative step and right a positive one, in whole px.
        Tool(Icons.AutoMirrored.Filled.KeyboardArrowLeft, Res.string.media_move_left) { onMove(-step) }
        Tool(Icons.AutoMirrored.Filled.KeyboardArrowRight, Res.string.media_move_right) { onMove(step) }
        // Each tap sends 20 percent, negative to shrink and positive to grow.
        Tool(Icons.Filled.ZoomOut, Res.string.media_smaller) { onResize(-RESIZE_STEP) }
        Tool(Icons.Filled.ZoomIn, Res.string.media_larger) { onResize(RESIZE_STEP) }
        Tool(Icons.Filled.Delete, Res.string.media_remove, onRemove)
    }
}

/**
 * A single icon button of the tool row.
 */
@Composable
private fun Tool(icon: ImageVector, label: StringResource, onClick: () -> Unit) {
    // The label is the icon's content description, which is each tool's only accessible name.
    IconButton(onClick = onClick) { Icon(icon, stringResource(label)) }
}
