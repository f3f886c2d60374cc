@file:OptIn(ExperimentalTime::class)

package export.ui

import android.content.Context
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import com.prirelia.core.domain.models.dto.EntryDM
import com.prirelia.core.domain.repository.CyveNixRepository
import format.ExportFormat
import kotlin.time.ExperimentalTime
import kotlin.time.Instant
import wj.ExportRequest

/** The export's chosen format; dirty while the choice is newer than the entries last loaded for it. */
data class ExportOptions(private val kind: ExportFormat, private val dirty: Boolean) {
    fun kind(): ExportFormat = kind

    fun isDirty(): Boolean = dirty
}

/** The entries loaded for an export and the options they were loaded for. */
class ExportData(private val source: ExportOptions, private val items: List<EntryDM>) {
    fun source(): ExportOptions = source

    fun items(): List<EntryDM> = items
}

/** Export of the diary: the chosen format, the entries to export, and whether the export can start. */
class ExportViewModel(private val context: Context, private val repository: CyveNixRepository) : ViewModel() {
    /**
     * Starts as TXT, not dirty.
     */
    private val selected = mutableStateOf<ExportOptions?>(ExportOptions(ExportFormat.TXT, false))
    private val enabled = mutableStateOf(false)
    private val saved = mutableStateOf<ExportData?>(null)
    /**
     * A plain field, not Compose state, so reading loadPending never triggers recomposition.
     */
    private var loading = false

    /** Whether the export button is enabled. */
    val exportEnabled: State<Boolean> get() = enabled

    /** Whether the device can create the document the export is written to. */
    suspend fun checkReady(): Boolean = createDocumentIntent().resolveActivity(context.packageManager) != null

    /** All entries, for the options chosen now. */
    suspend fun loadData(): ExportData {
        // Set before the suspending query. The finally block clears it even when the load fails or
        // is cancelled.
        loading = true
        try {
            // A null choice falls back to TXT, not dirty.
            val options = selected.value ?: ExportOptions(ExportFormat.TXT, false)
            // DISTANT_PAST to DISTANT_FUTURE spans every entry date, so all entries load.
            return ExportData(options, repository.getNotesInRange(Instant.DISTANT_PAST to Instant.DISTANT_FUTURE))
        } finally {
            loading = false
        }
    }

    /** The entries are now loaded for [source]: the choice is no longer dirty. */
    fun setSource(source: ExportOptions) {
        // Clears dirty only if the format is still the one loaded for. A format picked during
        // loading stays dirty.
        if (selected.value?.kind() == source.kind()) selected.value = source.copy(dirty = false)
    }

    /** Keeps the entries loaded for a format that is not written as text (ExportFormat has none: TXT is its only one). */
    fun saveData(data: ExportData) {
        saved.value = data
    }

    fun applyRequest(request: ExportRequest) {
        val current = selected.value
        // Picking the same format keeps the current options and their dirty flag. A different
        // format marks them dirty.
        if (current?.kind() != request.format) selected.value = ExportOptions(request.format, true)
    }

    fun loadPending(): Boolean = loading

    fun setExportEnabled(value: Boolean) {
        enabled.value = value
    }

    fun selectedState(): State<ExportOptions?> = selected
}

/** The document the export is written to: a new plain text file the user names and places. */
fun createDocumentIntent(): Intent = Intent(Intent.ACTION_CREATE_DOCUMENT).apply {
    // Only locations that can give a stream to write to are offered.
    addCategory(Intent.CATEGORY_OPENABLE)
    type = "text/plain"
}

fun setDenied(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setGranted(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setEmpty(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setFailed(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setNotReady(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}

fun setText(state: MutableState<String>, value: String) {
    state.value = value
}

/** The options the export screen has chosen (TXT until one is chosen). */
fun currentFormat(state: State<*>): ExportOptions = state.value as? ExportOptions ?: ExportOptions(ExportFormat.TXT, false)

fun currentTitle(state: State<String>): String = state.value
