package app.player;

import coroutines.Continuation;

import flow.Flow;

/**
 * Read-only playback flows, plus suspend commands that each take a Continuation and return an
 * Object, following the Kotlin suspend calling convention.
 */
public interface PlaybackStateSource {
    Flow getPlaybackState();
    Flow getElapsedTime();
    Flow getTotal();
    Flow getBuffered();
    Flow getSpeedState();
    Flow getVolumeFlow();
    Object setPaused(boolean paused, Continuation continuation);
    Object skipTo(int index, Continuation continuation);
    Object rewind(int amount, Continuation continuation);
    Object fastForward(int amount, Continuation continuation);
    Object setMuted(boolean muted, Continuation continuation);
    Object setLooping(boolean looping, Continuation continuation);
}
