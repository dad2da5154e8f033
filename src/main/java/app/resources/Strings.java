/*
 * Groups four static helpers around one shared FenlaRo instance, each passing its data, key and
 * scheme byte to a different codec method, so the helpers differ mainly in argument order.
 */
package app.resources;

import fenlaro.FenlaRo;

public final class Strings {
    /**
     * Created once when the class loads and used by every helper below.
     */
    private final static FenlaRo codec = new FenlaRo();

    public static String decode(byte[] data, byte[] key) {
        return codec.decodeWithoutScheme(data, key);
    }

    public static String decodeWithSeed(byte[] data, byte[] key, byte schemeId) {
        return codec.decodeSchemeLast(data, key, schemeId);
    }

    public static String decodeWithKeyFirst(byte[] data, byte schemeId, byte[] key) {
        return codec.decode(data, schemeId, key);
    }

    public static String decodeSeedFirst(byte schemeId, byte[] data, byte[] key) {
        return codec.decodeSchemeFirst(schemeId, data, key);
    }
}
