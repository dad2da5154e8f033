/*
 * Builds a pattern of durations from initializeFieldLink's shared step list and schedules a
 * VibratePatternTask on the shared handler after delayMillis. Each run first cancels any pending
 * task. It then closes the step list once, copies it into an array and recomputes patternDuration.
 * All of this state lives in static fields of initializeFieldLink, so each run replaces the task
 * scheduled before it.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.os.Handler;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class DelayedVibratePatternTask implements Runnable {
    final Activity activity;
    final boolean repeat;
    final long delayMillis;

    DelayedVibratePatternTask(Activity activity, boolean repeat, long delayMillis) {
        this.activity = activity;
        this.repeat = repeat;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (initializeFieldLink.vibrateTask != null) {
                initializeFieldLink.handler.removeCallbacks(initializeFieldLink.vibrateTask);
            }

            // With no step list, nothing is scheduled, though any pending task has already been
            // cancelled above.
            if (initializeFieldLink.patternSteps != null) {
                // Closes the pattern once with the first entry and a zero pause
                if (!initializeFieldLink.patternClosed) {
                    // Guarded by patternClosed, so this happens once; steps [100, 200] with
                    // firstPause 50 become [100, 200, 50, 0].
                    initializeFieldLink.patternSteps.add(initializeFieldLink.firstPause);
                    initializeFieldLink.patternSteps.add(0L);
                    initializeFieldLink.patternClosed = true;
                }

                long[] pattern = new long[initializeFieldLink.patternSteps.size()];
                // Reset, then summed from every step; the example gives 350.
                initializeFieldLink.patternDuration = 0L;
                for (int i = 0; i < initializeFieldLink.patternSteps.size(); i++) {
                    pattern[i] = initializeFieldLink.patternSteps.get(i);
                    initializeFieldLink.patternDuration += initializeFieldLink.patternSteps.get(i);
                }

                // Leaves out the skipped leading entries from the total
                for (int i = 0; i < initializeFieldLink.skipCount; i++) {
                    initializeFieldLink.patternDuration -= pattern[i];
                }

                if (initializeFieldLink.handler == null) {
                    // Created on the thread running this task, so the handler posts to that
                    // thread's looper.
                    initializeFieldLink.handler = new Handler();
                }
                if (initializeFieldLink.vibrateTask != null) {
                    initializeFieldLink.handler.removeCallbacks(initializeFieldLink.vibrateTask);
                }
                // Keeping the new task in the shared field is what lets the next run cancel it.
                initializeFieldLink.vibrateTask = new VibratePatternTask(this, pattern);
                initializeFieldLink.handler.postDelayed(initializeFieldLink.vibrateTask, delayMillis);
            }
        } catch (Exception e) {
            // Every failure is logged and swallowed; the step list may stay closed without a task
            // being scheduled.
            Logger.debug(
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}) + e.getMessage()
            );
            Logger.debug(
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}),
                    e.getMessage()
            );
        }
    }
}
