/*
 * Single-method listener that is told whether an operation succeeded.
 */
package vellaVia.deBracketExp.endForwarding;

public interface ResultCallback {
    void onResult(boolean z);
}
