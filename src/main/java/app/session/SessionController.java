/*
 * Exposes a NativeAdState flow together with start and stop controls.
 */
package app.session;

import adstate.NativeAdState;

import kotlinx.coroutines.flow.StateFlow;

public interface SessionController {
    StateFlow<NativeAdState> getState();

    void start();

    void stop();
}
