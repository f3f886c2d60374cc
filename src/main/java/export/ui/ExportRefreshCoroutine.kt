package export.ui

import kotlinx.coroutines.CoroutineScope
import wj.q_2

/**
 * Passes a single request to the view model when launched.
 */
class ExportRefreshCoroutine(
    private val viewModel: ExportViewModel,
    private val request: q_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyRequest(request)
    }
}
