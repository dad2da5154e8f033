package app.sellaVel.softwarePale;

import android.media.MediaPlayer;

class MediaCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPlayerView player;

    MediaCompletionListener(VideoPlayerView videoPlayerView) {
        this.player = videoPlayerView;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        this.player.currentState = 5;
        this.player.targetState = 5;
        this.player.releasePlayer(true);
        if (this.player.playbackListener != null) {
            this.player.playbackListener.onVideoEvent(this.player.playerId, 3);
        }
    }
}
