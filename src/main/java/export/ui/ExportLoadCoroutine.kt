/*
 * Runs one export attempt: loads data, hands its source to the view model, then stops early on an
 * empty item list; the TXT format formats the items with the current title into the text state,
 * and any other format saves the data only after a readiness check passes, otherwise setting the
 * failed flag.
 */
package export.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.locale.formatItems
import format.ExportFormat
import kotlinx.coroutines.CoroutineScope

class ExportLoadCoroutine(
    private val viewModel: ExportViewModel,
    private val emptyState: MutableState<Boolean>,
    private val optionsState: State<*>,
    private val titleState: State<String>,
    private val textState: MutableState<String>,
    private val failedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = viewModel.loadData()
        // The source is set before the empty check, so even an empty load updates it.
        viewModel.setSource(data.source())
        if (data.items().isEmpty()) {
            setEmpty(emptyState, true)
            return
        }

        if (currentFormat(optionsState).kind() == ExportFormat.TXT) {
            setText(textState, formatItems(data.items(), currentTitle(titleState)))
            return
        }

        if (!viewModel.checkReady()) {
            setFailed(failedState, true)
        } else {
            viewModel.saveData(data)
        }
    }
}
