/*
 * Adds nothing to GetCallback; response text or error reaches the listener unchanged.
 */
package vellaVia.deBracketExp.igadg9n3.http;

class TextPostCallback extends GetCallback {
    TextPostCallback(ResultListener listener) {
        super(listener);
    }
}
