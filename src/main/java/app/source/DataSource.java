package app.source;

import async.Callback;
import stream.DataStream;

/**
 * Exposes items, state and errors as separate streams, plus two calls that take a continuation
 * callback.
 */
public interface DataSource {
    DataStream observeItems();
    DataStream observeState();
    DataStream observeErrors();
    /**
     * The page number is passed through unchanged; this interface sets no base or range for it.
     */
    Object fetchPage(int page, Callback continuation);
    /**
     * shouldClear is passed through to the implementation; this interface does not define how a
     * refresh uses it.
     */
    Object refresh(boolean shouldClear, Callback continuation);
}
