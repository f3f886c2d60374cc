package app.locale

import android.content.res.Resources

/** Sizes on the printed page against sizes on the screen. */
object PrintScale {
    /**
     * Screen pixels per page unit for a page [pageWidth] wide: an image as wide as the screen is
     * as wide as the page's text (80% of the page, inside the 10% margins).
     */
    fun scaleRatio(pageWidth: Float): Float = Resources.getSystem().displayMetrics.widthPixels / (pageWidth * 0.8f)
}
