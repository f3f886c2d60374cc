package app.guided

import app.model.ImageInfo
import app.model.screenWidth
import app.platform.currentScreenMetrics
import app.ui.units.DensityUnits

/** The smallest width an image is resized to: 64dp. */
fun ImageInfo.minWidth(): Float = DensityUnits.dpToPx(64f)

/** The largest width an image is resized to: the screen's width less the editor's 16dp margins. */
fun ImageInfo.maxWidth(): Float = screenWidth(currentScreenMetrics()) - DensityUnits.dpToPx(32f)
