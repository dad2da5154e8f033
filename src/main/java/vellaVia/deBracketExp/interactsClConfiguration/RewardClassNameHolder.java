/*
 * Keeps one fully qualified class name as a private static string.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

// RewardClassNameHolder 类保存一个类名字符串
public class RewardClassNameHolder {
    private static String className = "vellaVia.deBracketExp.interactsClConfiguration.yk8czup0";

}
