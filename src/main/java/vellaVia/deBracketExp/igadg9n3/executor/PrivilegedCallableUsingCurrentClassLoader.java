/*
 * Adds a class loader swap around PrivilegedCallable, so the task also runs with the context class
 * loader captured when this object was built.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import java.util.concurrent.Callable;

/**
 * Runs a Callable with the context class loader of the thread that created it.
 */
class PrivilegedCallableUsingCurrentClassLoader<T> extends PrivilegedCallable<T> {
    /**
     * Read during construction, so it is the creating thread's loader, not the worker's.
     */
    private final ClassLoader classLoader = Thread.currentThread().getContextClassLoader();

    PrivilegedCallableUsingCurrentClassLoader(Callable<T> task) {
        super(task);
    }

    @Override
    public T call() throws Exception {
        Thread thread = Thread.currentThread();
        ClassLoader previous = thread.getContextClassLoader();
        thread.setContextClassLoader(classLoader);
        try {
            return super.call();
        } finally {
            // Restored in finally, even when the task throws, so later tasks on a pooled thread
            // see their own loader.
            thread.setContextClassLoader(previous);
        }
    }
}
