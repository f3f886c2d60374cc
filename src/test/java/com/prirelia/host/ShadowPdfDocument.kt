/*
 * Shadows the platform PdfDocument under Robolectric. startPage hands out a Page whose canvas is a
 * RecordingCanvas over a new white bitmap. finishPage keeps that canvas, and writeTo turns every
 * kept canvas into PDF bytes through pdf(). While the page is drawn, RecordingCanvas paints onto
 * its bitmap and also logs each text call at its page position. pdf() writes one image and one
 * content stream per page from that state, then the page tree, the catalog, the cross-reference
 * table and the trailer. For a page to be written, its startPage must be followed by finishPage
 * before writeTo; close releases nothing.
 */
package com.prirelia.host

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.pdf.PdfDocument
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import java.io.ByteArrayOutputStream
import java.io.OutputStream
import java.util.zip.DeflaterOutputStream

/**
 * Host side (Robolectric, see robolectric.properties): Robolectric's native graphics have no PDF
 * backend, so android.graphics.pdf.PdfDocument gets one here. Each page is drawn on a bitmap as on
 * any canvas; the PDF holds that bitmap as the page's image and, over it, every text the page drew
 * as invisible text (as scanned PDFs carry theirs), so the PDF's text can be read back.
 */
@Implements(PdfDocument::class)
class ShadowPdfDocument {
    /**
     * The finished pages, in finishPage order. writeTo does not clear this list, so a second write
     * repeats the earlier pages.
     */
    private val pages = mutableListOf<RecordingCanvas>()

    @Implementation
    fun startPage(pageInfo: PdfDocument.PageInfo): PdfDocument.Page {
        // One bitmap pixel per PDF unit. pdf() uses the bitmap's size as the MediaBox and as the
        // image size, so both match the page info.
        val bitmap = Bitmap.createBitmap(pageInfo.pageWidth, pageInfo.pageHeight, Bitmap.Config.ARGB_8888)
        // A new ARGB bitmap is transparent black. pdf() drops alpha, so unpainted areas would come
        // out black without this.
        bitmap.eraseColor(Color.WHITE)
        // The (Canvas, PageInfo) constructor is found by reflection and made accessible, so that a
        // Page can wrap the recording canvas instead of a native one.
        val constructor = PdfDocument.Page::class.java
            .getDeclaredConstructor(Canvas::class.java, PdfDocument.PageInfo::class.java)
        constructor.isAccessible = true
        return constructor.newInstance(RecordingCanvas(bitmap), pageInfo)
    }

    @Implementation
    fun finishPage(page: PdfDocument.Page) {
        // Only pages made by startPage above carry a RecordingCanvas. Any other page fails this
        // cast with a ClassCastException.
        pages += page.canvas as RecordingCanvas
    }

    @Implementation
    fun writeTo(out: OutputStream) {
        // The whole document is built in memory and written in one call; out is neither flushed
        // nor closed here.
        out.write(pdf(pages))
    }

    /**
     * Nothing to release: the kept pages stay in the list.
     */
    @Implementation
    fun close() = Unit

    /** A text drawn on the page: where (page coordinates, y down), how big and in which colour. */
    data class Text(val text: String, val x: Float, val y: Float, val size: Float, val color: Int)

    /**
     * Draws normally onto the page bitmap through super. It also keeps, in draw order, each text
     * with its position already mapped into page space.
     */
    class RecordingCanvas(val bitmap: Bitmap) : Canvas(bitmap) {
        /**
         * Filled by record(); pdf() reads it for the page's text layer.
         */
        val texts = mutableListOf<Text>()

        // A styled text draws itself through the canvas's other text calls: it is recorded once.
        private var drawing = false

        /**
         * Only the outermost text call is logged. Its (x, y) goes through the current matrix, so
         * after translate(10, 20) a drawText at (5, 5) is logged at (15, 25). The paint's
         * alignment is not applied, and textSize is taken unscaled. The flag is set while super
         * draws, so the overloads it calls in turn are skipped. The finally restores the previous
         * value even if drawing throws.
         */
        private fun record(text: CharSequence, x: Float, y: Float, paint: Paint, draw: () -> Unit) {
            if (!drawing) {
                val point = floatArrayOf(x, y)
                // Canvas.getMatrix is deprecated, but it still gives the total transform needed to
                // place the text.
                @Suppress("DEPRECATION") matrix.mapPoints(point)
                texts += Text(text.toString(), point[0], point[1], paint.textSize, paint.color)
            }
            val outer = drawing
            drawing = true
            try { draw() } finally { drawing = outer }
        }

        /**
         * Each override logs exactly the drawn range, never the whole buffer, so the PDF holds
         * only the characters that were painted.
         */
        override fun drawText(text: CharArray, index: Int, count: Int, x: Float, y: Float, paint: Paint) {
            record(String(text, index, count), x, y, paint) { super.drawText(text, index, count, x, y, paint) }
        }

        override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
            record(text, x, y, paint) { super.drawText(text, x, y, paint) }
        }

        override fun drawText(text: String, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
            record(text.substring(start, end), x, y, paint) { super.drawText(text, start, end, x, y, paint) }
        }

        override fun drawText(text: CharSequence, start: Int, end: Int, x: Float, y: Float, paint: Paint) {
            record(text.subSequence(start, end), x, y, paint) { super.drawText(text, start, end, x, y, paint) }
        }

        /**
         * Only the index..index+count range is logged. The context characters around it shape the
         * run but are not part of the text.
         */
        override fun drawTextRun(
            text: CharArray, index: Int, count: Int, contextIndex: Int, contextCount: Int,
            x: Float, y: Float, isRtl: Boolean, paint: Paint,
        ) {
            record(String(text, index, count), x, y, paint) { super.drawTextRun(text, index, count, contextIndex, contextCount, x, y, isRtl, paint) }
        }

