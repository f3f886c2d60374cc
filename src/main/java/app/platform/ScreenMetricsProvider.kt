package app.platform

import android.content.res.Resources
import app.ui.units.ScreenMetrics

/** The system display's metrics (the same source as DensityUnits). */
fun currentScreenMetrics(): ScreenMetrics {
    // Width and height are in pixels; density is pixels per dp, e.g. 2.0 at 320 dpi.
    val metrics = Resources.getSystem().displayMetrics
    return ScreenMetrics(metrics.widthPixels, metrics.heightPixels, metrics.density)
}
