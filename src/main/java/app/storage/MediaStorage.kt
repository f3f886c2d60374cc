package app.storage

import app.context.AppContextHolder
import java.io.File

/** The folder of the entries' images, videos and audio in the app's files. */
fun mediaStorage(): File = File(AppContextHolder.appContext.filesDir, "media").apply { mkdirs() }
