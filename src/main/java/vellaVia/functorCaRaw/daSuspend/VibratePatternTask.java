/*
 * Replaces the current vibration by cancelling the vibrator and then either starting the given
 * pattern and stamping its start time, or, when vibrateMode is -1, clearing the stored pattern
 * duration.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.os.Vibrator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 取消/启动震动任务
 */
class VibratePatternTask implements Runnable {
    final DelayedVibratePatternTask owner;
    final long[] pattern;

    /** 构造函数。 */
    VibratePatternTask(DelayedVibratePatternTask owner, long[] pattern) {
        this.owner = owner;
        this.pattern = pattern;
    }

    /** 取消当前震动，并按需启动新震动。 */
    @Override
    public void run() {
        try {
            Vibrator vib = (Vibrator) owner.activity.getSystemService(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 89, new byte[]{}));
            vib.cancel();
            if (initializeFieldLink.vibrateMode != -1) {
                // 开始新的震动
                vib.vibrate(pattern, owner.repeat ? 0 : -1);
                initializeFieldLink.vibrateStartTime = System.currentTimeMillis();
            } else {
                initializeFieldLink.patternDuration = 0L;
            }
        } catch (NullPointerException ex) {
            Logger.debug(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 89), ex.getMessage());
        }
    }
}
