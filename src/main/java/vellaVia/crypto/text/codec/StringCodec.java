/*
 * Declares a string codec: four decode variants that differ in where the scheme byte sits among
 * the arguments or leave it out, one encode, and a support check.
 */
package vellaVia.crypto.text.codec;

/** Decodes and encodes the app's hidden string literals. */
public interface StringCodec {

    String decodeWithoutScheme(byte[] data, byte[] key);

    String decode(byte[] data, byte schemeId, byte[] key);

    String decodeSchemeLast(byte[] data, byte[] key, byte schemeId);

    String decodeSchemeFirst(byte schemeId, byte[] data, byte[] key);

    byte[] encode(String value, byte schemeId, byte[] key);

    boolean isSupported(String s);
}
