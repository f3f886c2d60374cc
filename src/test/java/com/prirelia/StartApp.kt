package com.prirelia

import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ContentProvider
import android.content.ContentValues
import android.content.IntentFilter
import android.database.Cursor
import android.webkit.MimeTypeMap
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.WindowManager
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.click
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.settings.Counter
import com.google.firebase.analytics.FirebaseAnalytics
import org.junit.Rule
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.awt.image.BufferedImage
import java.io.File
import java.io.FileOutputStream
import localdrive.LocalDriveServer
import org.robolectric.shadows.ShadowContentResolver
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowNetworkCapabilities
import javax.imageio.ImageIO

/**
 * The app's start command (README "Start"): runs MainActivity and the steps given in the system
 * property "steps" (or the STEPS environment variable), separated by ';' or new lines:
 *   tap:TEXT                 click what shows TEXT or has it as content description
 *   type:LABEL=TEXT          type TEXT into the field labelled LABEL (type:TEXT: the first field)
 *   back                     press back
 *   touch:X,Y                click the screen at X,Y (pixels, as in the screenshots)
 *   broadcast:ACTION [k=v]   send ACTION (with string extras) to the app's receivers
 *   allow                    allow the permission the app asked for last, as the system dialog would
 *   pick:FILE                answer the photo and video picker with FILE (a path on this machine)
 *   wait:MILLIS              let the app run for a while
 *   relaunch                 close the app and open it again from the launcher (a new MainActivity on
 *                            the same installed data, as a fresh start)
 * Google Drive is the local stand-in (files in target/drive, kept from run to run); a document the app
 * asks the user to create is written to target/documents/.
 * Each step is followed by a short settle, as a user's next step follows a moment later.
 * After the launch and after each step it prints the texts on screen, the notifications posted, the
 * analytics events logged and the interstitial ads shown, and writes a screenshot to target/screens/. Left out of the normal test run (pom.xml).
 */
class StartApp : AppTestBase() {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Numbers the printed sections and the screenshot files.
     */
    private var shot = 0
    /**
     * Events already printed; each step prints only the ones logged since.
     */
    private var printedEvents = 0
    /**
     * Interstitial count at the last print, so only new showings are reported.
     */
    private var watchedAds = 0

