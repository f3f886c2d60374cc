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
     * Runs on the IO dispatcher and is cancelled with the view model.
     */
    fun launchStartupLog() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticRepository.logAppStartup()
        }
    }

    /**
     * Same pattern as launchStartupLog but logs the session start.
     */
    fun launchSessionLog() {
        viewModelScope.launch(Dispatchers.IO) {
            analyticRepository.logSessionStart()
        }
    }
}
