/*
 * Runnable that ResultDispatcher posts to the registry handler so a finished download's file
 * reaches the outer listener on the handler's thread.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;

import java.io.File;

class SuccessNotifier implements Runnable{
    final DownloadListener listener;
    final DownloadTask task;
    final File file;
    final ResultDispatcher dispatcher;
    SuccessNotifier(ResultDispatcher dispatcher,
        DownloadListener listener,DownloadTask task,
        File file){
        this.dispatcher=dispatcher;
        this.listener=listener;
        this.task=task;
        this.file=file;
    }
    @Override
    public void run(){
        // The listener is non-null because ResultDispatcher posts this only after a non-null
        // lookup.
        listener.onComplete(task,file);
    }
}
