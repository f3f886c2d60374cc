package app.session;

import kotlinx.coroutines.flow.StateFlow;

/**
 * A session that exposes its state and can be started and stopped.
 */
public interface SessionController {
    StateFlow getState();

    void start();

    void stop();
}
