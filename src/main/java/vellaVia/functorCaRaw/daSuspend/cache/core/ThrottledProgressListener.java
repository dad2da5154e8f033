/*
 * Forwards transfer progress to a RequestTask at most every 100 ms, always forwarding 100 percent.
 * Skips cancelled tasks.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ProgressListener;

class ThrottledProgressListener implements ProgressListener {
    final RequestTask networkTask;
    long lastProgress;

    ThrottledProgressListener(RequestTask networkTask) {
        this.networkTask = networkTask;
        this.lastProgress = 0L;
    }


    @Override
    public void onProgress(long current, long total) {

        if (networkTask.cancelled) {
            return;
        }

        // For 250 of 1000 bytes this gives 25; with a total of 0, float division yields NaN or
        // Infinity, which casts to 0 or Integer.MAX_VALUE.
        int percent = (int) ((float) current / total * 100);
        long currentTime = System.currentTimeMillis();

        // Report at most every 100 ms, but always report completion.
        if (currentTime - lastProgress > 100 || percent >= 100) {
            lastProgress = currentTime;
            networkTask.reportProgress(current, total, percent);
        }

        // The task's state is updated even when the report was throttled.
        networkTask.state = percent;
    }
}
