/*
 * Paints one PrintEntry onto a page-sized Canvas: a background bitmap, two divider lines, an
 * optional header (date, weekday, mood icon, title), the entry's text and image contents, and an
 * optional footer. Positions are fractions of the canvas size: the side margins are width/10 and
 * the header band is centred on height/14. drawEntry sets the painting order, so later layers
 * cover earlier ones. Font and colour come from the entry unless PrintFeatures overrides the font.
 * Titles and content text pass through toSpanned, so HTML markup in them is drawn as styled text.
 */
@file:OptIn(ExperimentalTime::class)

package app.print

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Layout
import android.text.Spanned
import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextPaint
import android.util.Log
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import com.prirelia.core.domain.enums.TextAlign
import com.prirelia.core.domain.models.dto.EntryDM
import core.R
import app.model.type.ContentType
import icons.IconResolver
import app.locale.DateFormatter
import app.locale.formatDate
import app.locale.formatDayOfWeek
import app.locale.formatPattern
import app.locale.PrintResources
import app.locale.PrintScale
import model.PrintEntry
import model.PrintFeatures
import app.di.StorageFactory
import java.io.File
import java.io.IOException
import kotlin.time.ExperimentalTime
import kotlin.time.Instant

/**
 * The background goes first because drawCachedBitmap fills the whole canvas and would hide
 * anything drawn before it. The IOException comes from drawContentItems.
 */
@Throws(IOException::class)
fun PrintEntry.drawEntry(
    context: Context,
    canvas: Canvas,
    printFeatures: PrintFeatures,
) {
    // Taking 80% of the width leaves a width/10 margin on each side, which matches the x of
    // width/10 used for every line and text block. A 1000 px wide canvas gives 800 px.
    val textWidth = canvas.width * 0.8f

    val backgroundId = if (printFeatures.useCustomBackground) {
        printFeatures.backgroundId
    } else {
        entry.background.id
    }
    canvas.drawCachedBitmap(backgroundId)

    canvas.drawTopLine(context)

    // drawContentItems also reads showHeader, so content starts higher on the page when the header
    // and title are not drawn.
    if (showHeader) {
        canvas.drawHeader(context, printFeatures, entry)
        canvas.drawLogo(context, printFeatures, entry)
        canvas.drawTitle(entry, context, textWidth, printFeatures)
    }

    canvas.drawContentItems(this, context, textWidth, printFeatures)
    canvas.drawBottomLine(context)

    if (!printFeatures.hideFooter) {
        canvas.drawFooter(printFeatures)
    }
}

/**
 * Builds the layout for one content text block, wrapped to textWidth and aligned by the entry's
 * textAlign.
 */
fun EntryDM.createTextLayout(
    context: Context,
    text: Spanned,
    textWidth: Float,
    printFeatures: PrintFeatures,
): StaticLayout {
    val textPaint = TextPaint().apply {
        // Inside apply, textSize is the paint's own default size, multiplied by the entry's
        // textSize.scale.
        textSize *= this@createTextLayout.textSize.scale
        color = Color.parseColor(PrintResources.colorString(this@createTextLayout.color))
        typeface = PrintResources.loadTypeface(
            context = context,
            fontKey = if (printFeatures.useCustomFont) {
                printFeatures.fontKey
            } else {
                font.fontKey
            },
        )
    }
    // Content layouts include font padding, while title and header layouts do not. This changes
    // the heights that drawContentItems adds up.
    return StaticLayout.Builder.obtain(
        /* source = */ text,
        /* start = */ 0,
        /* end = */ text.length,
        /* paint = */ textPaint,
        /* width = */ textWidth.toInt(),
    ).setAlignment(textAlign.toLayoutAlignment())
        .setLineSpacing(0f, 1f)
        .setIncludePad(true)
        .build()
}

/**
 * Builds the same layout that drawTitle draws, so measuring and drawing the title agree.
 */
