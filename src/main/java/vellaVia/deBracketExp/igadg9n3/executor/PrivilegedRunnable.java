/*
 * Wraps a thread's Runnable so that, when the thread runs, the body executes under the factory's
 * captured AccessControlContext with the factory's context class loader set first.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import java.security.AccessController;
import java.security.PrivilegedAction;

/**
 * Runs a thread's Runnable with the access control context and class loader its factory captured.
 */
@SuppressWarnings("removal")
class PrivilegedRunnable implements Runnable {
    private final PrivilegedThreadFactory factory;
    private final Runnable runnable;

    PrivilegedRunnable(PrivilegedThreadFactory factory, Runnable runnable) {
        this.factory = factory;
        this.runnable = runnable;
    }

    @Override
    public void run() {
        AccessController.doPrivileged((PrivilegedAction<Void>) () -> {
            // Both factory fields are read at run time, not at construction, and the loader stays
            // set after the runnable returns.
            Thread.currentThread().setContextClassLoader(factory.contextClassLoader);
            runnable.run();
            return null;
        }, factory.accessControlContext);
    }
}
