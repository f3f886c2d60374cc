package app.session

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Stand-in for the native-ad session (the ads issue fills it): no ad state, start and stop do nothing. */
class SessionStateHolder : SessionController {
    private val state = MutableStateFlow<Any?>(null)

    override fun getState(): StateFlow<*> = state

    override fun start() {
    }

    override fun stop() {
    }
}
