/*
 * Keeps the video view's surface holder in step with the surface's life and drives the player from
 * it.
 */
package app.sellaVel.softwarePale;

import android.view.SurfaceHolder;

// Opens the video once the view's surface exists and releases the player when it goes away
class SurfaceCallback implements SurfaceHolder.Callback {
    final VideoPlayerView view;

    SurfaceCallback(VideoPlayerView videoPlayerView) {
        view = videoPlayerView;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        view.surfaceHolder = holder;
        view.openVideo();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        // Only when a player exists and the view wants to play: a pending seek position is applied
        // first, then playback starts.
        if (view.mediaPlayer != null && view.targetState == VideoPlayerView.STATE_PLAYING) {
            if (view.seekWhenPrepared != 0) {
                view.seekTo(view.seekWhenPrepared);
            }
            view.start();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // The holder is cleared first, so releasePlayer(true) runs with no surface set.
        view.surfaceHolder = null;
        view.releasePlayer(true);
    }
}
