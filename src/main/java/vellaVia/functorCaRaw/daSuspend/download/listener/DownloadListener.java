package vellaVia.functorCaRaw.daSuspend.download.listener;

import vellaVia.functorCaRaw.daSuspend.b6tjyngn.download.DownloadTask;

import java.io.File;

/**
 * Download result event listener.
 */
public interface DownloadListener {


    /*
     * Called when the download fails.
     * @param errorCode Failure code.
     * @param errorMessage Failure details.
     */
    void onFailure(DownloadTask task, int errorCode, String errorMessage);

    void onComplete(DownloadTask task, File file);
}
