package vellaVia.deBracketExp.igadg9n3.executor;

import java.security.AccessControlContext;
import java.security.AccessController;
import java.security.PrivilegedExceptionAction;
import java.util.concurrent.Callable;

/**
 * Runs a Callable under the access control context of the thread that created it.
 */
@SuppressWarnings("removal")
class PrivilegedCallable<T> implements Callable<T> {
    private final Callable<T> task;
    private final AccessControlContext context = AccessController.getContext();

    PrivilegedCallable(Callable<T> task) {
        this.task = task;
    }

    @Override
    public T call() throws Exception {
        return AccessController.doPrivileged((PrivilegedExceptionAction<T>) task::call, context);
    }
}
