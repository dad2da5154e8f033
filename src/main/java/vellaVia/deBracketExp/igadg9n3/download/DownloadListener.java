package vellaVia.deBracketExp.igadg9n3.download;

/**
 * Callback contract for HttpDownloader: bytes or completion on success, percentage progress during
 * file saves, and failures.
 */
public interface DownloadListener {

    /**
     * 下载成功之后的文件
     */
    void onSuccess(byte[] bytes);

    /**
     * 下载进度
     */
    void onProgress(int progress);

    /**
     * 下载异常信息
     */
    void onError(Throwable e);

}
