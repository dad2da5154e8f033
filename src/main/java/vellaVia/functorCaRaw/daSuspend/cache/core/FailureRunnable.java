package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

class FailureRunnable implements Runnable {
    final RequestTask request;
    final int code;
    final String message;

    FailureRunnable(RequestTask callable, int code, String message) {
        this.request = callable;
        this.code = code;
        this.message = message;
    }

    @Override
    public void run() {
        if (request.request.getStatusListener() != null) {
            if (request.cancelled) {
                request.request.getStatusListener().onFailure(request.request, ErrorCode.CANCELED,
                        null);
            } else {
                request.request.getStatusListener().onFailure(request.request, code, message);
            }
        }
        ProgressView callback = request.callback;
        request.finish(callback);
    }
}
