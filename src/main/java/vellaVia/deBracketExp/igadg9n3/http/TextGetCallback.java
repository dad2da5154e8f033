/*
 * Adds nothing to GetCallback; success and error reach the listener unchanged.
 */
package vellaVia.deBracketExp.igadg9n3.http;

class TextGetCallback extends GetCallback {
    TextGetCallback(ResultListener listener) {
        super(listener);
    }
}
