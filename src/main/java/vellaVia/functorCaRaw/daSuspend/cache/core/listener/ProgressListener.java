package vellaVia.functorCaRaw.daSuspend.cache.core.listener;

public interface ProgressListener {
    /**
     * is called each time another part of the request body has been
     * written.
     *
     * @param bytesWritten Number of bytes written so far
     * @param contentLength Content length of the body to be written
     */
    void onProgress(long bytesWritten, long contentLength);
}
