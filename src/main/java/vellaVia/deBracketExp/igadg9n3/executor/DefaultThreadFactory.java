/*
 * Builds worker threads that share one thread group and get sequential names made from a
 * per-factory prefix plus a counter. Every thread it returns is non-daemon and at normal priority,
 * whatever the creating thread had.
 */
package vellaVia.deBracketExp.igadg9n3.executor;

import app.resources.Strings;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class DefaultThreadFactory implements ThreadFactory {

    /**
     * Shared by all factories, so each new factory takes the next pool number for its name prefix,
     * starting at 1.
     */
    private static final AtomicInteger POOL_NUMBER = new AtomicInteger(1);

    private final AtomicInteger threadNumber = new AtomicInteger(1);

    private final ThreadGroup group;

    private final String namePrefix;

    DefaultThreadFactory() {
        SecurityManager securityManager = System.getSecurityManager();
        // With a security manager installed its thread group is used; otherwise new threads join
        // the creating thread's group.
        this.group = securityManager != null ? securityManager.getThreadGroup() : Thread.currentThread().getThreadGroup();
        this.namePrefix =
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 82)
                        + DefaultThreadFactory.POOL_NUMBER.getAndIncrement()
                        + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 82);
    }

    @Override
    public Thread newThread(Runnable runnable) {
        Thread thread = new Thread(this.group, runnable, this.namePrefix +
                this.threadNumber.getAndIncrement(), 0L);
        // A new thread inherits daemon status and priority from the thread that creates it, so
        // both are reset here.
        if (thread.isDaemon()) {
            thread.setDaemon(false);
        }

        if (thread.getPriority() != Thread.NORM_PRIORITY) {
            thread.setPriority(Thread.NORM_PRIORITY);
        }

        return thread;
    }
}
