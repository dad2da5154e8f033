package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.ui.ProgressView;
import vellaVia.functorCaRaw.daSuspend.cache.core.converter.ApiResponse;

class CallbackRunnable2 implements Runnable{
    final RequestTask owner;
    final ApiResponse result;
    CallbackRunnable2(RequestTask owner, ApiResponse result) {
        this.owner = owner;
        this.result = result;
    }
    @Override
    public void run() {
        if (owner.request.getStatusListener()!=null){
            owner.request.getStatusListener().onSuccess(owner.request,result.value);
        }
        ProgressView progressView = owner.progressView;
        owner.dismissProgress(progressView);
    }
}