        override fun drawTextRun(
            text: CharSequence, start: Int, end: Int, contextStart: Int, contextEnd: Int,
            x: Float, y: Float, isRtl: Boolean, paint: Paint,
        ) {
            record(text.subSequence(start, end), x, y, paint) { super.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint) }
        }
    }

    private companion object {
        /**
         * Objects are numbered by position: add returns the list size, so the first object is 1.
         * The layout is: font 1, then image, contents and page for each page in turn, then Pages,
         * then Catalog.
         */
        fun pdf(pages: List<RecordingCanvas>): ByteArray {
            val objects = mutableListOf<ByteArray>()
            // Returns the new object's number, which is its index in objects plus one; the xref
            // below depends on this.
            fun add(body: ByteArray): Int { objects += body; return objects.size }
            // /Length counts bytes of data, so the data must already be encoded.
            fun stream(dict: String, data: ByteArray) =
                "<< $dict /Length ${data.size} >>\nstream\n".toByteArray() + data + "\nendstream".toByteArray()

            // One Type1 font shared by every page as /F1. Its WinAnsi encoding matches the Latin-1
            // bytes of the content streams.
            val font = add("<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica /Encoding /WinAnsiEncoding >>".toByteArray())
            // Each page dict must name its parent before Pages is added, so the Pages number is
            // computed ahead of time. With 2 pages: 1 (font) + 1 + 2·3 = 8, after objects 2–7.
            // This only holds while each page adds exactly three objects.
            val pagesId = objects.size + 1 + pages.size * 3
            val kids = pages.map { page ->
                val w = page.bitmap.width
                val h = page.bitmap.height
                val rgb = ByteArrayOutputStream()
                DeflaterOutputStream(rgb).use { out ->
                    val pixels = IntArray(w * h).also { page.bitmap.getPixels(it, 0, w, 0, 0, w, h) }
                    // The alpha byte is dropped and three bytes are written per pixel; for
                    // example, 0xFFD32F2F becomes D3 2F 2F.
                    pixels.forEach { out.write(it shr 16 and 0xFF); out.write(it shr 8 and 0xFF); out.write(it and 0xFF) }
                }
                val image = add(stream("/Type /XObject /Subtype /Image /Width $w /Height $h /ColorSpace /DeviceRGB /BitsPerComponent 8 /Filter /FlateDecode", rgb.toByteArray()))
                // The cm operator stretches the image's unit square to the full w×h page. q/Q
                // scope that transform so the text positions after it stay in page units.
                val content = StringBuilder("q $w 0 0 $h 0 0 cm /Im0 Do Q\n")
                page.texts.forEach { t ->
                    val r = Color.red(t.color) / 255f
                    val g = Color.green(t.color) / 255f
                    val b = Color.blue(t.color) / 255f
                    // Render mode 3 Tr makes the text invisible over the image, but it can still
                    // be extracted. PDF's y axis points up, so y is flipped: a text at y=100 on an
                    // 800-high page goes to 700. The rg colour is written even though nothing is
                    // painted, so readers of the bytes can check it.
                    content.append("BT 3 Tr /F1 ${t.size} Tf $r $g $b rg 1 0 0 1 ${t.x} ${h - t.y} Tm (${escape(t.text)}) Tj ET\n")
                }
                // ISO_8859_1 maps each char to one byte; escape has already turned characters
                // above 255 into '?'.
                val contents = add(stream("", content.toString().toByteArray(Charsets.ISO_8859_1)))
                add("<< /Type /Page /Parent $pagesId 0 R /MediaBox [0 0 $w $h] /Contents $contents 0 R /Resources << /Font << /F1 $font 0 R >> /XObject << /Im0 $image 0 R >> >> >>".toByteArray())
            }
            // The kids are the page object numbers, in finishPage order.
            add("<< /Type /Pages /Kids [${kids.joinToString(" ") { "$it 0 R" }}] /Count ${kids.size} >>".toByteArray())
            // The catalog is added last, and its number is what the trailer's /Root names.
            val catalog = add("<< /Type /Catalog /Pages $pagesId 0 R >>".toByteArray())

            val out = ByteArrayOutputStream()
            out.write("%PDF-1.4\n".toByteArray())
            // Each offset is the byte position where the object starts. It is taken before the
            // write, which is why every piece goes out as raw bytes.
            val offsets = objects.mapIndexed { i, body ->
                out.size().also { out.write("${i + 1} 0 obj\n".toByteArray() + body + "\nendobj\n".toByteArray()) }
            }
            val xref = out.size()
            // The subsection counts object 0 as well: it is the free-list head, with generation
            // 65535.
            out.write("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n".toByteArray())
            // Each entry comes to exactly 20 bytes: a 10-digit offset, a space, 00000, a space, n,
            // a space and a newline.
            offsets.forEach { out.write("%010d 00000 n \n".format(it).toByteArray()) }
            // /Size also counts object 0, and startxref gives the byte offset of the xref keyword.
            out.write("trailer\n<< /Size ${objects.size + 1} /Root $catalog 0 R >>\nstartxref\n$xref\n%%EOF\n".toByteArray())
            return out.toByteArray()
        }

        /** A PDF literal string in WinAnsi (Latin-1); other characters become '?'. */
        fun escape(text: String) = text.map { if (it.code > 255) '?' else it }.joinToString("") {
            // Parentheses and backslash have meaning inside a literal string, so they get a
            // backslash: "a(b)" becomes "a\(b\)".
            when (it) { '(', ')', '\\' -> "\\$it"; else -> it.toString() }
        }
    }
}
