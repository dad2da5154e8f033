package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class ProgressRunnable implements Runnable {
    final RequestTask request;
    final long bytesRead;
    final long totalBytes;
    final int percent;

    ProgressRunnable(RequestTask request, long bytesRead, long totalBytes, int percent) {
        this.request = request;
        this.bytesRead = bytesRead;
        this.totalBytes = totalBytes;
        this.percent = percent;
    }

    @Override
    public void run() {
        if (null != this.request.request.getProgressListener()) {
            this.request.request.getProgressListener().onChunk(this.bytesRead,
                    this.totalBytes, this.percent);
        }
        ProgressView callback = this.request.callback;
        if (null == callback) {
            return;
        }
        if (!this.request.isViewDetached(callback)) {
            if (this.request.isViewReused(callback)) {
                return;
            }
            callback.setState(percent);
        }
    }
}
