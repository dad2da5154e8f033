/*
 * Reports how long a named span lasted, using the start time RecordStartTask stored in the shared
 * timestamps map.
 */
package vellaVia.filePointerPro.preSignalLi;

import vellaVia.functorCaRaw.daSuspend.analytics.ListenerDispatcher;

/** Reports the time since {@link RecordStartTask} marked the named span. */
class ElapsedTimeTask implements Runnable {
    final String name;

    ElapsedTimeTask(String name) {
        this.name = name;
    }

    @Override
    public void run() {
        // Removing the entry means a second call with the same name finds null and reports
        // nothing.
        Long start = signalStatementLiteral.timestamps.remove(name);
        if (start != null) {
            ListenerDispatcher.dispatchTimedEvent(name, System.currentTimeMillis() - start);
        }
    }
}
