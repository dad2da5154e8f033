/*
 * Wraps javax.crypto and MessageDigest so that callers work with hex strings. encrypt turns text
 * into hex ciphertext and decrypt reverses it, both through the StringUtils hex helpers, with the
 * caller choosing the cipher transformation. generateDesKey builds a Key from raw bytes that can
 * be passed to those two methods, and hashString returns a hex digest.
 */
package vellaVia.deBracketExp.common.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import app.resources.Strings;

import java.security.Key;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

public final class CryptoUtils {

    /**
     * The data must be hex text produced by encrypt with the same key and transformation; the
     * decrypted bytes become a String using the platform default charset.
     */
    public static String decrypt(String data, Key key, String transformation) throws Exception {
        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(StringUtils.hexToBytes(data)));
    }

    @SuppressLint("TrulyRandom")
    public static String encrypt(String data, Key key, String transformation) throws Exception {

        Cipher cipher = Cipher.getInstance(transformation);
        cipher.init(Cipher.ENCRYPT_MODE, key);

        return StringUtils.bytesToHex(cipher.doFinal(data.getBytes()));
    }

    /**
     * DESKeySpec reads the first 8 bytes of data and throws if fewer are supplied.
     */
    public static Key generateDesKey(byte[] data) throws Exception {
        DESKeySpec spec = new DESKeySpec(data);
        SecretKeyFactory factory = SecretKeyFactory.getInstance(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 10));
        return factory.generateSecret(spec);
    }

    /**
     * Null or empty input returns an empty string without hashing; a missing digest algorithm is
     * rethrown unchecked, so callers need not catch it.
     */
    public static String hashString(String src) {
        try {
            if (!TextUtils.isEmpty(src)) {
                MessageDigest messageDigest = MessageDigest.getInstance(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 10));
                return StringUtils.bytesToHex(messageDigest.digest(src.getBytes()));
            } else {
                return "";
            }
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(Strings.decodeSeedFirst((byte) 10, new byte[]{}, new byte[]{}), e);
        }
    }
}
