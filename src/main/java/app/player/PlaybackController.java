package app.player;

import kotlin.jvm.functions.Function0;

import functions.ValueCallback;

/**
 * Controls a player; the completion callback is set apart from the general listener.
 */
public interface PlaybackController {
    void prepare();
    void play();
    void pause();
    void stop();
    void load(String source);
    long getPosition();
    void setListener(ValueCallback listener);
    void setOnCompletion(Function0 onCompletion);
}
