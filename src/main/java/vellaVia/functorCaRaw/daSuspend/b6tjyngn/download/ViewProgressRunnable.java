/*
 * Sets a ProgressView to a percent fixed at construction, so each posted instance carries its own
 * value; setProgress clamps it to 0–100 and clears any error color.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class ViewProgressRunnable implements Runnable {
    final DownloadTask downloadTask;
    final ProgressView progressView;
    final int percent;

    ViewProgressRunnable(DownloadTask task, ProgressView progressView, int percent) {
        this.downloadTask = task;
        this.progressView = progressView;
        this.percent = percent;
    }

    @Override
    public void run() {
        progressView.setProgress(percent);
    }
}
