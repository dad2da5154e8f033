/*
 * Mutable holder for one download: a key, a source URL, a destination file and optional completion
 * and progress listeners, each readable and replaceable.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;
import vellaVia.functorCaRaw.daSuspend.download.listener.ProgressListener;

import java.io.File;

public class DownloadRequest{
    /**
     * DownloadTask compares this key with the tag stored for a ProgressView to tell that the view
     * was reused, and appends the URL hash to it to build the HTTP request tag.
     */
    private String key;
    private String url;
    private DownloadListener listener;
    private ProgressListener progressListener;
    /**
     * DownloadTask opens this with FileOutputStream, so an existing file here is overwritten.
     */
    private File destination;
    public DownloadRequest(String key,String url,File destination,
        DownloadListener listener,ProgressListener progressListener){
        this.key=key;
        this.url=url;
        this.destination=destination;
        this.listener=listener;
        this.progressListener=progressListener;
    }
    public void setDestination(File destination){
        this.destination=destination;
    }
    public void setProgressListener(ProgressListener progressListener){
        this.progressListener=progressListener;
    }
    public void setKey(String key){
        this.key=key;
    }
    public String getUrl(){
        return url;
    }
    public ProgressListener getProgressListener(){
        return progressListener;
    }
    public File getDestination(){
        return destination;
    }
    public String getKey(){
        return key;
    }
    public DownloadListener getListener(){
        return listener;
    }
    public void setUrl(String url){
        this.url=url;
    }
    public void setListener(DownloadListener listener){
        this.listener=listener;
    }
}
