/*
 * On playback completion, sets the owning VideoPlayerView's current and target states to completed
 * and releases its player. It then reports EVENT_COMPLETED with the player id, but only if a
 * playback listener is set.
 */
package app.sellaVel.softwarePale;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPlayerView player;

    MediaCompletionListener(VideoPlayerView videoPlayerView) {
        this.player = videoPlayerView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.currentState = VideoPlayerView.STATE_COMPLETED;
        this.player.targetState = VideoPlayerView.STATE_COMPLETED;
        this.player.releasePlayer(true);
        if (this.player.playbackListener != null) {
            this.player.playbackListener.onVideoEvent(this.player.playerId, VideoPlayerView.EVENT_COMPLETED);
        }
    }
}
