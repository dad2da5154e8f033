/*
 * Performs key-pair encryption with keys carried as Base64 text. generateKeyPair produces a
 * 2048-bit pair as a Base64 X.509 public encoding and a Base64 PKCS#8 private encoding, and the
 * four encrypt and decrypt methods parse those strings back into keys. Each encrypt method returns
 * Base64 ciphertext that its matching decrypt method expects. A string encrypted with the private
 * key must be decrypted with the public key, and the other way round. Every method takes its key
 * factory algorithm and cipher transformation from the same decoded constants.
 */
package vellaVia.deBracketExp.common.util;

import android.util.Base64;

import app.resources.Strings;

import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.interfaces.RSAPrivateKey;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RsaCrypto {

    /**
     * publicKey must be Base64 of an X.509 encoding, as getPublicKey() returns; data must be the
     * Base64 output of encryptByPrivateKey made with the matching private key. The plaintext is
     * rebuilt with the default charset.
     */
    public static String decryptByPublicKey(String publicKey, String data) throws Exception {
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -98, new byte[]{}));
        PublicKey keyPublic = keyFactory.generatePublic(x509KeySpec);
        Cipher cipher = Cipher.getInstance(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -98));
        cipher.init(Cipher.DECRYPT_MODE, keyPublic);

        byte[] decodedData = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(decodedData);
    }

    /**
     * data is encoded with the platform default charset and encrypted in a single doFinal call;
     * the result is Base64 text for decryptByPublicKey.
     */
    public static String encryptByPrivateKey(String privateKey, String data) throws Exception {
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        KeyFactory keyf = KeyFactory.getInstance(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -98, new byte[]{}));
        PrivateKey keyPrivate = keyf.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -98));
        cipher.init(Cipher.ENCRYPT_MODE, keyPrivate);
        byte[] output = cipher.doFinal(data.getBytes());
        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    /**
     * Base64.DEFAULT inserts line breaks into the output, and decryptByPrivateKey decodes with the
     * same flag, so the two round-trip.
     */
    public static String encryptByPublicKey(String publicKey, String data) throws Exception {
        X509EncodedKeySpec x509KeySpec = new X509EncodedKeySpec(Base64.decode(publicKey, Base64.DEFAULT));
        KeyFactory keyFactory = KeyFactory.getInstance(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -98, new byte[]{}));
        PublicKey keyPublic = keyFactory.generatePublic(x509KeySpec);

        Cipher cipher = Cipher.getInstance(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -98));
        cipher.init(Cipher.ENCRYPT_MODE, keyPublic);
        byte[] output = cipher.doFinal(data.getBytes());

        return Base64.encodeToString(output, Base64.DEFAULT);
    }

    /**
     * The casts to RSAPublicKey and RSAPrivateKey require the generator to produce RSA keys.
     * getEncoded yields X.509 for the public key and PKCS#8 for the private key, the same formats
     * the other methods parse.
     */
    public static RsaKeyPair generateKeyPair() throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGen = KeyPairGenerator.getInstance(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -98, new byte[]{}));
        keyPairGen.initialize(2048);
        KeyPair keyPair = keyPairGen.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) keyPair.getPublic();
        RSAPrivateKey privateKey = (RSAPrivateKey) keyPair.getPrivate();
        String publicKeyString = Base64.encodeToString(publicKey.getEncoded(), Base64.DEFAULT);
        String privateKeyString = Base64.encodeToString(privateKey.getEncoded(), Base64.DEFAULT);

        return new RsaKeyPair(publicKeyString, privateKeyString);
    }

    /**
     * Counterpart of encryptByPublicKey: the private key string must be Base64 PKCS#8, and data
     * must be the Base64 ciphertext made with the matching public key.
     */
    public static String decryptByPrivateKey(String privateKey, String data) throws Exception {
        PKCS8EncodedKeySpec pkcs8KeySpec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
        KeyFactory keyf = KeyFactory.getInstance(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -98, new byte[]{}));
        PrivateKey keyPrivate = keyf.generatePrivate(pkcs8KeySpec);
        Cipher cipher = Cipher.getInstance(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -98));
        cipher.init(Cipher.DECRYPT_MODE, keyPrivate);
        byte[] decodedData = cipher.doFinal(Base64.decode(data, Base64.DEFAULT));
        return new String(decodedData);
    }

}
