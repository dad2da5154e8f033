/*
 * A SurfaceView that plays one video, either from an app asset or from a URI, and implements the
 * MediaController control calls. setVideoURI or setVideoPath records the source and calls
 * openVideo. openVideo builds a fresh MediaPlayer only once surfaceHolder is set, and prepares it
 * asynchronously. The listener objects in the field initializers each receive this view and update
 * its fields. currentState follows the player, while targetState keeps what callers last asked
 * for, so a start or pause made before preparation is not lost. updateLayout computes margins and
 * a size, which onMeasure reports and the FrameLayout parameters apply.
 */
package app.sellaVel.softwarePale;

import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.MediaController;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.IOException;
import java.util.Map;

public class VideoPlayerView extends SurfaceView implements MediaController.MediaPlayerControl {
    /**
     * Of these states, only PREPARED, PLAYING, PAUSED and COMPLETED count as playback states in
     * isInPlaybackState.
     */
    static final int STATE_ERROR = -1;
    private static final int STATE_IDLE = 0;
    private static final int STATE_PREPARING = 1;
    static final int STATE_PREPARED = 2;
    static final int STATE_PLAYING = 3;
    private static final int STATE_PAUSED = 4;
    static final int STATE_COMPLETED = 5;

    // Playback events reported to the listener
    private static final int EVENT_PAUSED = 1;
    private static final int EVENT_STOPPED = 2;
    private static final int EVENT_STARTED = 0;
    static final int EVENT_COMPLETED = 3;

