package vellaVia.deBracketExp.interactsClConfiguration.lifecycle;

/**
 * Holds the one ActivityTracker.
 */
class StateHolder {
    static final ActivityTracker state = new ActivityTracker();
}
