/*
 * Encodes a string with a scheme byte and a key, then decodes it through each of the codec's four
 * decode forms. These forms differ in argument order or in taking no scheme.
 */
package fenlaro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.junit.Test;

public class FenlaRoTest {

    @Test
    public void encodedTextDecodesBackThroughEveryArgumentOrder() {
        FenlaRo codec = new FenlaRo();
        // The negative byte in the key covers signed values.
        byte[] key = {17, -3, 42};
        byte scheme = 0x5A;
        // The umlaut, the ß and the € are multi-byte characters in UTF-8.
        String text = "Grüße, 12 €";

        byte[] encoded = codec.encode(text, scheme, key);

        // The encoded bytes must differ from the plain text.
        assertNotEquals(text, new String(encoded, StandardCharsets.UTF_8));
        // decoding works on the array in place, so each form gets its own copy
        assertEquals(text, codec.decode(Arrays.copyOf(encoded, encoded.length), scheme, key));
        assertEquals(text, codec.decodeSchemeLast(Arrays.copyOf(encoded, encoded.length), key, scheme));
        assertEquals(text, codec.decodeSchemeFirst(scheme, Arrays.copyOf(encoded, encoded.length), key));
        // The form without a scheme is checked on text encoded with the scheme byte 0.
        assertEquals(text, codec.decodeWithoutScheme(codec.encode(text, (byte) 0, key), key));
    }
}
