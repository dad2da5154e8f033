package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.os.Handler;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class ShowDelayedRunnable implements Runnable {
    final Activity activity;
    final boolean flag;
    final long delayMillis;

    ShowDelayedRunnable(Activity activity, boolean flag, long delayMillis) {
        this.activity = activity;
        this.flag = flag;
        this.delayMillis = delayMillis;
    }

    @Override
    public void run() {
        try {
            if (initializeFieldLink.pendingRunnable != null) {
                initializeFieldLink.handler.removeCallbacks(initializeFieldLink.pendingRunnable);
            }

            if (initializeFieldLink.pendingList != null) {
                // Closes the pattern once with the first entry and a zero pause
                if (!initializeFieldLink.delayScheduled) {
                    initializeFieldLink.pendingList.add(initializeFieldLink.lastShowTime);
                    initializeFieldLink.pendingList.add(0L);
                    initializeFieldLink.delayScheduled = true;
                }

                long[] pattern = new long[initializeFieldLink.pendingList.size()];
                initializeFieldLink.minInterval = 0L;
                for (int i = 0; i < initializeFieldLink.pendingList.size(); i++) {
                    pattern[i] = initializeFieldLink.pendingList.get(i);
                    initializeFieldLink.minInterval += initializeFieldLink.pendingList.get(i);
                }

                // Leaves out the skipped leading entries from the total
                for (int i = 0; i < initializeFieldLink.skipCount; i++) {
                    initializeFieldLink.minInterval -= pattern[i];
                }

                if (initializeFieldLink.handler == null) {
                    initializeFieldLink.handler = new Handler();
                }
                if (initializeFieldLink.pendingRunnable != null) {
                    initializeFieldLink.handler.removeCallbacks(initializeFieldLink.pendingRunnable);
                }
                initializeFieldLink.pendingRunnable = new VibratePatternTask(this, pattern);
                initializeFieldLink.handler.postDelayed(initializeFieldLink.pendingRunnable, delayMillis);
            }
        } catch (Exception e) {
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
