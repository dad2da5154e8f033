/*
 * Holds one private static log tag string.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

public class TagHolder {
    private static String logTag = "vellaVia.deBracketExp.interactsClConfiguration.fun3g";
}
