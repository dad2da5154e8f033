/*
 * Runs one vibration of a fixed duration on the activity's vibrator service.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.os.Vibrator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class VibrateTask implements Runnable {
    final Activity activity;

    final long duration;

    /**
     * Duration is in milliseconds, as Vibrator.vibrate(long) expects.
     */
    VibrateTask(Activity activity, long duration) {
        this.activity = activity;
        this.duration = duration;
    }

    @Override
    public void run() {
        try {
            ((Vibrator) activity.getSystemService(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 30, new byte[]{})))
                    .vibrate(duration);
        } catch (NullPointerException e) {
            // When getSystemService returns null, calling vibrate on it throws here, and the
            // message is logged instead of crashing the posting thread.
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30), e.getMessage());
        }
    }
}
