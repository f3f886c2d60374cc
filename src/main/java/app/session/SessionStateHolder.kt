package app.session

import adstate.NativeAdState
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The native-ad session: one native ad for a free user, loaded when the session starts (asking for
 * its state starts it) and dropped when it stops. Premium users get none.
 */
class SessionStateHolder : SessionController {
    private val state = MutableStateFlow<NativeAdState?>(null)
    /**
     * A SupervisorJob keeps one failed load from cancelling the scope, so later start calls can
     * still launch.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    private var loading: Job? = null

    override fun getState(): StateFlow<NativeAdState?> {
        start()
        return state
    }

    override fun start() {
        // Does nothing while an ad is held or a load is running, so repeated getState calls start
        // at most one load.
        if (state.value != null || loading?.isActive == true) return
        loading = scope.launch {
            // When the first value is true, no ad is loaded and state stays null, so the next
            // start checks again.
            if (AppDependencies.repository.observe().first()) return@launch
            AdLoader.Builder(AppDependencies.appContext, AdUnits.NATIVE)
                .forNativeAd { state.value = NativeAdWrapper(it) }
                .build()
                .loadAd(AdRequest.Builder().build())
        }
    }

    override fun stop() {
        // The held ad is destroyed before state is cleared, so the next start loads a fresh one.
        loading?.cancel()
        (state.value as? NativeAdWrapper)?.nativeAd?.destroy()
        state.value = null
    }
}
