package vellaVia.functorCaRaw.daSuspend.fbeat5;

import android.os.Handler;
import android.os.Looper;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.Queue;
import java.util.concurrent.PriorityBlockingQueue;

public class TaskScheduler {

    public static final int MIN_QUEUE_SIZE = 1;
    public static final int MIN_PRIORITY = MIN_QUEUE_SIZE;
    public static final int MAX_WAIT_MS = 2000;

    public static final int MAX_TASK_ID = 1010;

    /**
     * Priority given to a task that was deferred while the scheduler was paused
     */
    public static final int PRIORITY_HIGHEST = 0;

    /**
     * Priority high
     */
    public static final int PRIORITY_HIGH = 80;

    public static final int PRIORITY_HIGHER = 90;

    public static final int PRIORITY_NORMAL_HIGH = 70;

    /**
     * Priority normal
     */
    public static final int PRIORITY_NORMAL = 50;

    public static final int PRIORITY_LOWEST_HALF = 45;

    public static final int PRIORITY_LOWER = 40;

    /**
     * Priority low
     */
    public static final int PRIORITY_LOW = 20;

    public static final int PRIORITY_MEDIUM_HIGH = 30;

    public static final boolean ALLOW_RETRY = true;
    public static final boolean ALLOW_PAUSE = true;
    public static final boolean ALLOW_DUPLICATES = false;

    public static final int MAX_DELAY_MS = 1000;

    public static final int MAX_BACKOFF_MS = MAX_WAIT_MS;
    public static final int DEFAULT_TIMEOUT_MS = MAX_WAIT_MS;
    public static final int MAX_PAUSE_MS = 60;
    private static final String TAG = Strings.decodeSeedFirst((byte) -50,
            new byte[]{},
            new byte[]{});

    private static TaskScheduler instance = null;

    /**
     * Internal queue handler
     */
    static Queue<Task> queue = new PriorityBlockingQueue<Task>();

    /**
     * Set when the scheduler was released or a task failed; stops the queue processing.
     */
    boolean released = false;

    /**
     * Shows whether the scheduler is busy processing the queue
     */
    private boolean busy = false;

    /**
     * Set when a task was put back into the queue because the scheduler was paused
     */
    boolean deferred = false;

    /**
     * Handler on the main looper which runs the tasks
     */
    private Handler handler;

    {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Whether {@link #start()} has already been called
     */
    private boolean started = false;

    /**
     * Pause state
     */
    boolean paused = false;


    private TaskScheduler() {
    }

    public static boolean isQueueEmpty() {
        return TaskScheduler.queue.size() == 0;
    }

    public static void post(Runnable runnable, int priority, boolean urgent) {
        postRetryable(runnable, priority, urgent, false);
    }

    private synchronized void execute(Task task) {

        try {
            if (task.getRunnable() == null) {
                Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -50, new byte[]{}));
                return;
            }

            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -50, new byte[]{}) + task.toString());
            handler.post(new TaskRunnable(this, task));

        } catch (Exception e) {
            Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -50) + e.getMessage());
            if (!task.isCritical()) {
                // --- Stop
                released = true;
                throw new RuntimeException(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -50),
                        e.getCause());
            }
        }
    }

    /**
     * Posts an urgent {@link java.lang.Runnable } instance into the system queue
     */
    public static void postUrgent(Runnable runnable, int priority) {
        post(runnable, priority, true);
    }

    public static void enqueue(Runnable runnable, int priority, boolean urgent, boolean retryable, boolean critical) {
        Task task = new Task(runnable, priority, urgent, retryable, critical);
        if (runnable == null) {
            Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -50, new byte[]{}) + task);
            return;
        }

        Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -50) + task);

        queue.add(task);
        if (instance != null && instance.started && !instance.busy) {
            instance.runNext();
        }
    }

    /**
     * Singleton static getter for the running instance
     *
     * @return the {@link vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler} running instance
     */
    public static TaskScheduler getInstance() {
        if (instance == null) {
            instance = new TaskScheduler();
        }
        return instance;
    }

    /**
     * Queues a non-critical task.
     *
     * @param runnable {@see Runnable} instance
     * @param priority sets priority tag to new task
     * @param retryable true if the task is put back into the queue while the scheduler is paused
     */
    public static void postRetryable(Runnable runnable, int priority, boolean urgent, boolean retryable) {
        enqueue(runnable, priority, urgent, retryable, false);
    }

    /**
     * {@link vellaVia.functorCaRaw.daSuspend.fbeat5.TaskScheduler} pause switch, set this flag to get the
     * posted retryable tasks run some time later
     */

    public boolean isPaused() {
        return paused;
    }

    public void pause() {
        this.paused = true;
    }

    /**
     * Clears all tasks from Queue, drops the single instance and releases this scheduler
     */
    public void clear() {
        Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -50, new byte[]{}) + queue.size());
        queue.clear();
        instance = null;
        release();
    }

    /**
     * Ends the pause and runs the next task if one was deferred while paused
     */
    public void resume() {

        paused = false;
        if (deferred) {
            deferred = false;
            runNext();
        }
    }

    /**
     * Execute some work from the Queue and post it up to async
     */
    public synchronized void runNext() {

        if (released) {
            busy = false;
            Logger.debug(TAG, Strings.decodeSeedFirst((byte) -50, new byte[]{}, new byte[]{}));
            return;
        }

        if (queue.size() > 0) {
            Task t = queue.poll();

            if (t != null) {
                busy = true;
                execute(t);
            }
        } else {
            busy = false;
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -50, new byte[]{}));
        }
    }

    /**
     * Returns whether the scheduler is busy at processing the queue
     *
     * @return true if this instance is busy
     */
    public boolean isBusy() {
        return busy;
    }


    /**
     * Releases this scheduler: stops the queue processing and drops the handler.
     */
    public void release() {

        released = true;
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }

    public Queue<Task> getQueue() {
        return queue;
    }

    /**
     * Starts processing the Queue; later calls do nothing.
     */
    public void start() {
        if (!started) {
            started = true;
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -50, new byte[]{}) + queue.size());
            runNext();
        }
    }
}
