/*
 * Adds nothing to GetCallback; responses reach the listener the same way.
 */
package vellaVia.deBracketExp.igadg9n3.http;

class FormCallback extends GetCallback {
    FormCallback(ResultListener listener) {
        super(listener);
    }
}
