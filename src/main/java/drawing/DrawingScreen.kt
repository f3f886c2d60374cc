/*
 * A full-screen drawing pad for the entry editor. Finished strokes live in lines and the stroke
 * under the finger in current; both are snapshot lists, so the Canvas redraws as they change. The
 * undo and save actions are enabled only while lines has something. Colour and width are chosen
 * from the two rows below the canvas and read when a stroke is committed. Saving hands the lines
 * and the measured canvas size to saveDrawing, which renders them to a PNG and returns the image
 * that is added to the entry before the screen leaves.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package drawing

import a9.PremiumViewModel
import android.graphics.Bitmap
import android.graphics.Paint
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Undo
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.asAndroidPath
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import app.ads.EntryEditorViewModel
import app.di.StorageFactory
import app.guided.maxWidth
import app.model.ImageInfo
import org.jetbrains.compose.resources.stringResource
import resources.Res
import resources.drawing_back
import resources.drawing_canvas
import resources.drawing_colour
import resources.drawing_save
import resources.drawing_undo
import resources.drawing_width
import java.io.FileOutputStream
import java.util.UUID

/** One line drawn with one colour and width (px). */
private class DrawnLine(val points: List<Offset>, val color: Color, val width: Float)

/**
 * Six opaque ARGB values offered as pen colours; the first is the colour a new drawing starts
 * with.
 */
private val drawingColors = listOf(0xFF000000, 0xFFD32F2F, 0xFF1976D2, 0xFF388E3C, 0xFFF57C00, 0xFF7B1FA2).map { Color(it) }

/** The line widths offered, in dp. */
private val drawingWidths = listOf(2, 6, 12)

/**
 * Drawing for the entry: lines drawn with a finger in the chosen colour and width on a white page.
 * Saving writes the drawing as a PNG into the app's media storage and adds it to the entry being
 * edited as an image block, then leaves.
 */
@Composable
fun DrawingScreen(
    premiumViewModel: PremiumViewModel,
    entryEditorViewModel: EntryEditorViewModel,
    navigateToPremiumScreen: () -> Unit,
    scrollState: Float,
    viewPortHeight: Float,
    navigateUp: () -> Unit,
) {
    // Used to turn the dp widths into pixels, since strokes are kept and saved in canvas pixels.
    val density = LocalDensity.current
    // Finished strokes in drawing order; undo removes from the end.
    val lines = remember { mutableStateListOf<DrawnLine>() }
    // Points of the stroke being dragged, cleared when it ends or is cancelled.
    val current = remember { mutableStateListOf<Offset>() }
    var color by remember { mutableStateOf(drawingColors.first()) }
    // Starts at the middle width, 6 dp; at a density of 2 that is 12 px.
    var width by remember { mutableFloatStateOf(with(density) { drawingWidths[1].dp.toPx() }) }
    // The canvas's pixel size, measured by onSizeChanged and used as the saved bitmap's size, so
    // saved points land where they were drawn.
    var canvasSize by remember { mutableStateOf(IntSize.Zero) }

    BackHandler(onBack = navigateUp)
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    IconButton(onClick = navigateUp) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(Res.string.drawing_back))
                    }
                },
                actions = {
                    IconButton(onClick = { lines.removeLastOrNull() }, enabled = lines.isNotEmpty()) {
                        Icon(Icons.AutoMirrored.Filled.Undo, stringResource(Res.string.drawing_undo))
                    }
                    IconButton(
                        onClick = {
                            entryEditorViewModel.addImages(listOf(saveDrawing(lines.toList(), canvasSize)))
                            navigateUp()
                        },
                        enabled = lines.isNotEmpty(),
                    ) {
                        Icon(Icons.Filled.Check, stringResource(Res.string.drawing_save))
                    }
                },
            )
        },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding)) {
            val canvasLabel = stringResource(Res.string.drawing_canvas)
            Canvas(
                Modifier.weight(1f).fillMaxWidth().background(Color.White)
                    .onSizeChanged { canvasSize = it }
                    .semantics { contentDescription = canvasLabel }
                    // A tap puts a dot.
                    .pointerInput(Unit) { detectTapGestures { lines.add(DrawnLine(listOf(it), color, width)) } }
                    .pointerInput(Unit) {
                        // A drag starts only after touch-slop movement, so a short touch reaches
                        // the tap detector instead. The first point comes from onDragStart and
                        // each move adds the new position. onDragEnd commits the stroke with the
                        // colour and width in effect at that moment, while a cancelled drag is
                        // dropped.
                        detectDragGestures(
                            onDragStart = { current.clear(); current.add(it) },
                            onDragEnd = {
                                lines.add(DrawnLine(current.toList(), color, width))
                                current.clear()
                            },
                            onDragCancel = { current.clear() },
                        ) { change, _ -> current.add(change.position) }
                    },
            ) {
                (lines + DrawnLine(current.toList(), color, width)).forEach { line ->
                    if (line.points.size == 1) drawCircle(line.color, line.width / 2, line.points[0])
                    // Every stroke, plus the one in progress, is stroked with round caps and
                    // joins. A one-point stroke has no segment to stroke, hence the filled circle
                    // of half the width drawn above it. An empty in-progress stroke draws nothing.
                    drawPath(
                        line.points.toPath(),
                        line.color,
                        style = Stroke(line.width, cap = StrokeCap.Round, join = StrokeJoin.Round),
                    )
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // One swatch per colour; the chosen one gets a 3 dp ring. Its label gives the
                // colour as six hex digits of RGB with alpha masked off, e.g. ARGB 0xFF123456
                // reads as #123456.
                drawingColors.forEach { option ->
                    val label = stringResource(Res.string.drawing_colour, "#%06X".format(option.toArgb() and 0xFFFFFF))
                    Box(
                        Modifier.size(28.dp)
                            .background(option, CircleShape)
                            .border(if (option == color) 3.dp else 0.dp, MaterialTheme.colorScheme.primary, CircleShape)
                            .semantics { contentDescription = label }
                            .clickable { color = option },
                    )
                }
            }
            Row(
                Modifier.fillMaxWidth().padding(8.dp),
                horizontalArrangement = Arrangement.SpaceEvenly,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Each option shows a dot as wide as the stroke in dp. The ringed one is the
                // option whose pixel width equals the current width, which matches because both
                // come from the same dp-to-pixel conversion.
                drawingWidths.forEach { dp ->
                    val px = with(density) { dp.dp.toPx() }
                    val label = stringResource(Res.string.drawing_width, dp)
                    Box(
                        Modifier.size(36.dp)
                            .border(if (px == width) 2.dp else 0.dp, MaterialTheme.colorScheme.primary, CircleShape)
                            .semantics { contentDescription = label }
                            .clickable { width = px },
                        contentAlignment = Alignment.Center,
                    ) { Box(Modifier.size(dp.dp).background(color, CircleShape)) }
                }
            }
        }
    }
}

