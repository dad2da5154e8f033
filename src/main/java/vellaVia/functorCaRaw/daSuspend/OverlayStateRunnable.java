package vellaVia.functorCaRaw.daSuspend;

import android.app.Activity;
import android.os.Vibrator;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class OverlayStateRunnable implements Runnable {
    final Activity activity;

    final boolean repeat;

    OverlayStateRunnable(Activity activity, boolean repeatFlag) {
        this.activity = activity;
        repeat = repeatFlag;
    }

    @Override
    public void run() {
        try {
            if (initializeFieldLink.pendingRunnable != null) {
                initializeFieldLink.handler.removeCallbacks(initializeFieldLink.pendingRunnable);
            }
            if (initializeFieldLink.pendingList == null) {
                return;
            }
            if (!initializeFieldLink.delayScheduled) {
                initializeFieldLink.pendingList.add(initializeFieldLink.lastShowTime);
                initializeFieldLink.pendingList.add(0L);
                initializeFieldLink.delayScheduled = true;
            }
            long[] pattern = new long[initializeFieldLink.pendingList.size()];
            initializeFieldLink.minInterval = 0;
            for (int i = 0; i < initializeFieldLink.pendingList.size(); i++) {
                pattern[i] = initializeFieldLink.pendingList.get(i);
                initializeFieldLink.minInterval += initializeFieldLink.pendingList.get(i);
            }
            for (int i = 0; i < initializeFieldLink.skipCount; i++) {
                initializeFieldLink.minInterval -= pattern[i];
            }
            try {
                Vibrator vibrator = ((Vibrator) activity.getSystemService(Strings.decodeSeedFirst((byte) 99, new byte[]{}, new byte[]{})));
                vibrator.cancel();
                // negative indices mean no-repeat, index 0 means repeat
                vibrator.vibrate(pattern, repeat ? 0 : -1);
            } catch (NullPointerException e) {
                Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}), e.getMessage());
            }
            initializeFieldLink.startTime = System.currentTimeMillis();
        } catch (Exception e) {
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}), (Strings.decodeSeedFirst((byte) 99, new byte[]{}, new byte[]{}) + e.getMessage()));
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}), e.getMessage());
        }
    }
}