fun EntryDM.createTitleLayout(
    context: Context,
    textWidth: Float,
    printFeatures: PrintFeatures,
): StaticLayout {
    val typeface = PrintResources.loadTypeface(
        context = context,
        fontKey = if (printFeatures.useCustomFont) {
            printFeatures.fontKey
        } else {
            font.fontKey
        },
    )
    val textPaint = TextPaint().apply {
        this.typeface = typeface
        // The weight-500 face needs the API 28 Typeface.create(family, weight, italic) overload.
        // Older devices keep the regular face.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            this.typeface = Typeface.create(typeface, 500, false)
        }
        color = Color.parseColor(PrintResources.colorString(this@createTitleLayout.color))
    }
    val text = title.toSpanned()
    // Titles are 1.25 times the scaled body size. For example, with scale 1.2 the default paint
    // size is multiplied by 1.5.
    textPaint.textSize *= 1.25f * textSize.scale
    return StaticLayout.Builder.obtain(
        /* source = */ text,
        /* start = */ 0,
        /* end = */ text.length,
        /* paint = */ textPaint,
        /* width = */ textWidth.toInt(),
    ).setAlignment(textAlign.toLayoutAlignment())
        .setLineSpacing(0f, 1f)
        .setIncludePad(false)
        .build()
}

fun EntryDM.measureTitleHeight(
    context: Context,
    textWidth: Float,
    printFeatures: PrintFeatures,
): Int {
    // A blank title reports 40 × scale instead of building a layout.
    return if (title.isBlank()) (40 * textSize.scale).toInt()
    else createTitleLayout(
        context = context,
        textWidth = textWidth,
        printFeatures = printFeatures,
    ).height
}

/**
 * Draws nothing when the cache has no bitmap for the id. A bitmap of another size is stretched to
 * exactly the canvas size, without keeping its aspect ratio.
 */
fun Canvas.drawCachedBitmap(id: Int) {
    val bitmap = BitmapCache.getBitmap(id = id) ?: return
    val newBitmap = if (bitmap.width != width || bitmap.height != height) {
        Bitmap.createScaledBitmap(bitmap, width, height, true)
    } else {
        bitmap
    }
    drawBitmap(newBitmap, 0f, 0f, Paint())
}

fun Canvas.drawBottomLine(context: Context) {
    val bottomLinePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divider)
    }
    // The line sits height/14 + 20 above the bottom, mirroring the top line. On a 1400 px tall
    // canvas it is at y 1280, and width × 0.9 equals the right margin.
    drawLine(
        /* startX = */ width / 10f,
        /* startY = */ height - (height / 14f + 20f),
        /* stopX = */ width * 0.9f,
        /* stopY = */ height - (height / 14f + 20f),
        /* paint = */ bottomLinePaint,
    )
}

/**
 * Lays out text blocks and images top to bottom, using startingYPoint as a running cursor. Images
 * are packed left to right into rows no wider than textWidth, and each text block closes the open
 * row.
 */
