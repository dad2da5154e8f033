/*
 * Callback that reports transfer progress as bytes so far, total length and a percentage.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core.listener;

public interface ChunkProgressListener {
    void onChunk(long currentLength, long contentLength, int percent);
}
