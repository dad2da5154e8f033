/*
 * Hands a request's failure to its status listener and then lets the task release its progress
 * view's tag through finish; RequestTask posts it to its handler or runs it inline.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class FailureRunnable implements Runnable {
    final RequestTask task;
    final int code;
    final String message;

    FailureRunnable(RequestTask task, int code, String message) {
        this.task = task;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (task.request.getStatusListener() != null) {
            // Read when the runnable runs, so a cancel made after it was queued still reports
            // CANCELED with no message.
            if (task.cancelled) {
                task.request.getStatusListener().onFailure(task.request, ErrorCode.CANCELED,
                        null);
            } else {
                task.request.getStatusListener().onFailure(task.request, code, message);
            }
        }
        ProgressView progressView = task.progressView;
        task.finish(progressView);
    }
}
