package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;

class FailureNotifier implements Runnable{
    final DownloadListener listener;
    final DownloadTask task;
    final int state;
    final String errorMsg;
    final ResultDispatcher dispatcher;
    FailureNotifier(ResultDispatcher dispatcher,
        DownloadListener listener,DownloadTask task,
        int state, String errorMsg){
        this.dispatcher=dispatcher;
        this.listener=listener;
        this.task=task;
        this.state=state;
        this.errorMsg=errorMsg;
    }
    @Override
    public void run(){
        listener.onFailure(task,state,errorMsg);
    }
}
