/*
 * Marks the video view's current and target state as error, then lets its error callback choose
 * the result.
 */
package app.sellaVel.softwarePale;

import android.media.MediaPlayer;

class ErrorListener implements MediaPlayer.OnErrorListener {
    final VideoPlayerView view;

    ErrorListener(VideoPlayerView videoPlayerView) {
        view = videoPlayerView;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        view.currentState = VideoPlayerView.STATE_ERROR;
        view.targetState = VideoPlayerView.STATE_ERROR;
        // Without a callback, returning true tells MediaPlayer the error was handled, so
        // OnCompletionListener is not called.
        if (view.errorCallback != null) {
            return view.errorCallback.onError(view.mediaPlayer, what, extra);
        }
        return true;
    }
}
