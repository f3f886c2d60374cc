package app.di

import app.context.AppContextHolder
import java.io.File
import storage.FileStore

/** Hands out the app's media storage (files/media, where the editor keeps the entries' media). */
object StorageFactory {
    /**
     * Each call builds a new FileStore. mkdirs does nothing when the folder exists, and its result
     * is not checked.
     */
    fun fileStore(): FileStore = FileStore(File(AppContextHolder.appContext.filesDir, "media").apply { mkdirs() })
}
