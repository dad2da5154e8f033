/*
 * Wraps one Android MediaPlayer for a single audio source at a time, loaded either from a file
 * path or from the app's assets. Play, preload and stop build a prepared player through
 * createPlayer and release the old one when the source changes, while the paused and pausedByUser
 * flags decide whether the resume calls start it again. Volume is stored per channel in fields and
 * reapplied to each new player, and setVolumeEnabled mutes to zero without losing the stored
 * level. Errors from player state calls are caught and logged rather than thrown, and a failed
 * load leaves the player null.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.FileInputStream;

public class AudioPlayer {
    private static final String TAG = "";
    private final Context context;
    /**
     * Source of the current player; it is compared with equals, so repeating the same source
     * reuses the prepared player.
     */
    private String currentSource;
    private MediaPlayer mediaPlayer;
    /**
     * Last loop flag passed to play, reused by rewind.
     */
    private boolean looping = false;
    /**
     * Per-channel volume in 0 to 1, kept even while muted or with no player, so each new player
     * starts at it.
     */
    private float leftVolume, rightVolume;
    /**
     * Set after pausing a playing player; both resume methods act only while it is set.
     */
    private boolean paused = false;
    // set only by pauseByUser; keeps resumeUnlessPausedByUser from restarting playback
    private boolean pausedByUser = false;
    private boolean volumeEnabled = true;

    public AudioPlayer(Context context) {
        this.context = context;
        resetState();
    }

    /**
     * Builds and synchronously prepares a player; if any step throws, it logs, releases the player
     * and returns null, so every caller must handle null.
     */
    private MediaPlayer createPlayer(String source) {
        MediaPlayer mp = new MediaPlayer();

        try {
            // Sources starting with this decoded prefix are read as files; all others are opened
            // from the assets.
            if (source.startsWith(Strings.decodeWithSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) 17
                    ))) {
                FileInputStream fis = new FileInputStream(source);
                try {
                    mp.setDataSource(fis.getFD());
                } finally {
                    // The finally block closes the stream whether or not setDataSource throws.
                    fis.close();
                }
            } else {
                AssetFileDescriptor fd = context.getAssets().openFd(source);
                // The start offset and length select this asset's bytes within the descriptor.
                mp.setDataSource(fd.getFileDescriptor(), fd.getStartOffset(), fd.getLength());
                fd.close();
            }
            mp.prepare();
            // A muted player starts at zero volume; the stored levels are left unchanged.
            mp.setVolume(volumeEnabled ? leftVolume : 0, volumeEnabled ? rightVolume : 0);
        } catch (Exception e) {
            Logger.debug(TAG, Strings.decodeSeedFirst(
                    (byte) 17,
                    new byte[] {},
                    new byte[] {}
            ) + e.getMessage(), e);
            mp.release();
            mp = null;
        }

        return mp;
    }

    /**
     * Drops the player reference without releasing it, so callers release first; looping,
     * pausedByUser and volumeEnabled keep their values.
     */
    private void resetState() {
        leftVolume = 0.5f;
        rightVolume = 0.5f;
        mediaPlayer = null;
        paused = false;
        currentSource = null;
    }

    public void resume() {
        try {
            // Only a player paused through pause or pauseByUser is started again; a stopped or
            // never-started one is left alone.
            if (mediaPlayer != null && paused) {
                mediaPlayer.start();
                paused = false;
                // Clearing the user flag here also lets later resumeUnlessPausedByUser calls take
                // effect.
                pausedByUser = false;
            }
        } catch (IllegalStateException e) {
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) 17,
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    public boolean isPlaying() {
        try {
            if (mediaPlayer != null) {
                return mediaPlayer.isPlaying();
            }
        } catch (IllegalStateException e) {
            Logger.debug(TAG, Strings.decodeWithSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) 17
                    ));
        }

        // No player, or a player in an invalid state, counts as not playing.
        return false;
    }

    public void rewind(){
        if (mediaPlayer != null) {
            // The source is unchanged, so play keeps the existing player and seeks it back to the
            // start with the last loop flag.
            play(currentSource, looping);
        }
    }

    public void pause() {
        try {
            if (mediaPlayer != null) {
                // Pausing an idle player does nothing, so paused stays false and resume will not
                // start it.
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    paused = true;
                }
            }
        } catch (IllegalStateException e) {
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) 17,
                    new byte[] {},
                    new byte[] {}
            ));
        }
    }

    public void preload(String source) {
        // A new source replaces the player with a prepared but unstarted one; the same source is a
        // no-op, so preload("a") twice builds one player.
        if (currentSource == null || !currentSource.equals(source)) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = createPlayer(source);
            currentSource = source;
        }
    }

    /**
     * Asks the system AudioManager whether any music is active, not just this player, and inverts
     * the answer.
     */
    public boolean isMusicInactive() {
        return !((AudioManager) context.getSystemService(Strings.decodeWithSeed(
                new byte[] {},
                new byte[] {},
                (byte) 17
        ))).isMusicActive();
    }

    public void resumeUnlessPausedByUser() {
        try {
            // Skipped after pauseByUser until resume or play clears that flag.
            if (!pausedByUser && mediaPlayer != null) {
                if (paused) {
                    mediaPlayer.start();
                    paused = false;
                }
            }
        } catch (IllegalStateException e) {
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) 17, new byte[] {}, new byte[] {}));
        }
    }

    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
        // After the reset currentSource is null, so the next play builds a fresh player even for
        // the same source.
        resetState();
    }

    public void pauseByUser() {
        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.pause();
                    paused = true;
                    pausedByUser = true;
                }
            }
        } catch (IllegalStateException e) {
            Logger.debug(TAG, Strings.decodeWithSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) 17
                    ));
        }
    }

    /**
     * Loads the source only if it differs from the current one, then starts it.
     */
    public void play(String source, boolean loop) {
        if (currentSource == null) {
            mediaPlayer = createPlayer(source);
            currentSource = source;
        } else if (!currentSource.equals(source)) {
            if (mediaPlayer != null) {
                mediaPlayer.release();
            }
            mediaPlayer = createPlayer(source);
            currentSource = source;
        }

        if (mediaPlayer == null) {
            Logger.debug(TAG, Strings.decodeWithSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) 17
                    ));
            return;
        }

        try {
            // A paused player is rewound and started, so play restarts rather than resumes; a
            // playing one is only sought to 0 and keeps going; otherwise it starts where it sits,
            // which for a freshly prepared player is the beginning.
            if (paused) {
                mediaPlayer.seekTo(0);
                mediaPlayer.start();
            } else if (mediaPlayer.isPlaying()) {
                mediaPlayer.seekTo(0);
            } else {
                mediaPlayer.start();
            }
            // The loop mode is applied after starting and recorded for rewind; both pause flags
            // are cleared because the player is now running.
            mediaPlayer.setLooping(loop);
            paused = false;
            pausedByUser = false;
            looping = loop;
        } catch (Exception e) {
            Logger.debug(TAG, Strings.decodeWithSeed(
                    new byte[] {},
                    new byte[] {},
                    (byte) 17
                    ));
        }
    }

    /**
     * Releases the player and builds a new prepared one for the same source, so a later play
     * starts from the beginning; if that rebuild fails the player becomes null.
     */
    public void stop() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = createPlayer(currentSource);
            paused = false;
        }
    }

    public void setVolume(float volume) {
        // Clamps to 0..1: for example 1.4 becomes 1 and -0.2 becomes 0.
        if (volume < 0) {
            volume = 0;
        }

        if (volume > 1) {
            volume = 1;
        }

        rightVolume = volume;
        leftVolume = volume;

        // While muted or with no player the level is only stored; createPlayer or
        // setVolumeEnabled(true) applies it later.
        if (mediaPlayer != null && volumeEnabled) {
            mediaPlayer.setVolume(volume, volume);
        }
    }

    public float getVolume() {
        if (mediaPlayer != null) {
            // setVolume and resetState always write both channels equally, so the average is that
            // level, 0.5 by default.
            return (leftVolume + rightVolume) / 2;
        }

        // With no player this reports 0 even though a level is stored.
        return 0;
    }

    /**
     * Muting zeroes the player's output but keeps leftVolume and rightVolume, so unmuting restores
     * them.
     */
    void setVolumeEnabled(boolean volumeEnabled) {
        this.volumeEnabled = volumeEnabled;

        if (mediaPlayer != null) {
            mediaPlayer.setVolume(
                    volumeEnabled ? leftVolume : 0,
                    volumeEnabled ? rightVolume : 0
            );
        }
    }
}
