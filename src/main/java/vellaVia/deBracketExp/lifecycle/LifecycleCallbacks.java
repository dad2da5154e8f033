/*
 * Listener for the start, resume, pause and stop steps of a lifecycle.
 */
package vellaVia.deBracketExp.lifecycle;

public interface LifecycleCallbacks {
    void onStart();
    void onResume();
    void onPause();
    void onStop();
}
