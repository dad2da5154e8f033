package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class CallbackRunnable implements Runnable {
    final DownloadTask downloadTask;
    final ProgressView progressView;
    final int errorCode;

    CallbackRunnable(DownloadTask task, ProgressView progressView, int errorCode) {
        this.downloadTask = task;
        this.progressView = progressView;
        this.errorCode = errorCode;
    }

    @Override
    public void run() {
        progressView.setProgress(errorCode);
    }
}
