/*
 * Callbacks reporting a source's play and stop positions, periodic progress with volume and mute,
 * and its prepared size and settings.
 */
package app.sellaVel.softwarePale;

public interface PlaybackListener {
    void onPlay(String url, int position);
    void onStop(String url, int position);
    void onProgress(String url, int position, int duration, float volume, boolean mute);
    void onPrepared(String url, int width, int height, boolean loop, float volume, boolean mute);
}
