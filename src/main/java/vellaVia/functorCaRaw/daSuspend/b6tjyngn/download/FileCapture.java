package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;

import java.io.File;

class FileCapture implements DownloadListener {
    private File file;
    final DownloadManager downloadMgr;

    FileCapture(DownloadManager downloadManager) {
        this.downloadMgr = downloadManager;
        this.file = null;
    }

    /**
     * Called when the download fails.
     *
     * @param errorCode Error code.
     * @param message   Error details.
     */
    @Override
    public void onFailure(DownloadTask task, int errorCode, String message) {
    }

    /**
     * Task finished, stores the destination file of the task's request.
     *
     * @param task
     * @param file 下载下来的File
     */
    @Override
    public void onComplete(DownloadTask task, File file) {
        this.file = task.getRequest().getDestination();
    }

    public File getFile() {
        return file;
    }
}
