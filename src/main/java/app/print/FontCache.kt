/*
 * Turns bundled font asset bytes into Typeface objects and keeps them in memory by key.
 * preloadFonts has to finish for a key before getTypeface returns its font. Until then, or after a
 * failed load, getTypeface returns Typeface.DEFAULT.
 */
package app.print

import android.content.Context
import android.graphics.Typeface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import resources.ToolbarIconsHolder

object FontCache {
    private val typefaceCache = LinkedHashMap<String, Typeface>()

    suspend fun preloadFonts(context: Context, fonts: Set<String>) {
        val toLoad: List<String> = fonts
            .filterNot { typefaceCache.containsKey(it) }
        if (toLoad.isEmpty()) return

        withContext(Dispatchers.IO) {
            toLoad.forEach { key ->
                if (typefaceCache.containsKey(key)) return@forEach
                val typeface = runCatching {
                    val fileName = "$key.ttf"
                    val bytes = ToolbarIconsHolder.readBytes(assetPath = "font/$fileName")
                    // Typeface is built here from a file, so each font's bytes are written once
                    // into the cache directory and reused on later loads.
                    val tempFile = File(context.cacheDir, "print_font_$fileName")
                    if (!tempFile.exists()) {
                        FileOutputStream(tempFile).use { output -> output.write(bytes) }
                    }
                    Typeface.createFromFile(tempFile)
                }.getOrElse {
                    Typeface.DEFAULT
                }
                typefaceCache[key] = typeface
            }
        }
    }

    fun getTypeface(key: String): Typeface {
        return typefaceCache[key] ?: Typeface.DEFAULT
    }
}
