package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class ViewStateRunnable implements Runnable {
    final RequestTask request;
    final ProgressView callback;

    ViewStateRunnable(RequestTask request, ProgressView callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.setState(request.state);
    }
}
