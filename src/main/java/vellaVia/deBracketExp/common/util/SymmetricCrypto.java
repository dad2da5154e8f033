/*
 * Encrypts and decrypts text with a secret key built from the bytes of a string key and a fixed IV
 * held in a static field, exchanging ciphertext as Base64. encrypt throws on failure, while
 * decrypt swallows every exception and returns null.
 */
package vellaVia.deBracketExp.common.util;

import android.util.Base64;

import app.resources.Strings;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class SymmetricCrypto {

    /**
     * Decoded once at class load and shared by both methods, so every message is processed with
     * the same IV.
     */
    private static String iv = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -26);

    /**
     * Returns null on any failure, including a wrong key, malformed Base64 or a null argument,
     * since every exception is caught.
     */
    public static String decrypt(String key, String data) {
        try {
            byte[] raw = key.getBytes(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -26));
            SecretKeySpec skeySpec = new SecretKeySpec(raw, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -26));
            Cipher cipher = Cipher.getInstance(Strings.decodeSeedFirst((byte) -26, new byte[]{}, new byte[]{}));
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(
                    iv.getBytes()));
            byte[] decrypted = cipher.doFinal(android.util.Base64.decode(data,
                    android.util.Base64.DEFAULT));

            return new String(decrypted, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -26));
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * The key bytes must have a length the cipher accepts or init throws. The Base64.DEFAULT
     * output is the form decrypt decodes.
     */
    public static String encrypt(String key, String data) throws Exception {
        Cipher cipher = Cipher.getInstance(Strings.decodeSeedFirst((byte) -26, new byte[]{}, new byte[]{}));
        byte[] raw = key.getBytes();
        SecretKeySpec skeySpec = new SecretKeySpec(raw, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -26));
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(iv.getBytes()));
        byte[] encrypted = cipher.doFinal(data.getBytes(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -26)));
        return android.util.Base64.encodeToString(encrypted, android.util.Base64.DEFAULT);
    }
}
