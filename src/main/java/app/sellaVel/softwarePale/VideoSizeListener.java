/*
 * When the media player reports a new video size, stores the width and height on the owning view.
 * The surface holder is fixed to that size only if both values are nonzero.
 */
package app.sellaVel.softwarePale;

import android.media.MediaPlayer;

class VideoSizeListener implements MediaPlayer.OnVideoSizeChangedListener {
    final VideoPlayerView owner;

    VideoSizeListener(VideoPlayerView videoPlayerView) {
        this.owner = videoPlayerView;
    }

    @Override // android.media.MediaPlayer.OnVideoSizeChangedListener
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        // Reads the size from the player itself, not from the callback's width and height
        // arguments.
        this.owner.videoWidth = mp.getVideoWidth();
        this.owner.videoHeight = mp.getVideoHeight();
        if (this.owner.videoWidth != 0 && this.owner.videoHeight != 0) {
            this.owner.getHolder().setFixedSize(this.owner.videoWidth, this.owner.videoHeight);
        }
    }
}
