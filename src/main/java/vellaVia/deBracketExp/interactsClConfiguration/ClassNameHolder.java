/*
 * Holds only a private static class-name string and has no methods.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

public class ClassNameHolder {
    private static String className =
            "vellaVia.deBracketExp.interactsClConfiguration.qzcvsbeenc";
}
