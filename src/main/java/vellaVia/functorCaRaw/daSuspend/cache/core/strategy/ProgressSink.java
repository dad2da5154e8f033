/*
 * Forwarding sink that counts the bytes passed to the wrapped sink and reports the running total
 * and body length to the owner's listener after each write.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core.strategy;

import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import java.io.IOException;

class ProgressSink extends ForwardingSink {
    final ProgressRequestBody owner;
    long contentLength = 0L;
    long bytesWritten = 0L;
    ProgressSink(ProgressRequestBody owner, Sink delegate) {
        super(delegate);
        this.owner = owner;
    }
    @Override public void write(Buffer source, long byteCount)
        throws IOException {
        // Bytes are forwarded before they are counted, so a failing write throws without reporting
        // progress.
        super.write(source, byteCount);

        // The length is read on the first write and read again only while it stays 0; a delegate
        // returning -1 is reported as -1.
        if (contentLength == 0) {
            contentLength = owner.contentLength();
        }

        bytesWritten += byteCount;
        owner.listener.onProgress(bytesWritten, contentLength);
    }
}
