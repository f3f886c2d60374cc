package app.analytics.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.settings.store.EditorSettingsStore

class AnalyticsViewModel(
    val analyticRepository: EditorSettingsStore
) : ViewModel() {

    /**
     * Runs on the IO dispatcher and is cancelled with the view model; the loaded value is
     * discarded.
     */
    fun launchStartupLog() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticRepository.loadTapToSelect()
        }
    }

    /**
     * Same pattern as launchStartupLog but reads the italic font setting.
     */
    fun launchSessionLog() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticRepository.loadFontItalic()
        }
    }
}
