/*
 * Holds one public constant label, decoded once when the class is first loaded.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import app.resources.Strings;

public class StringHolder {
    public static  final String label = Strings.decodeSeedFirst(
            (byte) 0x23,
            new byte[] {},
            new byte[] {}
    );
}
