package app.print

import android.graphics.Bitmap
import backgrounds.backgroundColor

/** The backgrounds as the printed page draws them, made once per background id. */
object BitmapCache {
    private val bitmaps = HashMap<Int, Bitmap>()

    /** The background [id] as a bitmap (a catalog background is one colour; the page stretches it). */
    fun getBitmap(id: Int): Bitmap? = bitmaps.getOrPut(id) {
        // Each bitmap is a single pixel of the colour and stays cached for the life of the
        // process.
        Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888).apply { eraseColor(backgroundColor(id)) }
    }
}
