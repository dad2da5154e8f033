/*
 * Plays the vibration pattern that VibrateStepTask builds up in the shared initializeFieldLink
 * state. It drops any pending vibrateTask from the handler, closes the step list once, copies it
 * into a long array while summing patternDuration, then starts the vibrator, repeating from index
 * 0 when repeat is set, and records the start time. Exceptions are logged, not thrown.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.os.Vibrator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class VibratePatternNowTask implements Runnable {
    final Activity activity;

    final boolean repeat;

    VibratePatternNowTask(Activity activity, boolean repeat) {
        this.activity = activity;
        this.repeat = repeat;
    }

    @Override
    public void run() {
        try {
            if (initializeFieldLink.vibrateTask != null) {
                initializeFieldLink.handler.removeCallbacks(initializeFieldLink.vibrateTask);
            }
            if (initializeFieldLink.patternSteps == null) {
                return;
            }
            // The closing pair moves firstPause to the end: steps [0,200,50,300] with firstPause
            // 100 become [0,200,50,300,100,0], so playback starts at once and a repeat waits 100
            // ms between cycles; patternClosed stops a second run from appending the pair again.
            if (!initializeFieldLink.patternClosed) {
                initializeFieldLink.patternSteps.add(initializeFieldLink.firstPause);
                initializeFieldLink.patternSteps.add(0L);
                initializeFieldLink.patternClosed = true;
            }
            long[] pattern = new long[initializeFieldLink.patternSteps.size()];
            initializeFieldLink.patternDuration = 0;
            for (int i = 0; i < initializeFieldLink.patternSteps.size(); i++) {
                pattern[i] = initializeFieldLink.patternSteps.get(i);
                initializeFieldLink.patternDuration += initializeFieldLink.patternSteps.get(i);
            }
            // patternDuration leaves out the first skipCount entries: with skipCount 2 the
            // example's 650 drops to 450; a skipCount beyond the array length throws into the
            // outer catch.
            for (int i = 0; i < initializeFieldLink.skipCount; i++) {
                initializeFieldLink.patternDuration -= pattern[i];
            }
            try {
                Vibrator vibrator = ((Vibrator) activity.getSystemService(Strings.decodeSeedFirst((byte) 99, new byte[]{}, new byte[]{})));
                // Stops any vibration already running before the new pattern starts.
                vibrator.cancel();
                // negative indices mean no-repeat, index 0 means repeat
                vibrator.vibrate(pattern, repeat ? 0 : -1);
            } catch (NullPointerException e) {
                Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}), e.getMessage());
            }
            // Set even when the vibrator call failed, because that NullPointerException is caught
            // just above.
            initializeFieldLink.vibrateStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}), (Strings.decodeSeedFirst((byte) 99, new byte[]{}, new byte[]{}) + e.getMessage()));
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}), e.getMessage());
        }
    }
}
