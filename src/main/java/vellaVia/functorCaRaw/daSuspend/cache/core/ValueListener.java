/*
 * Result listener that keeps the most recent successful value so it can be read through
 * getValue(). Failures are ignored and leave the value unchanged, which stays null if no success
 * arrives.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ResultListener;

class ValueListener implements ResultListener{
    final RequestFacade owner;
    private Object value;
    ValueListener(RequestFacade owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(RequestSpec request, Object value) {
        this.value = value;
    }

    @Override
    public void onFailure(RequestSpec request, int statusCode, String error) {

    }

    public Object getValue() {
        return value;
    }
}
