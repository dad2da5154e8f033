package vellaVia.deBracketExp.interactsClConfiguration;

public interface Callback2 {
    void onComplete();
}
