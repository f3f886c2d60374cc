/*
 * Hands a chip-selected export request to the view model each time its effect is launched.
 */
package export.ui

import kotlinx.coroutines.CoroutineScope
import wj.ExportRequest

class ExportRefreshCoroutine(
    private val viewModel: ExportViewModel,
    private val request: ExportRequest,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.applyRequest(request)
    }
}
