/*
 * Stops any pending and active vibration by removing the scheduled vibrate task from
 * initializeFieldLink's handler, then cancelling the system vibrator and clearing the stored
 * pattern duration.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.os.Vibrator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 取消震动任务
 */
class CancelVibrationTask implements Runnable {
    final Activity activity;

    /** 构造函数。 */
    CancelVibrationTask(Activity activity) {
        this.activity = activity;
    }

    /** 取消震动并重置时间。 */
    @Override
    public void run() {
        if (initializeFieldLink.vibrateTask != null) {
            initializeFieldLink.handler.removeCallbacks(initializeFieldLink.vibrateTask);
        }
        try {
            Vibrator v = (Vibrator) activity.getSystemService(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 30, new byte[]{}));
            v.cancel();
            // The duration is reset only after cancel succeeds; a null service lookup throws,
            // skips this reset, and is only logged.
            initializeFieldLink.patternDuration = 0L;
        } catch (NullPointerException ex) {
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 30), ex.getMessage());
        }
    }
}
