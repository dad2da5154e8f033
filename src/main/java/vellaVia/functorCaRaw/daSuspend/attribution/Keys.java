/*
 * Holds six string constants, each computed once from a Strings decode call when the class is
 * first initialized.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import app.resources.Strings;

public class Keys {
    public static final String keyAlpha = Strings.decodeSeedFirst((byte) 7, new byte[]{},new byte[]{});
    public static final String keyBeta = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 7);
    /**
     * keyGamma and keyDelta, like keyAlpha and keyEpsilon and like keyBeta and keyZeta, come from
     * identical calls with identical arguments.
     */
    public static final String keyGamma  = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 7, new byte[]{});
    public static final String keyDelta = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 7, new byte[]{});
    public static final String keyEpsilon = Strings.decodeSeedFirst((byte) 7, new byte[]{},new byte[]{});
    public static final String keyZeta = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 7);
}
