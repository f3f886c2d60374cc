/*
 * Takes the current entry from the view model, ignores it and calls onComplete.
 */
package app.ads

class ClearAndRun(
    private val viewModel: EntryEditorViewModel,
    private val onComplete: () -> Unit,
) {
    fun run() {
        viewModel.takeCurrentEntry()
        onComplete()
    }
}