    /**
     * setVideoURI strips this prefix before it decides between an asset and a URI source.
     */
    final private static String ASSET_PREFIX = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-61);
    String TAG = VideoPlayerView.class.getSimpleName();
    /**
     * currentState mirrors the player. targetState holds the last requested state, so a start or
     * pause asked for while preparing is kept.
     */
    int currentState = STATE_IDLE;
    int targetState = STATE_IDLE;
    SurfaceHolder surfaceHolder = null;
    MediaPlayer mediaPlayer = null;
    /**
     * Cached length in ms. -1 means unknown; openVideo sets it, and so does getDuration when
     * called outside a playback state.
     */
    private int duration;
    int bufferPercentage;
    /**
     * Pending seek position in ms. seekTo and setVisibility store it when the player cannot seek
     * yet; setVideoSource and a direct seek clear it to 0.
     */
    int seekWhenPrepared;
    /**
     * Zero until the video's size is known. While either is zero, updateLayout and onMeasure use
     * the requested area unchanged.
     */
    int videoWidth = 0, videoHeight = 0;
    protected slAssociative hostContext = null;

    /**
     * rect* is the requested window area. margin* and measured* hold the position and size that
     * updateLayout computed from it.
     */
    protected int rectLeft = 0, rectTop = 0, rectWidth = 0, rectHeight = 0;
    protected int marginLeft = 0, marginTop = 0, measuredWidth = 0, measuredHeight = 0;
    protected boolean fullScreen = false;
    /**
     * Area used instead of the rect while fullScreen is true. setFullScreen fills it, and
     * PlayerResetTask zeroes fullHeight.
     */
    protected int fullWidth = 0, fullHeight = 0;

    int playerId = 0;
    VideoEventListener playbackListener;
    private boolean wasPlaying = false;
    /**
     * When true, openVideo reads assetPath from the app assets instead of videoUri.
     */
    private boolean isAsset = false;
    private String assetPath = null;

    private boolean scaleToFit = false;

    protected MediaPlayer.OnVideoSizeChangedListener videoSizeListener = new VideoSizeListener(this);

    /**
     * Caller-supplied callbacks. openVideo registers the internal listeners on the player, not
     * these.
     */
    MediaPlayer.OnPreparedListener preparedCallback;
    private Uri videoUri;
    MediaPlayer.OnErrorListener errorCallback;

    /**
     * Playback cannot begin yet: openVideo does nothing until both a source and surfaceHolder are
     * set.
     */
    public VideoPlayerView(slAssociative context, int playerId) {
        super(context);
        this.playerId = playerId;
        hostContext = context;
        initVideoView();
    }

    MediaPlayer.OnPreparedListener preparedListener = new VideoPreparedListener(this);
    /**
     * Drops any pending seek and the old video size, so layout falls back to the rect until the
     * new size is reported. Then it opens the player and asks for a new layout.
     */
    private void setVideoSource(Uri uri, Map<String, String> headers) {
        videoUri = uri;
        seekWhenPrepared = 0;

        videoWidth = videoHeight = 0;
        openVideo();
        requestLayout();
        invalidate();
    }

    /**
     * Returns quietly without a surface or a source. Otherwise it broadcasts an intent and
     * releases the old player, leaving targetState untouched. It then wires a new player to the
     * internal listeners. prepareAsync returns at once, so the state stays PREPARING until the
     * player reports it is prepared.
     */
    final void openVideo() {
        if (surfaceHolder == null) return;
        if(isAsset) {
            if(assetPath == null) return;
        }else if(videoUri == null) return;

        Intent intent = new Intent(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-61));
        intent.putExtra(Strings.decodeSeedFirst((byte)-61, new byte[]{}, new byte[]{}), Strings.decodeWithKeyFirst(new byte[]{}, (byte)-61, new byte[]{}));
        hostContext.sendBroadcast(intent);
        releasePlayer(false);
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setOnPreparedListener(preparedListener);
            mediaPlayer.setOnVideoSizeChangedListener(videoSizeListener);
            mediaPlayer.setOnCompletionListener(completionListener);
            mediaPlayer.setOnErrorListener(errorListener);
            mediaPlayer.setOnBufferingUpdateListener(bufferingListener);
            mediaPlayer.setDisplay(surfaceHolder);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setScreenOnWhilePlaying(true);
            // Duration is unknown until getDuration reads it in a playback state.
            duration = -1;
            bufferPercentage = 0;
            if (isAsset) {
                AssetFileDescriptor afd = hostContext.getAssets().openFd(assetPath);
                mediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
                // Assets are read through a descriptor with offset and length, because they sit
                // inside the package. The descriptor is closed once setDataSource has returned.
                afd.close();
            }else {
                mediaPlayer.setDataSource(hostContext, videoUri);
            }
            mediaPlayer.prepareAsync();
            currentState = STATE_PREPARING;
            return;
        } catch (IOException ex) {
            // Either opening failure sets both states to ERROR and is passed to the same error
            // listener the player uses, as MEDIA_ERROR_UNKNOWN.
            Logger.verbose(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-61) + videoUri, ex);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        } catch (IllegalArgumentException ex) {
            Logger.verbose(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte)-61) + videoUri, ex);
            currentState = STATE_ERROR;
            targetState = STATE_ERROR;
            errorListener.onError(mediaPlayer, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            return;
        }
    }

    /**
     * Resets before releasing to stop any playback. currentState goes to IDLE, but targetState
     * only when clearTargetState is true, which lets openVideo keep a pending start or pause
     * across reopening.
     */
    final void releasePlayer(boolean clearTargetState) {
        if (mediaPlayer != null) {
            mediaPlayer.reset();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            if (clearTargetState) targetState = STATE_IDLE;
        }
    }

    /**
     * Registers surfaceCallback on the holder. The push-buffer type matters only on old platforms;
     * newer ones set it themselves.
     */
    private void initVideoView() {
        videoWidth = 0;
        videoHeight = 0;
        getHolder().addCallback(surfaceCallback);
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        setFocusable(true);
        setFocusableInTouchMode(true);
        currentState = STATE_IDLE;
        targetState = STATE_IDLE;
    }

    public void setOnPreparedCallback(MediaPlayer.OnPreparedListener callback) {
        preparedCallback = callback;
    }

    private MediaPlayer.OnCompletionListener completionListener = new MediaCompletionListener(this);

    private MediaPlayer.OnErrorListener errorListener = new ErrorListener(this);

    private MediaPlayer.OnBufferingUpdateListener bufferingListener = new BufferingListener(this);

    SurfaceHolder.Callback surfaceCallback = new SurfaceCallback(this);

    public void setPlaybackListener(VideoEventListener listener) {
        playbackListener = listener;
    }

        /**
         * Applies the measure-spec rule: UNSPECIFIED keeps size, AT_MOST caps it, EXACTLY takes
         * the spec. For example, size 800 with AT_MOST 600 gives 600.
         */
        public int computeDefaultSize(int size, int measureSpec) {
            int result = size;
            int specMode = View.MeasureSpec.getMode(measureSpec);
            int specSize =  View.MeasureSpec.getSize(measureSpec);

            switch (specMode) {
                case View.MeasureSpec.UNSPECIFIED:
                    result = size;
                    break;
                case View.MeasureSpec.AT_MOST:
                    result = Math.min(size, specSize);
                    break;
                case View.MeasureSpec.EXACTLY:
                    result = specSize;
                    break;
            }
            return result;
        }

    /**
     * The path is always treated as a URI source, never as an asset.
     */
    public void setVideoPath(String path) {
        isAsset = false;
        setVideoSource(Uri.parse(path), null);
    }

    /**
     * Stores the rect used outside full screen and lays out straight into it.
     */
    public void setVideoRect(int left, int top, int width, int height) {
        this.rectLeft = left; this.rectTop = top;
        this.rectWidth = width; this.rectHeight = height;
        updateLayout(left, top, width, height);
    }

    @Override
    public int getAudioSessionId() {
        return mediaPlayer.getAudioSessionId();
    }

    @Override
    public int getCurrentPosition() {
            if (isInPlaybackState()) {
                return mediaPlayer.getCurrentPosition();
            }
        return 0;
    }

    /**
     * While in a playback state, reads the length from the player and caches it once it is
     * positive. Outside a playback state, it resets the cache and returns -1.
     */
    @Override
    public int getDuration() {
        if (isInPlaybackState()) {
            if (duration > 0) {
                return duration;
            }
            duration = mediaPlayer.getDuration();
            return duration;
        }

        duration = -1;
        return duration;
    }

    @Override
    public boolean isPlaying() {
        return isInPlaybackState() && mediaPlayer.isPlaying();
    }

    /**
     * The player calls that follow this check in other methods depend on it meaning the player is
     * prepared and not in error.
     */
    public boolean isInPlaybackState() {
        return (mediaPlayer != null &&
                currentState != STATE_ERROR &&
                currentState != STATE_IDLE &&
                currentState != STATE_PREPARING);
    }


    /**
     * After stripping ASSET_PREFIX, a string with the prefix checked next is loaded as a URI.
     * Anything else is treated as an asset path, and it is also parsed into videoUri, which
     * openVideo then uses only in its log lines.
     */
    public void setVideoURI(String uri) {
            if(uri.startsWith(ASSET_PREFIX))
                uri = uri.substring(ASSET_PREFIX.length());
            if(uri.startsWith(Strings.decodeWithKeyFirst(new byte[]{}, (byte)-61, new byte[]{}))){
                isAsset = false;
                setVideoSource(Uri.parse(uri), null);
            } else {
                assetPath = uri;
                isAsset = true;
                setVideoSource(Uri.parse(uri), null);
            }
    }

    /**
     * Unlike releasePlayer, this stops the player first and always clears targetState, so no start
     * request stays pending.
     */
    public void stopPlayback() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            currentState = STATE_IDLE;
            targetState = STATE_IDLE;
        }
    }

    /**
     * EVENT_STOPPED is sent only if something was actually playing; a paused or unprepared player
     * is left alone.
     */
    public void stopAndNotify() {
        if (isInPlaybackState() && mediaPlayer.isPlaying()) {
            stopPlayback();
            if (playbackListener == null) return;
            playbackListener.onVideoEvent(playerId, EVENT_STOPPED);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Ignores the parent's specs. Before the video size is known it takes the rect's size, and
        // after that the size from updateLayout.
        if (videoWidth == 0 || videoHeight == 0)
            setMeasuredDimension(rectWidth, rectHeight);
        else setMeasuredDimension(measuredWidth, measuredHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Lifting the finger pauses while playing or resumes from pause. Every touch is consumed.
        switch (ev.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_UP:
                if(isPlaying()) pause();
                else if(currentState == STATE_PAUSED) resumePlayback();
        }
        return true;
    }

    /**
     * Lays out again at once, using the full-screen area or the rect.
     */
    public void setScaleToFit(boolean value) {
        scaleToFit = value;
        updateLayout();
    }

    @Override
    public boolean canPause() {
        return true;
    }

    @Override
    public boolean canSeekBackward() {
        return true;
    }

    @Override
    public boolean canSeekForward() {
        return true;
    }

    @Override
    public int getBufferPercentage() {
        // bufferPercentage comes from the buffering listener, and openVideo resets it to 0.
        if (mediaPlayer != null) {
            return bufferPercentage;
        }
        return 0;
    }

    /**
     * targetState becomes PAUSED even when the player isn't ready, so the request is kept. The
     * listener hears EVENT_PAUSED only if something was playing.
     */
    @Override
    public void pause() {
            if (isInPlaybackState()) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    currentState = STATE_PAUSED;
                    if (playbackListener != null) playbackListener.onVideoEvent(playerId, EVENT_PAUSED);
                }
            }
        targetState = STATE_PAUSED;
    }

    /**
     * Chooses the full-screen area or the stored rect, depending on fullScreen.
     */
    public void updateLayout() {
        if(fullScreen) updateLayout(0, 0, fullWidth, fullHeight);
        else updateLayout(rectLeft, rectTop, rectWidth, rectHeight);
    }

    @Override
    public void seekTo(int msec) {
        // A seek made before the player can seek is stored instead. A direct seek clears any
        // stored one.
        if(isInPlaybackState()) {
            mediaPlayer.seekTo(msec);
            seekWhenPrepared = 0;
        } else {
            seekWhenPrepared = msec;
        }
    }

    /**
     * Acts only when the mode changes. A zero width or height keeps the last full-screen size.
     */
    public void setFullScreen(boolean newFull, int width, int height) {
        if(fullScreen != newFull){
            fullScreen = newFull;
            if(width != 0 && height != 0) {
                fullWidth = width;
                fullHeight = height;
            }
            updateLayout();
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // INVISIBLE records whether the video was playing and, if so, its position. Every other
        // value, GONE included, restarts playback if it was playing.
        if(visibility == View.INVISIBLE) {
            wasPlaying = isPlaying();
            if(wasPlaying)
                seekWhenPrepared = getCurrentPosition();
        }else {
            if(wasPlaying) {
                start();
                wasPlaying = false;
            }
        }
        super.setVisibility(visibility);
    }

    /**
     * Restarts from 0 without notifying the listener, unlike start.
     */
    public void replay() {
        if (isInPlaybackState()) {
            mediaPlayer.seekTo(0);
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            targetState = STATE_PLAYING;
        }
    }

    /**
     * Frees the player but keeps targetState.
     */
    public void closePlayer() {
        releasePlayer(false);
    }

    /**
     * As in pause, the target is recorded even when the player isn't prepared yet.
     */
    @Override
    public void start() {
        if (isInPlaybackState()) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (playbackListener != null) playbackListener.onVideoEvent(playerId, EVENT_STARTED);
        }
        targetState = STATE_PLAYING;
    }

    /**
     * Resumes only from PAUSED and, unlike start, leaves targetState as it is.
     */
    public void resumePlayback() {
        if(isInPlaybackState() && currentState == STATE_PAUSED) {
            mediaPlayer.start();
            currentState = STATE_PLAYING;
            if (playbackListener != null) playbackListener.onVideoEvent(playerId, EVENT_STARTED);
        }
    }

    public void setOnErrorCallback(MediaPlayer.OnErrorListener callback) {
        errorCallback = callback;
    }

    /**
     * With no video size, or with a zero area, nothing is scaled; a zero area takes the video's
     * own size. With scaleToFit, aspect ratios are compared by cross-multiplying, so no division
     * is needed for the test. The video's ratio is then kept and the video centred. Example: a
     * 1920x1080 video in a 1000x1000 area gives 1920*1000 > 1000*1080. The width becomes 1000 and
     * the height 1000*1080/1920 = 562, so marginTop = top + (1000-562)/2 = top + 219.
     */
    public void updateLayout(int left, int top, int width, int height) {
        if(videoWidth == 0 || videoHeight == 0) {
            marginLeft = left; marginTop = top;
            measuredWidth = width; measuredHeight = height;
        } else if (width == 0 || height == 0) {
            // no target area: use the video's own size
            marginLeft = left; marginTop = top;
            measuredWidth = videoWidth; measuredHeight = videoHeight;
        } else if (scaleToFit) {
            if (videoWidth * height > width * videoHeight) {
                // video is wider than the target area: fit to its width
                measuredWidth = width;
                measuredHeight = width * videoHeight / videoWidth;
            } else if (videoWidth * height < width * videoHeight) {
                // video is taller than the target area: fit to its height
                measuredWidth = height * videoWidth / videoHeight;
                measuredHeight = height;
            } else {
                measuredWidth = width;
                measuredHeight = height;
            }
            marginLeft = left + (width - measuredWidth) / 2;
            marginTop = top + (height - measuredHeight) / 2;
        }else {
            marginLeft = left; marginTop = top;
            measuredWidth = width; measuredHeight = height;
        }
        // Sizes the surface buffer to the computed size, then places the view at the margins from
        // the parent's top-left corner.
        getHolder().setFixedSize(measuredWidth, measuredHeight);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.leftMargin = marginLeft;
        layoutParams.topMargin = marginTop;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
        setLayoutParams(layoutParams);
    }
}
