/*
 * Converts strings to and from a reversible text form: encode XORs the UTF-8 bytes with a
 * repeating secret and then Base64-encodes them, and decode reverses both steps when given the
 * same secret.
 */
package vellaVia.deBracketExp.igadg9n3.config;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 自定义编解码器
 */
public class XorBase64Codec {

    private static byte[] xor(byte[] input, byte[] secret) {
        int len = input.length;
        int lenSecret = secret.length;
        // The XOR changes the given array in place and the secret repeats cyclically, so with a
        // 3-byte secret, input byte 3 uses secret byte 0 again.
        for (int i = 0, secretIndex = 0; i < len; ++i, ++secretIndex) {
            if (secretIndex >= lenSecret) {
                secretIndex = 0;
            }
            input[i] ^= secret[secretIndex];
        }
        return input;
    }

    /**
     * Return ascii string encode of input data xor with secret and base64
     */
    public static byte[] encode(String data, byte[] secret) {
        byte[] bytes = xor(data.getBytes(StandardCharsets.UTF_8), secret);
        // Base64.DEFAULT adds line breaks, so the returned bytes can contain newline characters.
        return Base64.encodeToString(bytes, Base64.DEFAULT).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * xor decode of base64
     * @return source data
     */
    public static String decode(byte[] base64, byte[] secret) {
        byte[] bytes = Base64.decode(new String(base64, StandardCharsets.UTF_8), Base64.DEFAULT);
        return new String(xor(bytes, secret), StandardCharsets.UTF_8);
    }

}
