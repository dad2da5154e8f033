/*
 * Wraps a PrivilegedExceptionAction as a Callable; call runs it directly, without doPrivileged,
 * and any exception it throws passes out to the caller unchanged.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;

/**
 * A Callable that runs a PrivilegedExceptionAction.
 */
class PrivilegedExceptionActionAdapter implements Callable<Object> {
    private final PrivilegedExceptionAction<?> action;

    PrivilegedExceptionActionAdapter(PrivilegedExceptionAction<?> action) {
        this.action = action;
    }

    @Override
    public Object call() throws Exception {
        return action.run();
    }
}
