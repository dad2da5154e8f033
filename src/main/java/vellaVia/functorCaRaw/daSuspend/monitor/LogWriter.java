/*
 * Drains the lines queued by ProcessMonitor.sampleProcess about every 500 ms and appends them to
 * the log file through writeLog. It stops once monitoring stops, is disabled, or the activity is
 * destroyed.
 */
package vellaVia.functorCaRaw.daSuspend.monitor;

import android.app.Activity;

import vellaVia.deBracketExp.common.util.Logger;

/**
 * 日志输出线程 LogWriter
 *
 */
class LogWriter extends Thread {

    final Activity activity;

    LogWriter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (ProcessMonitor.isRunning() && ProcessMonitor.enabled && !activity.isDestroyed()) {
            try {
                if (ProcessMonitor.pendingLines != null && ProcessMonitor.pendingLines.size() > 0) {
                    // Joining and clearing under the ProcessMonitor.class lock, which static
                    // synchronized sampleProcess also holds, means no line can be added between
                    // the copy and the clear; the file write then runs outside the lock.
                    String text = ""; synchronized (ProcessMonitor.class) {
                    for (String line : ProcessMonitor.pendingLines) {
                        text += line;
                    }
                    ProcessMonitor.pendingLines.clear(); }
                    ProcessMonitor.writeLog(activity, text);
                }
                Thread.sleep(500);
            }
            catch (Exception e) {
                // A failure is only logged, and the loop goes on with its next check.
                Logger.debug(ProcessMonitor.logTag, e.getMessage());
            }
        }
    }
}
