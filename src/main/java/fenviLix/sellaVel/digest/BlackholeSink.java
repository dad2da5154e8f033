/*
 * Implements an okio Sink that throws away every byte written to it, and has no timeout.
 */
package fenviLix.sellaVel.digest;

import okio.*;

import java.io.IOException;

/**
 * A sink that discards all bytes written to it.
 */
final class BlackholeSink implements Sink {
    @Override
    public void write(Buffer source, long byteCount) throws IOException {
        // Skipping consumes the bytes, so the caller's buffer shrinks as if written.
        source.skip(byteCount);
    }

    @Override
    public Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public void close() throws IOException {

    }

    @Override
    public void flush() throws IOException {

    }
}
