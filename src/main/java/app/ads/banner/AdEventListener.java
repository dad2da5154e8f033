/*
 * Callback interface with one no-argument method, onEvent, for signalling an event.
 */
package app.ads.banner;

public interface AdEventListener {
    void onEvent();
}
