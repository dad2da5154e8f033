/*
 * A one-method callback with no arguments and no result.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

public interface CompletionCallback {
    void onComplete();
}