@Throws(IOException::class)
fun Canvas.drawContentItems(
    printEntry: PrintEntry,
    context: Context,
    textWidth: Float,
    printFeatures: PrintFeatures,
) {
    var startingXPoint = width / 10f
    // With a header and a title, content starts 20 px below the title's end. For example, with
    // height 1400 and scale 1 the title is drawn at y 140, so content starts at 160 + title
    // height. Without a header or title it starts at 140.
    var startingYPoint = if (printEntry.showHeader && !printEntry.entry.title.isBlank()) {
        height / 14f + printEntry.entry.textSize.scale * 40 +
                printEntry.entry.measureTitleHeight(
                    context = context,
                    textWidth = textWidth,
                    printFeatures = printFeatures,
                ) + 20
    } else {
        height / 14f + printEntry.entry.textSize.scale * 40
    }
    val contentItems = printEntry.entry.contents
        .filter { it.type == ContentType.Text || it.type == ContentType.Image }
    // The stored image width and height are divided by this ratio to get their size on this
    // canvas.
    val scaleRatio = PrintScale.scaleRatio(width.toFloat())

    var maxImageHeightInRow = 0f // Track max image height in the current row
    var allWidth = 0f // Track accumulated width in the current row

    contentItems.forEachIndexed { index, contentItem ->
        when (contentItem.type) {
            ContentType.Text -> {
                // Text starts below the image row above it (the row is open until text comes, also
                // when an image after its last one could not be drawn).
                if (maxImageHeightInRow > 0f) startingYPoint += maxImageHeightInRow + 8
                // Text items are expected to carry text; the !! throws if one is null.
                val textLayout = printEntry.entry.createTextLayout(
                    context = context,
                    text = contentItem.text!!.trim().toSpanned(),
                    textWidth = textWidth,
                    printFeatures = printFeatures,
                )

                // StaticLayout draws at the origin, so the canvas is translated to the cursor and
                // then restored, which keeps later drawing in page coordinates.
                save()
                translate(startingXPoint, startingYPoint)
                textLayout.draw(this)
                restore()

                // Each text block advances the cursor by its height plus an 8 px gap.
                startingYPoint += textLayout.height + 8
                // Text ends the current image row
                allWidth = 0f
                maxImageHeightInRow = 0f
            }

            ContentType.Image -> {
                // A missing image or a video is skipped and leaves the row state untouched.
                val imageInfo = contentItem.image ?: return@forEachIndexed
                if (imageInfo.isVideo) return@forEachIndexed

                // A relative path is resolved through the file store to a file Uri. A null path
                // gives a null Uri and ends in the not-loaded log below.
                val uri = imageInfo.path?.let { Uri.fromFile(File(StorageFactory.fileStore().resolve(it).path())) }
                val bitmap: Bitmap? = uri?.let { PrintResources.loadBitmap(context, it) }

                if (bitmap != null) {
                    try {
                        // Scale the original dimensions by the page's scale ratio
                        val scaledWidth = imageInfo.width / scaleRatio
                        val scaledHeight = imageInfo.height / scaleRatio

                        Log.d(
                            "ImageDebug",
                            "Original Width: ${imageInfo.width}, Original Height: ${imageInfo.height}"
                        )
                        Log.d(
                            "ImageDebug",
                            "Scale Ratio: $scaleRatio, Scaled Width: $scaledWidth, Scaled Height: $scaledHeight"
                        )

                        // Check if adding the image exceeds text width
                        allWidth += if (allWidth == 0f) scaledWidth else 16 + scaledWidth
                        // On overflow the new row starts below the tallest image of the old row,
                        // and the used width and the row height restart at this image alone.
                        if (allWidth > textWidth) {
                            // Move to a new row
                            startingYPoint += maxImageHeightInRow + 8
                            allWidth = scaledWidth
                            maxImageHeightInRow = 0f
                        }

                        // Hardware-config bitmaps cannot be drawn on a software canvas, so they
                        // are first copied to ARGB_8888.
                        val scaledBitmap =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && bitmap.config == Bitmap.Config.HARDWARE) {
                                bitmap.copy(Bitmap.Config.ARGB_8888, false)
                            } else {
                                bitmap
                            }

                        Log.d(
                            "ImageDebug",
                            "allWidth: $allWidth, textWidth: $textWidth, startingYPoint: $startingYPoint"
                        )

                        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                            isFilterBitmap = true
                            isDither = true
                        }

                        // Draw image in correct position
                        val left = startingXPoint + allWidth - scaledWidth
                        // The left edge is measured back from the row's running right edge. With
                        // textWidth 800 and two 300 px images, the first spans x 100–400 and the
                        // second x 416–716. A third image would reach 932 > 800, so it moves down
                        // one row height plus 8 and restarts at x 100. An image wider than
                        // textWidth on an empty row still moves down 8.
                        val top = startingYPoint
                        val right = startingXPoint + allWidth
                        val bottom = startingYPoint + scaledHeight

                        drawBitmap(
                            scaledBitmap,
                            null, // Source rect (full bitmap)
                            RectF(left, top, right, bottom),
                            paint
                        )

                        Log.d(
                            "ImageDebug",
                            "Bitmap drawn at: ($left, $top) to ($right, $bottom)"
                        )

                        // Update row height tracking
                        if (scaledHeight > maxImageHeightInRow) {
                            // The row height is updated only after a successful draw. So an image
                            // that fails in drawBitmap has already added its width to allWidth but
                            // adds no height.
                            maxImageHeightInRow = scaledHeight
                        }

                    } catch (e: IllegalArgumentException) {
                        // A failed draw is logged and skipped, and the loop goes on with the next
                        // item.
                        Log.e("ImageDebug", "Error drawing bitmap", e)
                    }
                } else {
                    // A bitmap that cannot be loaded leaves the row width, the row height and the
                    // cursor unchanged.
                    Log.e("ImageDebug", "Bitmap could not be loaded from URI: $uri")
                }
            }

            else -> Unit
        }
    }
}

