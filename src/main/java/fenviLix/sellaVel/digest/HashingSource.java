/*
 * Wraps an okio Source so every byte read through it is also fed to either a MessageDigest or a
 * keyed Mac, depending on which private constructor a factory method chose. The algorithm name
 * comes from a Strings decode call. read forwards to the delegate, then finds the newly appended
 * bytes in the sink's circular segment list and hashes them in order. hash() finalizes the running
 * value, which also resets the digest or Mac.
 */
package fenviLix.sellaVel.digest;

import okio.*;

import app.resources.Strings;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * A source that computes a message digest or MAC over all bytes read.
 */
public final class HashingSource extends ForwardingSource {
    /**
     * Exactly one of mac and digest is set; read and hash branch on whether digest is null.
     */
    private final Mac mac;
    private final MessageDigest digest;

    private HashingSource(Source source, String algorithm) {
        super(source);
        try {
            this.digest = MessageDigest.getInstance(algorithm);
            this.mac = null;
        } catch (NoSuchAlgorithmException e) {
            // A missing algorithm becomes an unchecked AssertionError, so callers handle no
            // checked exception.
            throw new AssertionError();
        }
    }

    public static HashingSource create(Source source) {
        // create, createDigest and createDefaultDigest pass identical arguments to the digest
        // constructor.
        return new HashingSource(source, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 103));
    }

    public static HashingSource createHmac(Source source, ByteString key) {
        return new HashingSource(source, key, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 103));
    }

    public static HashingSource createDigest(Source source) {
        return new HashingSource(source, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 103));
    }

    public static HashingSource createHmacWithKey(Source source, ByteString key) {
        // Same Mac setup as createHmac but uses the decodeSeedFirst argument order.
        return new HashingSource(source, key, Strings.decodeSeedFirst((byte) 103, new byte[]{}, new byte[]{}));
    }

    public static HashingSource createDefaultDigest(Source source) {
        return new HashingSource(source, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 103));
    }

    /**
     * Returns the hash of the bytes read from this source so far.
     */
    public final ByteString hash() {
        // MessageDigest.digest and Mac.doFinal both reset, so a second call covers only later
        // reads.
        return ByteString.of(digest != null ? digest.digest() : mac.doFinal());
    }

    @Override
    public long read(Buffer sink, long byteCount) throws IOException {
        long result = super.read(sink, byteCount);
        // At end of stream result is -1, and nothing is hashed.
        if (result != -1) {
            // Find the beginning of the data that was added to sink.
            long start = sink.size() - result;

            // Walk back from the tail to the segment that holds the first new byte.
            long pos = sink.size();
            Segment s = sink.head;
            // Steps backward from the tail until pos is the offset of the segment holding start.
            // For example, segments of 8192 and 100 bytes with result 150 give start 8142 and pos
            // 8292, then 8192, then 0, so s is the first segment.
            for (; pos > start; pos -= (s.limit - s.pos)) {
                s = s.prev;
            }

            // Hash each segment's new data.
            for (; pos < sink.size(); pos = start) {
                // Only the first segment can begin mid-way; afterwards start equals pos, so the
                // offset is s.pos. In the example this hashes 50 bytes, then 100.
                int segmentOffset = (int) (s.pos + (start - pos));
                if (digest != null) {
                    digest.update(s.data, segmentOffset, s.limit - segmentOffset);
                } else {
                    mac.update(s.data, segmentOffset, s.limit - segmentOffset);
                }
                start = pos + (s.limit - s.pos);
                s = s.next;
            }
        }
        return result;
    }

    private HashingSource(Source source, ByteString key, String algorithm) {
        super(source);
        try {
            this.mac = Mac.getInstance(algorithm);
            // The key is labelled with the Mac's own algorithm name; an unusable key becomes
            // IllegalArgumentException.
            mac.init(new SecretKeySpec(key.toByteArray(), algorithm));
            this.digest = null;
        } catch (NoSuchAlgorithmException e) {
            throw new AssertionError();
        } catch (InvalidKeyException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
