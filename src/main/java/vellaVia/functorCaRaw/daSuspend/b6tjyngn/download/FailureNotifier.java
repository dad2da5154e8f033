/*
 * Runnable that ResultDispatcher posts to the registry handler so a download failure reaches the
 * outer listener on the handler's thread.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;

class FailureNotifier implements Runnable{
    final DownloadListener listener;
    final DownloadTask task;
    final int errorCode;
    final String errorMsg;
    final ResultDispatcher dispatcher;
    FailureNotifier(ResultDispatcher dispatcher,
        DownloadListener listener,DownloadTask task,
        int errorCode, String errorMsg){
        this.dispatcher=dispatcher;
        this.listener=listener;
        this.task=task;
        this.errorCode=errorCode;
        this.errorMsg=errorMsg;
    }
    @Override
    public void run(){
        // The listener is non-null here because ResultDispatcher posts this only after finding
        // one.
        listener.onFailure(task,errorCode,errorMsg);
    }
}
