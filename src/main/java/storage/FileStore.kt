package storage

import app.ui.units.ImageModel
import java.io.File

/**
 * The app's media storage under [root]: paths are relative to it, e.g. "image/a.jpg". The media
 * folders are image/, stickers/, video/, thumbs/ and audios/.
 */
class FileStore(private val root: File) {
    /**
     * This only builds the path; the file need not exist.
     */
    fun resolve(path: String): ImageModel = ImageModel(File(root, path).path)

    fun ensureDirectory(path: String) {
        // Missing parent folders are created too; an existing folder is left as it is.
        File(root, path).mkdirs()
    }
}
