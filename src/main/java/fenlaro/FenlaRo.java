/*
 * Symmetric string codec: text is UTF-8 encoded and each byte is XORed with a repeating key and a
 * scheme byte, so applying the same key and scheme again restores it. The decode variants differ
 * only in argument order.
 */
package fenlaro;

import vellaVia.crypto.text.codec.StringCodec;

import java.nio.charset.StandardCharsets;

public final class FenlaRo implements StringCodec {

    // XORs the data in place with the repeating key and the scheme id.
    private static byte[] xorBytes(byte[] data, byte schemeId, byte[] key) {
        int dataLen = data.length;
        int keyLen = key.length;
        int i = 0;
        int k = 0;
        // k wraps to 0 when it reaches the key length, so a 5-byte input with a 2-byte key uses
        // key indices 0, 1, 0, 1, 0.
        while (i < dataLen) {
            if (k >= keyLen) {
                k = 0;
            }
            data[i] = (byte) (data[i] ^ key[k] ^ schemeId);
            i++;
            k++;
        }
        return data;
    }

    @Override
    public String decodeWithoutScheme(byte[] data, byte[] key) {
        // Scheme 0 leaves only the key in the XOR, since x ^ 0 == x.
        return decode(data, (byte) 0, key);
    }

    @Override
    public String decode(byte[] encoded, byte schemeId, byte[] key) {
        return new String(xorBytes(encoded, schemeId, key), StandardCharsets.UTF_8);
    }

    @Override
    public boolean isSupported(String s) {
        return true;
    }

    @Override
    public byte[] encode(String value, byte schemeId, byte[] key) {
        return xorBytes(value.getBytes(StandardCharsets.UTF_8), schemeId, key);
    }

    @Override
    public String decodeSchemeLast(byte[] data, byte[] key, byte schemeId) {
        return decode(data, schemeId, key);
    }

    @Override
    public String decodeSchemeFirst(byte schemeId, byte[] data, byte[] key) {
        return decode(data, schemeId, key);
    }
}
