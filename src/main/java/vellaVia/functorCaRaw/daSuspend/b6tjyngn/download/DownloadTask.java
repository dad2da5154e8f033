/*
 * Runs one download on a worker thread. It builds an OkHttp request tagged with key plus URL hash,
 * executes it through HttpCore, streams the body into the destination file in 1 KB chunks, and
 * reports progress and the outcome to the request's listeners. The byte counters written during
 * the copy are read by postProgress to compute a percentage for a ProgressView. applyProgress then
 * skips views that are finished or now tagged with another key. When run ends, the view's tag is
 * removed from the registry.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import android.os.Handler;
import android.text.TextUtils;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;
import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;
import vellaVia.functorCaRaw.daSuspend.download.listener.ProgressListener;
import vellaVia.functorCaRaw.daSuspend.http.HttpCore;

import okhttp3.ResponseBody;
import okhttp3.Request;
import okhttp3.Response;

import app.resources.Strings;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class DownloadTask implements Runnable {
    private static final String LOG_TAG=Strings.decodeWithKeyFirst(
        new byte[]{}, (byte)252, new byte[]{});
    private DownloadRequest request;
    private DownloadManager registry;
    /**
     * When true, ResultDispatcher calls the outer listener on the calling thread instead of
     * posting it to the handler.
     */
    private boolean runDirectly=false;
    /**
     * Updated after each chunk in run and read by postProgress.
     */
    private long totalBytes,bytesDone;
    private DownloadListener listener;
    private ProgressListener progressListener;
    private volatile ProgressView progressView;
    public DownloadTask(DownloadRequest request,
        DownloadManager registry,ProgressView progressView){
        this.request=request;
        this.listener=request.getListener();
        this.progressListener=request.getProgressListener();
        this.registry=registry;
        this.progressView=progressView;

    }
    /**
     * A view counts as reused when the tag registered for it no longer equals this request's key;
     * TextUtils.equals treats two nulls as equal.
     */
    private boolean isViewReused(ProgressView progressView){
        String tag=registry.getTag(progressView);
        return !TextUtils.equals(request.getKey(),tag);
    }
    private String buildKey(DownloadRequest request){
        // Example: key "a" and a URL whose hashCode is 42 give the tag "a42".
        return request.getKey()+request.getUrl().hashCode();
    }
    private boolean isViewFinished(ProgressView progressView){
        return progressView.isFinished();
    }
    public DownloadRequest getRequest(){
        return request;
    }
    public boolean getRunDirectly(){
        return runDirectly;
    }
    public void setRunDirectly(boolean runDirectly){
        this.runDirectly=runDirectly;
    }
    public void postProgress(ProgressView progressView,Handler handler){
        this.progressView=progressView;
        if(progressView!=null){
            // An unknown total of 0 becomes Integer.MAX_VALUE as divisor, so the percentage stays
            // at 0; with 512 of 1024 bytes the result is 50.
            long total=totalBytes==0?Integer.MAX_VALUE:totalBytes;
            int p=(int)((bytesDone/(float)total)*100);
            handler.post(new ViewProgressRunnable(this,progressView,p));
        }
    }
    /**
     * Reads the volatile view once so the null, finished and reused checks and setProgress all act
     * on the same instance.
     */
    public void applyProgress(int p){
        ProgressView view=progressView;
        if(view==null){
            return;
        }
        if(isViewFinished(view)){
            return;
        }
        if(isViewReused(view)){
            return;
        }
        view.setProgress(p);
    }
    @Override
    public void run(){
        Request call;
        try{
            call=new Request.Builder()
                .url(request.getUrl())
                .tag(buildKey(request))
                .build();
        }catch(Exception e){
            // A malformed URL makes the builder throw; this is reported as REQUEST_ERROR and run
            // returns before any network call, so the tag removal at the end does not run on this
            // path.
            Logger.debug(LOG_TAG,e.getMessage());
            if(listener!=null){
                listener.onFailure(this,DownloadError.REQUEST_ERROR,
                    e.getMessage());
            }
            return;
        }
        try{
            Response response=HttpCore.executeCall(call);
            if(response.isSuccessful()){
                ResponseBody body=response.body();
                // OkHttp gives -1 when the server sends no length, and that value is passed on to
                // progress listeners unchanged.
                long total=body.contentLength();
                // Both streams are closed even when a read or write throws, and the IOException
                // then reaches the outer catch.
                try(InputStream is=body.byteStream();
                    FileOutputStream fos=new FileOutputStream(
                        request.getDestination())){
                    byte buffer[]=new byte[1024];
                    long current=0;
                    int n;
                    while((n=is.read(buffer))!=-1){
                        fos.write(buffer,0,n);
                        current+=n;
                        bytesDone=current;
                        totalBytes=total;
                        if(progressListener!=null){
                            progressListener.onProgress(this,current,total);
                        }
                    }
                }
                // onComplete is called only after the streams are closed, so the file has been
                // fully written.
                if(listener!=null){
                    listener.onComplete(this,request.getDestination());
                }
            }else{
                // A non-2xx response is closed without reading its body and reported as
                // RESPONSE_ERROR with the response's toString text.
                response.close();
                if(listener!=null){
                    listener.onFailure(this,DownloadError.RESPONSE_ERROR,
                    response.toString());
                }
            }
        }catch(IOException e){
            Logger.debug(LOG_TAG,e.getMessage());
            if(listener!=null){
                listener.onFailure(this,DownloadError.IO_ERROR,
                    e.getMessage());
            }
        }
        // Reached after success or after any failure past request building, so the view's registry
        // tag is removed once the download has ended.
        ProgressView view=progressView;
        if(view!=null)
        {registry.removeTag(view);}
       
    }
}
