/*
 * Manages audio focus for the music stream through one shared FocusChangeListener, created when
 * the class loads. requestFocus asks for full audio focus and reports whether it was granted.
 * abandonFocus releases focus and logs whether the release was granted. After either outcome,
 * abandonFocus posts an UnmuteTask to the game thread.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.media.AudioManager;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class iterativeOverflowGua {

    private static final String TAG = "iterativeOverflowGua";
    private static final int STATE_IDLE = 0;
    private static final int STATE_FOCUSED = 1;
    private static final int STATE_DUCKED = 2;
    private static final int STATE_PAUSED = 3;

    /**
     * The same listener object goes to both requestAudioFocus and abandonAudioFocus so the system
     * can match the two calls.
     */
    private static AudioManager.OnAudioFocusChangeListener focusListener;

    static {
        focusListener = new FocusChangeListener();
    }

    static void abandonFocus(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Strings.decodeWithSeed(new byte[]{},
                new byte[]{},
                (byte) -82));
        int result = manager.abandonAudioFocus(focusListener);
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            Logger.info(TAG,
                    Strings.decodeWithKeyFirst(new byte[]{},
                            (byte) -82,
                            new byte[]{}));
        } else {
            Logger.debug(TAG,
                    Strings.decodeWithSeed(new byte[]{},
                            new byte[]{},
                            (byte) -82));
        }
        // Runs after either log branch, so the unmute is posted even when the release was not
        // granted.
        recoCleanup.runOnGameThread(new UnmuteTask());
    }

    static boolean requestFocus(Context context) {
        AudioManager manager = (AudioManager) context.getSystemService(Strings.decodeWithSeed(new byte[]{},
                new byte[]{},
                (byte) -82));
        int result = manager.requestAudioFocus(focusListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        // Only AUDIOFOCUS_REQUEST_GRANTED counts as success; any other result returns false.
        return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
    }

    static native void idenDerived(int i);
}
