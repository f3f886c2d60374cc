package app.player;

import kotlinx.coroutines.flow.StateFlow;

/**
 * Status, amplitude and elapsed time of a recording, each exposed as its own state flow.
 */
public interface RecordingController {
    StateFlow getStatusFlow();

    StateFlow getAmplitudeFlow();

    StateFlow getElapsedFlow();

    void startRecording(String path);

    void togglePause();

    void stop();
}
