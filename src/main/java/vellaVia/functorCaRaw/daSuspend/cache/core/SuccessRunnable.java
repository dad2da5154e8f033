/*
 * Delivers a successful ApiResponse: calls the request's status listener with result.value when
 * one is set, then always calls owner.finish with the owner's progress view, so finishing happens
 * even without a listener.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ApiResponse;

class SuccessRunnable implements Runnable{
    final RequestTask owner;
    final ApiResponse result;
    SuccessRunnable(RequestTask owner, ApiResponse result) {
        this.owner = owner;
        this.result = result;
    }
    @Override
    public void run() {
        if (owner.request.getStatusListener()!=null){
            owner.request.getStatusListener().onSuccess(owner.request,result.value);
        }
        ProgressView progressView = owner.progressView;
        owner.finish(progressView);
    }
}