/**
 * The first point starts the path and each later one adds a straight segment to it; an empty list
 * gives an empty path.
 */
private fun List<Offset>.toPath(): Path = Path().also { path ->
    forEachIndexed { i, point -> if (i == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y) }
}

/**
 * Draws the lines on a white bitmap of the canvas's size and writes it as a PNG under image/ in
 * the app's media storage; the image block is as wide as the editor allows at most.
 */
private fun saveDrawing(lines: List<DrawnLine>, size: IntSize): ImageInfo {
    // The bitmap matches the canvas in pixels, so stroke points need no scaling; it is filled
    // white like the page on screen.
    val bitmap = Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ARGB_8888)
    val canvas = android.graphics.Canvas(bitmap)
    canvas.drawColor(android.graphics.Color.WHITE)
    // One stroke paint is reused for every line, with only its colour and width changing per line.
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeCap = Paint.Cap.ROUND
        strokeJoin = Paint.Join.ROUND
    }
    lines.forEach { line ->
        paint.color = line.color.toArgb()
        paint.strokeWidth = line.width
        canvas.drawPath(line.points.toPath().asAndroidPath(), paint)
        if (line.points.size == 1) {
            // A copy of the paint set to fill draws the dot, so the shared paint stays a stroke
            // paint.
            canvas.drawCircle(line.points[0].x, line.points[0].y, line.width / 2, Paint(paint).apply { style = Paint.Style.FILL })
        }
    }
    val store = StorageFactory.fileStore()
    // The folder is made before the file is opened inside it.
    store.ensureDirectory("image")
    // A random UUID keeps each drawing's name distinct, so saving again never overwrites an
    // earlier file; this relative path is what ImageInfo keeps.
    val path = "image/drawing_${UUID.randomUUID()}.png"
    // PNG is lossless, so the quality argument has no effect.
    FileOutputStream(store.resolve(path).path()).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    val image = ImageInfo(path = path, width = size.width.toFloat(), height = size.height.toFloat())
    // Scales the block down to at most maxWidth() while keeping the aspect ratio: a 1080 by 1600
    // canvas with a limit of 400 becomes 400 by about 592.6. Narrower drawings keep their size.
    val width = minOf(image.width, image.maxWidth())
    return image.copy(width = width, height = image.height * width / image.width)
}
