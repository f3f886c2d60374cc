/*
 * Sets the view model's export-enabled flag once on entry: with no readiness and no pending load,
 * export is disabled and notReady is flagged; otherwise export is enabled unless the selected
 * options are dirty.
 */
package export.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ExportSetupCoroutine(
    private val viewModel: ExportViewModel,
    private val notReadyState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val failure = !viewModel.checkReady()
        if (failure) {
            if (!viewModel.loadPending()) {
                viewModel.setExportEnabled(false)
                setNotReady(notReadyState, true)
            } else {
                // A null selection counts as clean, so export stays enabled.
                viewModel.setExportEnabled(!(viewModel.selectedState().value?.isDirty() ?: false))
            }
        } else {
            viewModel.setExportEnabled(!(viewModel.selectedState().value?.isDirty() ?: false))
        }
    }
}
