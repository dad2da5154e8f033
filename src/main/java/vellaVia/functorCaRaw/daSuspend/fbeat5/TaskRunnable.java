/*
 * Runs one queued task on the scheduler's main-looper handler, then chains to the next through
 * TaskScheduler.runNext(). It reads the scheduler's paused flag and sets its deferred and released
 * flags.
 */
package vellaVia.functorCaRaw.daSuspend.fbeat5;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class TaskRunnable implements Runnable {

    final Task task;
    final TaskScheduler owner;

    TaskRunnable(TaskScheduler scheduler, Task task) {
        this.owner = scheduler;
        this.task = task;
    }

    /**
     * Unit of work
     */
    @Override
    public void run() {

        // While paused, a retryable task is re-queued instead of run. No runNext call follows, so
        // processing waits until resume() sees deferred set.
        if (owner.paused && task.isRetryable()) {
            owner.deferred = true;
            // Priority 0 sorts first only among urgent tasks; a non-urgent task is still ordered
            // by its id.
            task.setPriority(TaskScheduler.PRIORITY_HIGHEST);
            Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}),
                    Strings.decodeSeedFirst((byte) 85, new byte[]{}, new byte[]{}) + task.toString());
            TaskScheduler.queue.add(task);
            return;
        }


        long timeStarted = System.currentTimeMillis();
        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 85) + timeStarted
                        + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}) + task.toString());


        try {
            task.getRunnable().run();

        } catch (Exception e) {
            Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}) + e.getMessage());
            // A non-critical task's failure sets released, so later runNext calls return at once.
            // A critical task's failure is only logged, and the chain goes on.
            if (!task.isCritical()) {
                //--- Stop
                owner.released = true;
                throw new RuntimeException(
                        Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 85),
                        e.getCause());
            }
        }

        long timeDone = System.currentTimeMillis();
        long time = timeDone - timeStarted;
        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}) + time
                        + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 85, new byte[]{}) + task.toString());
        owner.runNext();
    }

}
