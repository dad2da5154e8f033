/*
 * Manages video views laid over the game layout, keyed by integers that createVideoWidget hands
 * out. Every static entry point goes through the single instance set by the constructor and does
 * its view work on the UI thread. There, onView looks the index up and skips unknown or removed
 * ones. Playback events from the views pass through one shared forwarder to the game thread and
 * end in instanceInfrTar.
 */
package app.sellaVel.softwarePale;

import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.function.Consumer;

// Video views over the game view: the engine creates and drives them; their events go back to native
public class chainFunctionInst {
    /**
     * Set by the constructor; the static methods dereference it, so one must be built before any
     * of them is called.
     */
    private static chainFunctionInst instance;
    /**
     * Incremented on the caller's thread, not the UI thread, so the index is known at once.
     */
    private static int nextIndex = 0;
    final slAssociative activity;
    private final FrameLayout layout;
    private final SparseArray<VideoPlayerView> videoViews = new SparseArray<>();
    private final VideoEventListener eventListener = new VideoEventForwarder(this);

    public chainFunctionInst(slAssociative activity, FrameLayout layout) {
        this.activity = activity;
        this.layout = layout;
        instance = this;
    }

    public static int createVideoWidget() {
        final int index = nextIndex++;
        // The view is built later on the UI thread, so the returned index may briefly name no
        // view. Commands posted afterwards from the same thread queue behind this one.
        instance.activity.runOnUiThread(() -> {
            VideoPlayerView view = new VideoPlayerView(instance.activity, index);
            view.setPlaybackListener(instance.eventListener);
            instance.videoViews.put(index, view);
            instance.layout.addView(view, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            // Places the video surface above the window, so it shows over the game surface.
            view.setZOrderOnTop(true);
        });
        return index;
    }

    public static void removeVideoWidget(int index) {
        onView(index, view -> {
            view.stopPlayback();
            instance.videoViews.remove(index);
            instance.layout.removeView(view);
        });
    }

    // source 0 is a file name (in the assets or an absolute path), 1 a URL
    public static void setVideoUrl(int index, int source, String url) {
        onView(index, view -> {
            if (source == 0) view.setVideoURI(url);
            else view.setVideoPath(url);
        });
    }

    public static void setVideoRect(int index, int left, int top, int width, int height) {
        onView(index, view -> view.setVideoRect(left, top, width, height));
    }

    public static void setFullScreenEnabled(int index, boolean enabled, int width, int height) {
        onView(index, view -> view.setFullScreen(enabled, width, height));
    }

    public static void setVideoKeepRatioEnabled(int index, boolean enabled) {
        onView(index, view -> view.setScaleToFit(enabled));
    }

    public static void setVideoVisible(int index, boolean visible) {
        onView(index, view -> view.setVisibility(visible ? View.VISIBLE : View.INVISIBLE));
    }

    public static void startVideo(int index) {
        onView(index, VideoPlayerView::start);
    }

    public static void pauseVideo(int index) {
        onView(index, VideoPlayerView::pause);
    }

    public static void resumeVideo(int index) {
        onView(index, VideoPlayerView::resumePlayback);
    }

    public static void stopVideo(int index) {
        onView(index, VideoPlayerView::stopAndNotify);
    }

    public static void seekVideoTo(int index, int msec) {
        onView(index, view -> view.seekTo(msec));
    }

    private static void onView(int index, Consumer<VideoPlayerView> action) {
        // The lookup runs on the UI thread, which is also where the map is changed.
        instance.activity.runOnUiThread(() -> {
            VideoPlayerView view = instance.videoViews.get(index);
            if (view != null) action.accept(view);
        });
    }

    static native void instanceInfrTar(int index, int event);
}
