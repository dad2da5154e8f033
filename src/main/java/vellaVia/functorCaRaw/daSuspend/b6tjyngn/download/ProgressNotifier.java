/*
 * Runnable posted to the registry handler. It first updates the task's ProgressView with a
 * percentage, then forwards the raw byte counts to an external progress listener if one was
 * registered.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.download.listener.ProgressListener;

class ProgressNotifier implements Runnable{
    final DownloadTask task;
    final int percent;
    final ProgressListener listener;
    final long bytesDownloaded;
    final long bytesTotal;
    final ProgressRelay relay;
    ProgressNotifier(ProgressRelay relay,DownloadTask task,int percent,
        ProgressListener listener,long bytesDownloaded,
        long bytesTotal){
        this.relay=relay;
        this.task=task;
        this.percent=percent;
        this.listener=listener;
        this.bytesDownloaded=bytesDownloaded;
        this.bytesTotal=bytesTotal;
    }
    @Override
    public void run(){
        // applyProgress itself skips a missing, finished or reused view, so no check is needed
        // here.
        task.applyProgress(percent);
        if(listener!=null){listener.onProgress(task,bytesDownloaded,bytesTotal);}
    }
}
