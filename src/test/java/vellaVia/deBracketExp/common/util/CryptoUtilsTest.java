package vellaVia.deBracketExp.common.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import vellaVia.functorCaRaw.daSuspend.cache.Cipher2;

import java.security.Key;

import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class CryptoUtilsTest {

    @Test
    public void encryptDecryptRoundTripsAndHiddenAlgorithmNamesYieldNothing() throws Exception {
        Key key = new SecretKeySpec("0123456789abcdef".getBytes(), "AES");
        // bytesToHex pads bytes below 0x10 with a hidden literal (""), so the text is chosen so that
        // no byte of its cipher text needs the pad
        String secret = CryptoUtils.encrypt("game data 8", key, "AES/ECB/PKCS5Padding");
        assertNotEquals("game data 8", secret);
        assertTrue(secret.matches("[0-9A-F]{32}"));
        assertEquals("game data 8", CryptoUtils.decrypt(secret, key, "AES/ECB/PKCS5Padding"));

        // the digest and cipher names of Cipher2 and SymmetricCrypto are hidden literals (""):
        // the hash is empty and the string ciphers give up
        assertEquals("", Cipher2.hash("game data"));
        assertEquals(null, SymmetricCrypto.decrypt("0123456789abcdef", secret));
    }
}
