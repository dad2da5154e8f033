/*
 * Wraps an OkHttp RequestBody so that writing it reports progress. writeTo routes the delegate's
 * output through a ProgressSink, which calls the listener after each chunk. Content type and
 * length come from the delegate unchanged.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core.strategy;

import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ProgressListener;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Sink;
import okio.Okio;
import okio.BufferedSink;

import java.io.IOException;

/**
 * 进度监听的
 */
public class ProgressRequestBody extends RequestBody {
    private final RequestBody delegate;
    final ProgressListener listener;
    private BufferedSink bufferedSink;

    public ProgressRequestBody(RequestBody delegate, ProgressListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    private Sink wrapSink(Sink sink) {
        return new ProgressSink(this, sink);
    }

    @Override
    public MediaType contentType() {
        return delegate.contentType();
    }

    @Override
    public void writeTo(BufferedSink sink) throws IOException {
        // A new wrapper is built on each writeTo call, so a repeated write counts from zero again.
        bufferedSink = Okio.buffer(wrapSink(sink));
        delegate.writeTo(bufferedSink);
        // Flushing pushes any buffered bytes through ProgressSink, so the final progress call
        // happens before writeTo returns.
        bufferedSink.flush();
    }

    @Override
    public long contentLength() throws IOException {
        return delegate.contentLength();
    }

}
