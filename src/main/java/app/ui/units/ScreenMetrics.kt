package app.ui.units

/** The screen's size in px and its density, as the system reports them. */
data class ScreenMetrics(val widthPx: Int, val heightPx: Int, val density: Float)
