package app.locale

import android.content.ContentResolver
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.net.Uri
import java.io.File
import app.print.FontCache

/** What the printed page takes from the app: fonts, colours, images and the mood icons. */
object PrintResources {
    /** The font [fontKey] as FontCache loaded it (preloadFonts first; a font not loaded is the default). */
    fun loadTypeface(context: Context, fontKey: String): Typeface = FontCache.getTypeface(fontKey)

    /** An ARGB colour as Color.parseColor reads it, e.g. #FF1A1A1A. */
    fun colorString(color: Int): String = String.format("#%08X", color)

    /** The image at [uri] (a file or a content uri), or null when it can't be read. */
    fun loadBitmap(context: Context, uri: Uri): Bitmap? = runCatching {
        // A uri without a scheme is read as a plain file path.
        val input = if (uri.scheme == null || uri.scheme == ContentResolver.SCHEME_FILE) {
            // A file uri without a path throws here, which runCatching turns into null.
            File(uri.path!!).inputStream()
        } else {
            context.contentResolver.openInputStream(uri)
        }
        // A null stream or data that won't decode also gives null.
        input?.use { BitmapFactory.decodeStream(it) }
    }.getOrNull()

    /** The id of the app's drawable named [iconKey], or null when there is none. */
    fun getDrawableId(context: Context, iconKey: String): Int? =
        context.resources.getIdentifier(iconKey, "drawable", context.packageName).takeIf { it != 0 }
}
