package layout

import app.ui.units.DensityUnits

/** Whether an image is wider than high, as high as wide, or higher than wide. */
enum class Orientation { HORIZONTAL, SQUARE, VERTICAL }

/** Sizes given in dp, resolved to the px that images are measured in. */
object SizeUnits {
    /**
     * This passes through DensityUnits.dpToPx and returns px as a Float, unrounded.
     */
    fun resolve(dp: Float): Float = DensityUnits.dpToPx(dp)
}
