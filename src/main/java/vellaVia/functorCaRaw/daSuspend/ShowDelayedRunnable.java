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
            if (EffectsManager.pendingRunnable != null) {
                EffectsManager.handler.removeCallbacks(EffectsManager.pendingRunnable);
            }

            if (EffectsManager.pendingList != null) {
                // Closes the pattern once with the first entry and a zero pause
                if (!EffectsManager.delayScheduled) {
                    EffectsManager.pendingList.add(EffectsManager.lastShowTime);
                    EffectsManager.pendingList.add(0L);
                    EffectsManager.delayScheduled = true;
                }

                long[] pattern = new long[EffectsManager.pendingList.size()];
                EffectsManager.minInterval = 0L;
                for (int i = 0; i < EffectsManager.pendingList.size(); i++) {
                    pattern[i] = EffectsManager.pendingList.get(i);
                    EffectsManager.minInterval += EffectsManager.pendingList.get(i);
                }

                // Leaves out the skipped leading entries from the total
                for (int i = 0; i < EffectsManager.skipCount; i++) {
                    EffectsManager.minInterval -= pattern[i];
                }

                if (EffectsManager.handler == null) {
                    EffectsManager.handler = new Handler();
                }
                if (EffectsManager.pendingRunnable != null) {
                    EffectsManager.handler.removeCallbacks(EffectsManager.pendingRunnable);
                }
                EffectsManager.pendingRunnable = new VibratePatternTask(this, pattern);
                EffectsManager.handler.postDelayed(EffectsManager.pendingRunnable, delayMillis);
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
