/*
 * Lets the user pick several photos or videos, copies each one into app storage and turns it into
 * an ImageInfo sized for the entry layout. The composable registers the picker and, on a result,
 * imports the uris on the IO dispatcher before handing the successful ones to the callback.
 * importMedia copies the file, reads its pixel size (plus duration and a first-frame thumbnail for
 * videos), then rescales it with baseSize and aspectRatio.
 */
package media

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import app.di.StorageFactory
import app.mappers.aspectRatio
import app.mappers.baseSize
import app.model.ImageInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import java.util.UUID

/**
 * The device's photo and video picker. What the user picks is copied into the app's media storage
 * and handed to [onPicked]; the returned function opens the picker.
 */
@Composable
fun rememberMediaPicker(onPicked: (ArrayList<ImageInfo>) -> Unit): () -> Unit {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // An empty result, such as a cancelled pick, does nothing. Uris that fail to import are
    // dropped, and the callback runs only if at least one import succeeded.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isNotEmpty()) scope.launch {
            // Copying and decoding run off the main thread; after withContext, the callback runs
            // back on the scope's dispatcher.
            val media = withContext(Dispatchers.IO) { uris.mapNotNull { importMedia(context, it) } }
            if (media.isNotEmpty()) onPicked(ArrayList(media))
        }
    }
    // The returned lambda opens the system picker for both images and videos and can be called any
    // number of times.
    return { launcher.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageAndVideo)) }
}

/**
 * Copies the picked [uri] into the media storage (image/ or video/) and describes it: its size in
 * px and, for a video, its duration and a thumbnail of its first frame (thumbs/). The new tile is
 * sized by LayoutMetrics. Null when the file can't be read.
 */
fun importMedia(context: Context, uri: Uri): ImageInfo? {
    val resolver = context.contentResolver
    // An unknown type becomes an empty string, so the file counts as an image and gets the jpg
    // fallback extension.
    val type = resolver.getType(uri).orEmpty()
    val isVideo = type.startsWith("video/")
    val extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(type) ?: if (isVideo) "mp4" else "jpg"
    // A random UUID names the file, and a video's thumbnail reuses the same name, which keeps the
    // two paired.
    val name = UUID.randomUUID().toString()
    val folder = if (isVideo) "video" else "image"
    val store = StorageFactory.fileStore()
    store.ensureDirectory(folder)
    // The path is stored relative to the store, e.g. image/<uuid>.jpg, and the store resolves it
    // to a real file.
    val path = "$folder/$name.$extension"
    val file = store.resolve(path)
    // If the stream is null, the function returns null before any file is written.
    val input = resolver.openInputStream(uri) ?: return null
    input.use { source -> FileOutputStream(file.path()).use { source.copyTo(it) } }

    var info = ImageInfo(path = path, isVideo = isVideo)
    if (!isVideo) {
        // inJustDecodeBounds reads only the header, which gives the pixel size without allocating
        // the bitmap. A file that does not decode leaves non-positive dimensions, and the function
        // returns null.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        File(file.path()).inputStream().buffered().use { BitmapFactory.decodeStream(it, null, bounds) }
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return null
        info = info.copy(width = bounds.outWidth.toFloat(), height = bounds.outHeight.toFloat())
    } else {
        val retriever = MediaMetadataRetriever()
        try {
            // Metadata and the frame are read from the source uri, not from the copy.
            retriever.setDataSource(context, uri)
            val frame = retriever.getFrameAtTime(0)
            var previewPath: String? = null
            if (frame != null) {
                store.ensureDirectory("thumbs")
                previewPath = "thumbs/$name.jpg"
                FileOutputStream(store.resolve(previewPath).path()).use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            // Width and height fall back to the frame's size and then to 16 by 9 when neither
            // metadata nor a frame is available. Duration defaults to 0.
            val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)?.toFloatOrNull()
                ?: frame?.width?.toFloat() ?: 16f
            val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)?.toFloatOrNull()
                ?: frame?.height?.toFloat() ?: 9f
            val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull() ?: 0L
            info = info.copy(previewPath = previewPath, width = width, height = height, duration = duration)
        } finally {
            // release runs in finally, so the retriever is freed even when a read throws.
            retriever.release()
        }
    }
    // info still holds the measured size here, so aspectRatio is taken from it before the copy
    // replaces width and height. The width becomes the base width, and the height is that width
    // divided by the ratio: a base of 300 with a ratio of 1.5 gives 300 by 200.
    val width = info.baseSize()
    return info.copy(width = width, height = width / info.aspectRatio())
}