/**
 * Centres a single date layout vertically on the header line at height/14.
 */
fun Canvas.drawDate(
    textPaint: TextPaint,
    textWidth: Float,
    date: Instant,
) {
    val text = DateFormatter.formatDate(date = date)
    val dateLayout = StaticLayout.Builder.obtain(
        /* source = */ text,
        /* start = */ 0,
        /* end = */ text.length,
        /* paint = */ textPaint,
        /* width = */ textWidth.toInt(),
    ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(0f, 1f)
        .setIncludePad(false)
        .build()

    save()
    translate(width / 10f, height / 14f - dateLayout.height / 2)
    dateLayout.draw(this)
    restore()
}

/**
 * Draws the header's date column at the left margin and the weekday just to its right. The column
 * width grows with textSize.scale.
 */
fun Canvas.drawHeader(
    context: Context,
    printFeatures: PrintFeatures,
    entry: EntryDM,
) {
    val textPaint = TextPaint()
    val typeface = PrintResources.loadTypeface(
        context = context,
        fontKey = if (printFeatures.useCustomFont) {
            printFeatures.fontKey
        } else {
            entry.font.fontKey
        }
    )
    val textColor = Color.parseColor(PrintResources.colorString(entry.color))
    textPaint.typeface = typeface
    textPaint.color = textColor
    textPaint.textSize *= entry.textSize.scale
    val day = DateFormatter.formatPattern(entry.date, "dd MMM yyyy")
    // On a 1000 px wide canvas at scale 1 the column is about 173 px wide.
    val textWidth = width / 5.75f * entry.textSize.scale
    val dateLayout = StaticLayout.Builder.obtain(
        /* source = */ day,
        /* start = */ 0,
        /* end = */ day.length,
        /* paint = */ textPaint,
        /* width = */ textWidth.toInt(),
    ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(0f, 1f)
        .setIncludePad(false)
        .build()
    val dateHeight = dateLayout.height

    save()
    // This pattern-formatted date is placed one and a half layout heights above height/14, so it
    // stacks above the date that drawDate centres on that line.
    translate(width / 10f, height / 14f - dateHeight - dateHeight / 2)
    dateLayout.draw(this)
    restore()

    drawDate(
        textPaint = textPaint,
        textWidth = textWidth,
        date = entry.date,
    )

    val weekdayPaint = TextPaint()
    weekdayPaint.typeface = typeface
    weekdayPaint.color = textColor
    weekdayPaint.textSize *= entry.textSize.scale
    val weekday = DateFormatter.formatDayOfWeek(date = entry.date)
    val weekdayWidth = width / 5f
    val weekdayLayout = StaticLayout.Builder.obtain(
        /* source = */ weekday,
        /* start = */ 0,
        /* end = */ weekday.length,
        /* paint = */ weekdayPaint,
        /* width = */ weekdayWidth.toInt(),
    ).setAlignment(Layout.Alignment.ALIGN_NORMAL)
        .setLineSpacing(0f, 1f)
        .setIncludePad(false)
        .build()

    save()
    // dateLayout.width is the column width, not the width of the text, so the weekday starts at
    // width/10 + 173 on a 1000 px canvas. Its top sits one date height above height/14, which is
    // between the two date lines.
    translate(width / 10f + dateLayout.width, height / 14f - dateHeight)
    weekdayLayout.draw(this)
    restore()
}

/**
 * Chooses an icon from the entry's mood id within the chosen icon pack. It draws nothing when no
 * drawable id is found or the resource cannot be decoded.
 */
fun Canvas.drawLogo(
    context: Context,
    printFeatures: PrintFeatures,
    entry: EntryDM,
) {
    val logoPaint = Paint()
    val logoId = PrintResources.getDrawableId(
        context = context,
        iconKey = IconResolver.resolve(
            iconPackKey = printFeatures.iconPackKey,
            drawableKey = entry.mood.id.toString(),
        ),
    )
    if (logoId != null) {
        val logo = BitmapFactory.decodeResource(context.resources, logoId) ?: return
        // The icon is a square of width/25. On a 1000 × 1400 canvas that is 40 px, placed at x 860
        // so it ends at the right margin, and at y 80 so it is centred on height/14.
        val scaledLogo = Bitmap.createScaledBitmap(logo, width / 25, width / 25, false)
        drawBitmap(
            /* bitmap = */ scaledLogo,
            /* left = */ width - width / 10f - scaledLogo.width,
            /* top = */ height / 14f - scaledLogo.height / 2,
            /* paint = */ logoPaint,
        )
    }
}

fun Canvas.drawTopLine(context: Context) {
    val topLinePaint = Paint().apply {
        color = ContextCompat.getColor(context, R.color.divider)
    }
    // The line is 20 px below the header centre line, which is y 120 on a 1400 px tall canvas.
    drawLine(
        /* startX = */ width / 10f,
        /* startY = */ height / 14f + 20f,
        /* stopX = */ width - width / 10f,
        /* stopY = */ height / 14f + 20f,
        /* paint = */ topLinePaint,
    )
}

fun Canvas.drawTitle(
    entry: EntryDM,
    context: Context,
    textWidth: Float,
    printFeatures: PrintFeatures,
) {
    val titleLayout = entry.createTitleLayout(
        context = context,
        textWidth = textWidth,
        printFeatures = printFeatures,
    )

    save()
    // The title starts 20 × scale below the top line. At scale 1 and height 1400 that is y 140,
    // the same value drawContentItems uses for its start.
    translate(width / 10f, height / 14f + 20f + entry.textSize.scale * 20)
    titleLayout.draw(this)
    restore()
}

/**
 * The footer text is drawn with a default TextPaint. It is aligned to the opposite edge of the 80%
 * text column, and its top is height/14 above the bottom, which is 20 px below the bottom line.
 */
fun Canvas.drawFooter(printFeatures: PrintFeatures) {
    val textPaint = TextPaint()
    val text = printFeatures.footerText
    val textWidth = width - width / 5f
    val footerLayout = StaticLayout.Builder.obtain(
        /* source = */ text,
        /* start = */ 0,
        /* end = */ text.length,
        /* paint = */ textPaint,
        /* width = */ textWidth.toInt(),
    ).setAlignment(Layout.Alignment.ALIGN_OPPOSITE)
        .setLineSpacing(0f, 1f)
        .setIncludePad(false)
        .build()

    save()
    translate(width / 10f, height - (height / 14f))
    footerLayout.draw(this)
    restore()
}

/**
 * ALIGN_NORMAL and ALIGN_OPPOSITE follow the text direction, so in right-to-left text LEFT aligns
 * to the right edge.
 */
fun TextAlign.toLayoutAlignment(): Layout.Alignment = when (this) {
    TextAlign.LEFT -> Layout.Alignment.ALIGN_NORMAL
    TextAlign.CENTER -> Layout.Alignment.ALIGN_CENTER
    TextAlign.RIGHT -> Layout.Alignment.ALIGN_OPPOSITE
}

/**
 * Null becomes an empty Spanned. Other text is trimmed and parsed as HTML in compact mode, which
 * separates block elements with single line breaks.
 */
fun String?.toSpanned(): Spanned {
    return if (this == null) {
        SpannedString.valueOf("")
    } else {
        HtmlCompat.fromHtml(this.trim(), HtmlCompat.FROM_HTML_MODE_COMPACT)
    }
}
