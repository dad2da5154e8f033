/*
 * Stores the media player's latest buffering percentage in the owning view's bufferPercentage
 * field on each update.
 */
package app.sellaVel.softwarePale;

import android.media.MediaPlayer;

class BufferingListener implements MediaPlayer.OnBufferingUpdateListener {
	
	final VideoPlayerView owner;
	
	BufferingListener(VideoPlayerView videoPlayerView)
	{
	    owner = videoPlayerView;
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		owner.bufferPercentage = percent;
	}
}
