package app.session;

import kotlinx.coroutines.flow.Flow;

import model.StreamConfig;

/** Creates a flow for the given arguments. */
public interface StreamFactory {
    /**
     * Returns a flow built from the given name, value and config.
     */
    Flow createStream(String name, int value, StreamConfig config);
}
