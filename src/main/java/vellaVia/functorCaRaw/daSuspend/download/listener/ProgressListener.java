package vellaVia.functorCaRaw.daSuspend.download.listener;

import vellaVia.functorCaRaw.daSuspend.b6tjyngn.download.DownloadTask;

/**
 * Listen for download progress.
 */
public interface ProgressListener {

    /*
     * Notify download progress.
     * @param current Downloaded part of the content.
     * @param total Total size of the response content.
     */
    void onProgress(DownloadTask task, long current, long total);
}
