/*
 * Reports the current item index and whether playback is running.
 */
package app.player;

public interface PlaybackProgress {
    int getCurrentIndex();
    boolean isPlaying();
}
