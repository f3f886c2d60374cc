package app.player;

import flow.StateFlow;

/**
 * Status, amplitude and errors of a recording, each exposed as its own state flow.
 */
public interface RecordingController {
    StateFlow getStatusFlow();

    StateFlow getAmplitudeFlow();

    StateFlow getErrorFlow();

    void setOutputPath(String path);

    void reset();

    void stop();
}
