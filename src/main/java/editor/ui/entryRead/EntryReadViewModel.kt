package editor.ui.entryRead

import android.content.Context
import android.graphics.pdf.PdfDocument
import android.os.Environment
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.premium.NoteSettings
import app.print.FontCache
import app.print.drawEntry
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.PrintEntry
import model.PrintFeatures
import org.jetbrains.compose.resources.getString
import resources.Res
import resources.print_footer
import state.PurchaseTracker
import theme.AppTheme
import java.io.File

/**
 * The reader: every entry, newest first as on home, opened at the one the route names (its `id`, or
 * `entryId` in the tablet graph); deletes and prints the entry read.
 */
class EntryReadViewModel(
    savedStateHandle: SavedStateHandle,
    private val repository: CyveNixRepository,
    private val noteSettings: NoteSettings,
    private val context: Context,
) : ViewModel() {
    /**
     * The route's "id" wins over "entryId". With neither, -1 is used, and the reader starts at the
     * first page unless an entry has that id.
     */
    private val selectedEntryId: Int = savedStateHandle.get<Int>("id") ?: savedStateHandle.get<Int>("entryId") ?: -1

    /**
     * An empty list maps to Empty, never to Loaded(empty). The query stays collected for five
     * seconds after the last subscriber leaves, so a quick resubscribe keeps the latest list.
     */
    private val entries: StateFlow<PurchaseTracker<List<EntryDM>>> = repository.getAllEntries()
        .map { if (it.isEmpty()) PurchaseTracker.Empty else PurchaseTracker.Loaded(it) }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), PurchaseTracker.Loading)

    fun entriesState(): StateFlow<PurchaseTracker<List<EntryDM>>> = entries

    /** The pages are read, not edited. */
    fun readingMode(): Boolean = true

    fun selectedEntryId(): Int = selectedEntryId

    /** Deletes the entry with its blocks, media, stickers and tag links. */
    fun deleteEntry(id: Int) {
        // Runs in viewModelScope, so the deletion is not cancelled when the reader's composition
        // scope is.
        viewModelScope.launch { repository.deleteEntry(id) }
    }

    /**
     * Prints the entry's page on an A4 page into a PDF in the app's documents folder and gives that
     * file. The footer line is left out for premium users.
     */
    suspend fun printEntry(entryDM: EntryDM, currentTheme: AppTheme): File {
        // hideFooter is the premium flag's first value at call time. A later change does not
        // affect this print.
        val features = PrintFeatures(
            backgroundId = entryDM.background.id,
            fontKey = entryDM.font.fontKey,
            hideFooter = noteSettings.observe().first(),
            footerText = getString(Res.string.print_footer),
        )
        // The entry's font is loaded before drawing, outside the IO context.
        FontCache.preloadFonts(context, setOf(entryDM.font.fontKey))
        return withContext(Dispatchers.IO) {
            val document = PdfDocument()
            // One page only, numbered 1. The size is 595 × 842 points.
            val page = document.startPage(PdfDocument.PageInfo.Builder(A4_WIDTH, A4_HEIGHT, 1).create())
            PrintEntry(entryDM).drawEntry(context, page.canvas, features)
            document.finishPage(page)
            // Falls back to internal storage when getExternalFilesDir returns null, for example
            // when external storage is unavailable.
            val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS) ?: context.filesDir
            // The name depends only on the entry id, so printing the same entry again overwrites
            // the earlier file.
            val file = File(folder, "entry_${entryDM.id}.pdf")
            file.outputStream().use { document.writeTo(it) }
            document.close()
            println("Entry printed to ${file.absolutePath}")
            file
        }
    }

    private companion object {
        // A4 in PostScript points (1/72 inch).
        const val A4_WIDTH = 595
        /**
         * 842 / 72 × 25.4 ≈ 297 mm high, and 595 gives ≈ 210 mm wide.
         */
        const val A4_HEIGHT = 842
    }
}
