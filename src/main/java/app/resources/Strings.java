package app.resources;

import fenlaro.FenlaRo;

public final class Strings {
    private final static FenlaRo codec = new FenlaRo();

    public static String decode(byte[] array1, byte[] array2) {
        return codec.decodeWithoutScheme(array1, array2);
    }

    public static String decodeWithSeed(byte[] array1, byte[] array, byte seed) {
        return codec.decodeSchemeLast(array1, array, seed);
    }

    public static String decodeWithKeyFirst(byte[] array1, byte key, byte[] array2) {
        return codec.decode(array1, key, array2);
    }

    public static String decodeSeedFirst(byte seed, byte[] array1, byte[] array2) {
        return codec.decodeSchemeFirst(seed, array1, array2);
    }
}
