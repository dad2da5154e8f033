/*
 * Creates threads for an executor, each placed in the creating thread's group, given a fixed
 * priority and made non-daemon. Each name joins a prefix, which embeds a process-wide pool
 * counter, with a per-factory thread counter.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import app.resources.Strings;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

class PriorityThreadFactory implements ThreadFactory {
    /**
     * Static, so each new factory takes the next pool number: the first factory gets 1, the second
     * gets 2.
     */
    private static final AtomicInteger poolNumber = new AtomicInteger(1);
    private ThreadGroup group;
    private AtomicInteger threadNumber;
    private String namePrefix;
    private int priority;

    public PriorityThreadFactory(int priority) {
        this.threadNumber = new AtomicInteger(1);
        this.priority = priority;
        // The group of whichever thread constructs the factory, captured once.
        this.group = Thread.currentThread().getThreadGroup();
        this.namePrefix = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -121, new byte[]{}) + poolNumber.getAndIncrement() + Strings.decodeSeedFirst((byte) -121, new byte[]{}, new byte[]{});
    }

    @Override
    public Thread newThread(Runnable r) {
        Thread t = new Thread(this.group, r, this.namePrefix + this.threadNumber.getAndIncrement());
        t.setPriority(this.priority);
        // A new thread inherits daemon status from its creator, so this line is needed to make
        // every thread non-daemon.
        if (t.isDaemon()) {
            t.setDaemon(false);
        }

        return t;
    }
}
