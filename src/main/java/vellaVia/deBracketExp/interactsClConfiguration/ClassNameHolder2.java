package vellaVia.deBracketExp.interactsClConfiguration;

// ClassNameHolder2 类保存一个类名字符串
public class ClassNameHolder2 {
    private static String className = "vellaVia.deBracketExp.interactsClConfiguration.yk8czup0";

}
