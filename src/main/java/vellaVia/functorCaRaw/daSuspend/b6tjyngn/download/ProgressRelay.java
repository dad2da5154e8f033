/*
 * On each progress callback from a download thread, looks up the task's external listener in the
 * registry. It then turns the byte counts into a percentage and posts a ProgressNotifier to the
 * registry handler.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.download.listener.ProgressListener;

class ProgressRelay implements ProgressListener{
    final DownloadManager registry;
    ProgressRelay(DownloadManager registry){
        this.registry=registry;
    }
    @Override
    public void onProgress(DownloadTask task,long bytesDownloaded,
        long bytesTotal){
        ProgressListener externalListener=registry.mProgressListenerMap.get(
            task);
        {
            // A zero total is replaced by 1 to avoid dividing by zero; 300 of 1200 bytes gives 25.
            long total=bytesTotal==0?1:bytesTotal;
            int percentage=(int)((bytesDownloaded/(float)total)*100);
            registry.handler.post(new ProgressNotifier(
                this,task,percentage,externalListener,bytesDownloaded,
                bytesTotal));
        }
    }
}
