/*
 * Callback interface with one no-argument method, onComplete, signalled on completion.
 */
package app.ads.banner;

public interface CompletionListener {
    void onComplete();
}
