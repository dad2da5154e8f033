/*
 * Copies task.state into a ProgressView; the state is read when the runnable runs, not when it is
 * built, and setState treats it as a percent clamped to 0–100.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class ViewStateRunnable implements Runnable {
    final RequestTask task;
    final ProgressView progressView;

    ViewStateRunnable(RequestTask task, ProgressView progressView) {
        this.task = task;
        this.progressView = progressView;
    }

    @Override
    public void run() {
        progressView.setState(task.state);
    }
}
