/*
 * Lets a PrivilegedAction be submitted where a Callable is needed; call runs the action once,
 * returns its result, and throws nothing checked.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import java.security.PrivilegedAction;
import java.util.concurrent.Callable;

/**
 * A Callable that runs a PrivilegedAction.
 */
class PrivilegedActionAdapter implements Callable<Object> {
    private final PrivilegedAction<?> action;

    PrivilegedActionAdapter(PrivilegedAction<?> action) {
        this.action = action;
    }

    @Override
    public Object call() {
        return action.run();
    }
}
