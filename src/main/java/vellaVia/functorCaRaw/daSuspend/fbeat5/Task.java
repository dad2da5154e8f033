package vellaVia.functorCaRaw.daSuspend.fbeat5;

import app.resources.Strings;

/**
 * Class which encapsulates one unit of work and defines how the {@link TaskScheduler}
 * schedules this unit of work.
 */


public class Task implements Comparable<Task> {
    /**
     * {@link java.lang.Runnable} for this task.
     */
    private Runnable runnable;

    /**
     * If true the {@link vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler} puts this task
     * back into the queue instead of running it while the scheduler is paused.
     */
    private boolean retryable;

    /**
     * If false, a failure of this task makes the
     * {@link vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler} stop the queue execution.
     */
    private boolean critical;

    /**
     * Task sequence id
     */
    private int id;

    /**
     * Constantly accumulating sequence (starting at 1,
     * incremented when each {@link vellaVia.functorCaRaw.daSuspend.fbeat5.Task} is created).
     * Used internally.
     */
    private static int sequence;

    /**
     * Task priority, tells the {@link vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler} where this task
     * belongs on the importance scale. Lower values run first.
     */
    private int priority;

    /**
     * If the urgent property of a task is true it always goes first
     * even if the priority is lower compared to a non-urgent task.
     * Urgent tasks are compared on priority; if the priority is the same
     * the lower sequence is run first. Non-urgent tasks run in sequence order.
     */
    private boolean urgent;


    /**
     * Public Constructor for a Task object.
     *
     * @param runnable  {@link java.lang.Runnable}
     * @param urgent    if true the task is ordered by priority and ahead of all non-urgent tasks
     *
     * @param retryable if true the task is put back into the queue while the scheduler is paused
     * @param critical  if false, a failure of this task stops the queue execution of the
     *                  {@link vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler}
     * @param priority  A comparable priority discriminating this task
     */
    public Task(
            Runnable runnable,
            int priority,
            boolean urgent,
            boolean retryable,
            boolean critical) {
        this.runnable = runnable;
        this.priority = priority;
        this.urgent = urgent;
        this.retryable = retryable;
        this.critical = critical;
        this.id = sequence = sequence + 1;
    }

    /**
     * @param  priority the new priority of this task
     */
    public void setPriority(int priority) {
        this.priority = priority;
    }

    /**
     * @return whether this task is ordered by priority and ahead of all non-urgent tasks
     */
    public boolean isUrgent() {
        return urgent;
    }

    /**
     * @return the priority of this task
     */
    public int getPriority() {
        return priority;
    }

    /**
     * @return the {@link java.lang.Runnable} contained in this task
     */
    public Runnable getRunnable() {
        return runnable;
    }

    /**
     * @return false if a failure of this task stops the queue execution of the
     * {@link vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler}
     */
    public boolean isCritical() {
        return critical;
    }

    /**
     * @param retryable sets whether this task is put back into the queue while the scheduler is paused
     */

    public void setRetryable(boolean retryable) {
        this.retryable = retryable;
    }

    /**
     * @param critical sets whether a failure of this task leaves the queue execution running
     */
    public void setCritical(boolean critical) {
        this.critical = critical;
    }

    /**
     * Getter for Task Id
     *
     * @return the {@link vellaVia.functorCaRaw.daSuspend.fbeat5.Task} id
     */
    public int getId() {
        return id;
    }

    /**
     * Setter
     * @param urgent sets whether this task is ordered ahead of all non-urgent tasks
     */
    public void setUrgent(boolean urgent) {
        this.urgent = urgent;
    }

    /**
     * Getter
     * @return whether this task is put back into the queue while the scheduler is paused
     */
    public boolean isRetryable() {
        return retryable;
    }

    @Override
    public String toString() {
        return Strings.decodeWithKeyFirst(new byte[]{}, (byte) -44, new byte[]{})
                + id
                + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -44)
                + priority
                + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -44)
                + urgent
                + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -44)
                + critical
                + Strings.decodeSeedFirst((byte) -44, new byte[]{}, new byte[]{})
                + runnable
                + "}";
    }

    @Override
    public int compareTo(Task another) {

        if (this.isUrgent() && another.isUrgent()) {
            int priority1 = this.getPriority();
            int priority2 = another.getPriority();
            if (priority1 < priority2) {
                return -1;
            }
            if (priority1 > priority2) {
                return 1;
            }
            int seq1 = this.getId();
            int seq2 = another.getId();
            return seq1 < seq2 ? -1 : seq1 > seq2 ? 1 : 0;
        }

        if (this.isUrgent() && !another.isUrgent()) {
            return -1;
        }

        if (!this.isUrgent() && another.isUrgent()) {
            return 1;
        }

        int seq1 = this.getId();
        int seq2 = another.getId();
        return seq1 < seq2 ? -1 : seq1 > seq2 ? 1 : 0;
    }

}
