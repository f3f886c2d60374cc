/*
 * Declares playback lifecycle calls, source loading, a position query, a listener taking a Long,
 * and a completion callback.
 */
package app.player;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

public interface PlaybackController {
    void prepare();
    void play();
    void pause();
    void stop();
    void load(String source);
    long getPosition();
    void setListener(Function1<Long, Unit> listener);
    void setOnCompletion(Function0 onCompletion);
}
