package app.player;

import coroutines.Continuation;

import flow.Flow;

/**
 * Playlist state with suspend navigation commands; isReady and getCount answer at once without
 * suspending.
 */
public interface PlaylistState {
    Flow getStateFlow();
    boolean isReady();
    int getCount();
    Object jumpTo(int index, Continuation continuation);
    Object seekBy(int offset, Continuation continuation);
    Object moveTo(int index, Continuation continuation);
    Object refresh(Continuation continuation);
    Object pauseAsync(Continuation continuation);
    Object close(Continuation continuation);
}