    @Test
    fun start() {
        // Google Drive on this machine (its files kept in target/drive from run to run), a validated
        // network, and the system's documents app for the create-document screen
        val drive = LocalDriveServer.start(File("target/drive"))
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        // INTERNET and VALIDATED together make the active network count as a working connection.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val documents = ComponentName("com.android.documentsui", "com.android.documentsui.picker.PickActivity")
        // Without an activity behind this filter, a create-document intent of any type would find
        // no handler.
        shadowOf(context.packageManager).addActivityIfNotPresent(documents)
        shadowOf(context.packageManager).addIntentFilterForActivity(documents, IntentFilter(Intent.ACTION_CREATE_DOCUMENT).apply {
            addCategory(Intent.CATEGORY_DEFAULT)
            addCategory(Intent.CATEGORY_OPENABLE)
            addDataType("*/*")
        })
        // The host has no sound: Robolectric's recorder writes none and its player decodes none, so
        // every clip plays as three seconds of silence.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(HOST_CLIP_MS, 0) }
        // Kept so relaunch can take it through pause, stop and destroy.
        var launched = Robolectric.buildActivity(MainActivity::class.java).setup()
        var activity = launched.get()
        show("launch")
        // The system property wins over the environment variable; with neither, only the launch is
        // shown.
        val steps = (System.getProperty("steps") ?: System.getenv("STEPS")).orEmpty()
        // "tap:Save; back" gives the steps "tap:Save" and "back"; blank pieces are dropped.
        for (step in steps.split(';', '\n').map { it.trim() }.filter { it.isNotEmpty() }) {
            // The limit keeps colons in the argument: "type:Time=10:30" gives verb type and
            // argument "Time=10:30". A step without a colon gets an empty argument.
            val (verb, arg) = step.split(':', limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            when (verb) {
                "tap" -> {
                    val matcher = hasText(arg) or hasContentDescription(arg)
                    // With no clickable exact match, the first node whose text or description
                    // contains the argument is clicked; it throws if there is none.
                    val nodes = compose.onAllNodes(matcher and hasClickAction()).fetchSemanticsNodes()
                    // the last match is the topmost (a dialog's button over the screen)
                    if (nodes.isNotEmpty()) compose.onAllNodes(matcher and hasClickAction())[nodes.size - 1].performClick()
                    else compose.onAllNodes(hasText(arg, substring = true) or hasContentDescription(arg, substring = true))[0].performClick()
                }
                "type" -> {
                    // With no '=' the label is empty and the whole argument is typed: "type:Hello"
                    // types Hello into the first field. "Note=a=b" types "a=b" under "Note".
                    val label = arg.substringBefore('=', "")
                    val field = if (label.isEmpty()) hasSetTextAction() else hasSetTextAction() and hasText(label, substring = true)
                    compose.onAllNodes(field)[0].performTextInput(arg.substringAfter('='))
                }
                "back" -> compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
                "touch" -> arg.split(',').map { it.trim().toFloat() }.let { (x, y) ->
                    compose.onAllNodes(isRoot())[0].performTouchInput { click(Offset(x, y)) }
                }
                "broadcast" -> {
                    // The action comes first and the extras follow, split at spaces, so values
                    // cannot contain spaces; an empty argument fails on parts[0].
                    val parts = arg.split(' ').filter { it.isNotEmpty() }
                    // the receivers take no implicit intents: each of the manifest's is addressed
                    val receivers = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_RECEIVERS).receivers.orEmpty()
                    for (receiver in receivers) {
                        val intent = Intent(parts[0]).setClassName(context, receiver.name)
                        // Split at the first '=': "k=a=b" puts "a=b" under k.
                        parts.drop(1).forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
                        context.sendBroadcast(intent)
                    }
                    // Idled so the receivers have run before the settle and the screenshot.
                    shadowOf(android.os.Looper.getMainLooper()).idle()
                }
                "pick" -> pickMedia(activity, File(arg))
                "allow" -> compose.runOnUiThread {
                    val request = shadowOf(activity).lastRequestedPermission
                    // Granted in the application first, so checks made in the result callback
                    // already see the permission.
                    shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
                    activity.onRequestPermissionsResult(
                        request.requestCode, request.requestedPermissions,
                        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED },
                    )
                }
                "wait" -> settle(arg.toLong())
                "relaunch" -> {
                    // the running activity is closed; the process, its database, preferences and
                    // files stay, and the launcher starts a new MainActivity with no saved state
                    launched.pause().stop().destroy()
                    launched = Robolectric.buildActivity(MainActivity::class.java).setup()
                    activity = launched.get()
                }
                else -> error("unknown step: $step")
            }
            // Every step, including wait, is followed by the same 300 ms settle.
            settle(STEP_SETTLE_MS)
            // A create-document request raised by this step is answered before the screen is
            // shown.
            createDocument(activity)
            show(step)
        }
        drive.stop()
    }

    /** Lets the app run for [ms]: work off the main thread (Drive, the database, an ad's callbacks) runs in real time, and the main looper answers it as it comes, as on a device. */
    private fun settle(ms: Long) = repeat(((ms + WAIT_SLICE_MS - 1) / WAIT_SLICE_MS).toInt()) {
        // Real time for the background threads, then the Compose clock and the main looper move by
        // the same slice, so animations and posted work keep pace.
        Thread.sleep(WAIT_SLICE_MS)
        compose.mainClock.advanceTimeBy(WAIT_SLICE_MS)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(WAIT_SLICE_MS))
    }

    /** Answers the system's photo and video picker as the user would: with [file], served as the picker's content uri. */
    private fun pickMedia(activity: MainActivity, file: File) {
        // Idle first, so the picker launch has been recorded.
        compose.waitForIdle()
        val request = shadowOf(activity).nextStartedActivityForResult
        // Registered under "media" so the picker uri below resolves; the type comes from the
        // extension, "clip.mp4" giving video/mp4.
        ShadowContentResolver.registerProviderInternal("media", object : ContentProvider() {
            override fun onCreate() = true
            override fun getType(uri: Uri) = MimeTypeMap.getSingleton().getMimeTypeFromExtension(uri.lastPathSegment!!.substringAfterLast('.'))
            override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
            override fun insert(uri: Uri, values: ContentValues?): Uri? = null
            override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
            override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
        })
        // The name is encoded so spaces and slashes stay inside one path segment.
        val uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/" + Uri.encode(file.name))
        // Each open reads the file afresh.
        shadowOf(context.contentResolver).registerInputStreamSupplier(uri) { file.inputStream() }
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** Answers the create-document screen as the user would: a new file under target/documents/. */
    private fun createDocument(activity: MainActivity) {
        compose.waitForIdle()
        // Peeked first, so a started activity of another kind stays queued; only a create-document
        // request is taken off.
        val request = shadowOf(activity).peekNextStartedActivityForResult() ?: return
        if (request.intent.action != Intent.ACTION_CREATE_DOCUMENT) return
        shadowOf(activity).nextStartedActivityForResult
        // Without a title the file is document.txt; a file of the same name is overwritten, as the
        // stream opened below truncates it.
        val file = File("target/documents", request.intent.getStringExtra(Intent.EXTRA_TITLE) ?: "document.txt")
        file.parentFile.mkdirs()
        val uri = Uri.parse("content://com.android.externalstorage.documents/document/" + Uri.encode(file.name))
        shadowOf(context.contentResolver).registerOutputStream(uri, FileOutputStream(file))
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(uri))
        println("  [document] $file")
    }

    /** Prints the texts of every window and the notifications, and writes the screenshot. */
    private fun show(step: String) {
        compose.waitForIdle()
        // Incremented before use, so the first section and screenshot are number 1.
        println("== ${++shot}. $step")
        // Unmerged, so every text node prints on its own; the roots include dialog windows.
        for (root in compose.onAllNodes(isRoot(), useUnmergedTree = true).fetchSemanticsNodes()) {
            texts(root).forEach { println("  $it") }
        }
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        for (n in notifications) {
            println("  [notification] ${n.extras.getCharSequence("android.title")}: ${n.extras.getCharSequence("android.text")}")
        }
        // the analytics events logged since the last step, and the interstitials the user watched
        val events = FirebaseAnalytics.getInstance(context).events
        // The list grows through the run; only the events after the ones already printed are
        // shown.
        events.drop(printedEvents).forEach { e -> println("  [event] ${e.name} ${e.params?.keySet()?.associateWith { e.params.get(it) }.orEmpty()}") }
        printedEvents = events.size
        val watched = Counter.watchedInterstitialCount()
        // Printed only when the count has grown since the last step.
        if (watched > watchedAds) println("  [ad] interstitial shown (${watched - watchedAds})")
        watchedAds = watched
        // Shot 3 after "tap:Save entry" writes 03-tap_Save_entry.png; each run of other characters
        // becomes one '_', cut at 40.
        val file = File("target/screens/%02d-%s.png".format(shot, step.replace(Regex("[^A-Za-z0-9]+"), "_").take(40)))
        screenshot(file)
        println("  -> $file")
    }

    /**
     * Depth first, a node's own texts before its children's.
     */
    private fun texts(node: SemanticsNode): List<String> {
        val own = listOfNotNull(
            node.config.getOrNull(SemanticsProperties.EditableText)?.let { "[field] $it" },
            node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
            node.config.getOrNull(SemanticsProperties.ContentDescription)?.filter { it.isNotEmpty() }?.takeIf { it.isNotEmpty() }?.let { "[${it.joinToString(" ")}]" },
        )
        return own + node.children.flatMap { texts(it) }
    }

    /** Draws every window (the activity's and its dialogs) where it stands on the screen. */
    private fun screenshot(file: File) {
        // Read by reflection: the root views of all windows, in the order they were added.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }
            .get(global.getMethod("getInstance").invoke(null)) as List<*>
        val metrics = context.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The first shown window is the activity's, drawn at the origin; windows of zero width are
        // skipped.
        for ((i, view) in views.filterIsInstance<View>().filter { it.isShown && it.width > 0 }.withIndex()) {
            // Dialogs: dimmed behind and centred, as the window manager places them.
            val params = view.layoutParams as? WindowManager.LayoutParams
            // Only later windows asking for a dim darken what is drawn so far; a dimAmount of 0.6
            // gives alpha 153.
            if (i > 0 && params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            // Later windows are centred: a 560-px-wide dialog on a 720-px-wide bitmap starts at x
            // 80.
            val at = if (i == 0) intArrayOf(0, 0) else intArrayOf((bitmap.width - view.width) / 2, (bitmap.height - view.height) / 2)
            canvas.save()
            canvas.translate(at[0].toFloat(), at[1].toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        // ImageIO writes AWT images, so the bitmap's ARGB ints are copied into an image of the
        // same layout.
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val image = BufferedImage(bitmap.width, bitmap.height, BufferedImage.TYPE_INT_ARGB)
        image.setRGB(0, 0, bitmap.width, bitmap.height, pixels, 0, bitmap.width)
        file.parentFile.mkdirs()
        ImageIO.write(image, "png", file)
    }

    private companion object {
        const val WAIT_SLICE_MS = 50L
        const val STEP_SETTLE_MS = 300L
        const val HOST_CLIP_MS = 3_000
    }
}
