/*
 * Calls ProcessMonitor.sampleProcess about every 500 ms with an empty tag and a decoded postfix,
 * queuing one line per pass.
 */
package vellaVia.functorCaRaw.daSuspend.monitor;

import android.app.Activity;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 周期性采样线程 ProcessSampler
 *
 */
class ProcessSampler extends Thread {

    final Activity activity;

    ProcessSampler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Runs until stop() clears running or the activity is destroyed; an interrupted sleep is
        // only logged, and the loop goes on.
        while (ProcessMonitor.isRunning() && !activity.isDestroyed()) {
            try {
                ProcessMonitor.sampleProcess(activity, "", Strings.decodeSeedFirst((byte) -122, new byte[]{},
                        new byte[]{}));
                Thread.sleep(500);
            }
            catch (Exception e) {
                Logger.debug(ProcessMonitor.logTag, e.getMessage());
            }
        }
    }
}
