/*
 * When a task finishes, removes it from the registry's listener maps and task list. It then
 * delivers the result to the removed outer listener, directly when the task runs directly, or
 * otherwise by posting a notifier to the registry handler.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;

import java.io.File;

class ResultDispatcher implements DownloadListener{
    final DownloadManager registry;
    ResultDispatcher(DownloadManager registry){
        this.registry=registry;
    }
    @Override
    public void onFailure(DownloadTask task,int errorCode,
        String errorMsg){
        // The listener is taken by removing the registry entry, so when no entry exists nothing is
        // notified.
        DownloadListener listener=registry.mListenerMap.remove(task);
        registry.mProgressListenerMap.remove(task);
        // Changes to the task list are synchronized on the list itself.
        synchronized(registry.mTasks){
            registry.mTasks.remove(task);
        }
        if(listener!=null){
            if(task.getRunDirectly()){
                listener.onFailure(task,errorCode,errorMsg);
            }else{
                registry.handler.post(new FailureNotifier(this,
                    listener,task,errorCode,errorMsg));
            }
        }
    }
    @Override
    public void onComplete(DownloadTask task,File file){
        DownloadListener listener=registry.mListenerMap.remove(task);
        registry.mProgressListenerMap.remove(task);
        synchronized(registry.mTasks){
            registry.mTasks.remove(task);
        }
        if(listener!=null){
            if(task.getRunDirectly()){
                listener.onComplete(task,file);
            }else{
                registry.handler.post(new SuccessNotifier(
                    this,listener,task,file));
            }
        }
    }
}
