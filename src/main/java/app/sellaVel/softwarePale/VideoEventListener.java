/*
 * Callback through which a video view reports its player id and an event code.
 */
package app.sellaVel.softwarePale;

public interface VideoEventListener {
    void onVideoEvent(int playerId, int event);
}
