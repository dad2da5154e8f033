/*
 * Finishes setup once the MediaPlayer is prepared: marks the view prepared, notifies its callback,
 * records video size, applies a pending seek, relayouts, and starts playback if requested.
 */
package app.sellaVel.softwarePale;

import android.media.MediaPlayer;

class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    final VideoPlayerView view;

    VideoPreparedListener(VideoPlayerView videoPlayerView) {
        view = videoPlayerView;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        view.currentState = VideoPlayerView.STATE_PREPARED;
        if (view.preparedCallback != null) {
            view.preparedCallback.onPrepared(view.mediaPlayer);
        }
        // The callback has already run, so it saw the previous width and height.
        view.videoWidth = mp.getVideoWidth();
        view.videoHeight = mp.getVideoHeight();
        int seekPosition = view.seekWhenPrepared;
        // Zero means no pending seek.
        if (seekPosition != 0) {
            view.seekTo(seekPosition);
        }
        // A zero dimension, as for media without video, skips relayout.
        if (view.videoWidth != 0 && view.videoHeight != 0) {
            view.updateLayout();
        }
        if (view.targetState == VideoPlayerView.STATE_PLAYING) {
            view.start();
        }
    }
}
