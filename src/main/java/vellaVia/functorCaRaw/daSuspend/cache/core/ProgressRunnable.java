/*
 * Carries one progress update from the fetch to the UI: it forwards the byte counts and percent to
 * the request's chunk listener, then sets the percent on the bound progress view.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class ProgressRunnable implements Runnable {
    final RequestTask task;
    final long bytesRead;
    final long totalBytes;
    final int percent;

    ProgressRunnable(RequestTask task, long bytesRead, long totalBytes, int percent) {
        this.task = task;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (null != this.task.request.getProgressListener()) {
            this.task.request.getProgressListener().onChunk(this.bytesRead,
                    this.totalBytes, this.percent);
        }
        ProgressView progressView = this.task.progressView;
        if (null == progressView) {
            return;
        }
        // A detached view, or one whose tag now names another request id, is skipped so progress
        // never lands on a view reused for other content.
        if (!this.task.isViewDetached(progressView)) {
            if (this.task.isViewReused(progressView)) {
                return;
            }
            progressView.setState(percent);
        }
    }
}
