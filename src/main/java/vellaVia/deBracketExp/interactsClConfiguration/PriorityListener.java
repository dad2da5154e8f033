package vellaVia.deBracketExp.interactsClConfiguration;

/**
 * Told each plugin priority that Reporter.activateByPriority applies.
 */
public interface PriorityListener {
    void onPriority(String name, int priority);
}
