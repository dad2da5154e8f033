package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class ViewStateRunnable implements Runnable {
    final RequestTask task;
    final ProgressView callback;

    ViewStateRunnable(RequestTask task, ProgressView callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.setState(task.state);
    }
}
