/*
 * Checks readiness once and records the outcome in one of two flags: denied when the check fails,
 * granted when it passes, leaving the other flag untouched.
 */
package export.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

class ExportFlagCoroutine(
    private val viewModel: ExportViewModel,
    private val deniedState: MutableState<Boolean>,
    private val grantedState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.checkReady()
        if (!result) {
            setDenied(deniedState, !result)
        } else {
            setGranted(grantedState, result)
        }
    }
}
