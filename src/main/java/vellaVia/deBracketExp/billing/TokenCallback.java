/*
 * Two-method listener that receives a string on success or on error.
 */
package vellaVia.deBracketExp.billing;

public interface TokenCallback {
    void onError(String str);
    void onSuccess(String str);
}
