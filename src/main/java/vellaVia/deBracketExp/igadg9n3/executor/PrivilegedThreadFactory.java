/*
 * Captures the creating thread's access-control context and context class loader when the factory
 * is built. Each runnable is wrapped together with this factory before the parent creates the
 * thread.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import java.security.AccessControlContext;
import java.security.AccessController;

class PrivilegedThreadFactory extends DefaultThreadFactory {

    final AccessControlContext accessControlContext = AccessController.getContext();

    final ClassLoader contextClassLoader = Thread.currentThread().getContextClassLoader();

    @Override
    public Thread newThread(final Runnable runnable) {
        return super.newThread(new PrivilegedRunnable(this, runnable));
    }
}
