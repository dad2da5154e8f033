/*
 * Runs queued downloads with a cap on how many run at once, and relays their progress and results
 * to native code. createTask appends a task to the pending queue under the downloader's lock, then
 * runNextTasks starts queued tasks while fewer than maxTasks entries sit in activeTasks.
 * reportResult drops the finished id from activeTasks and starts more tasks before posting the
 * result to the game thread. Progress goes to the game thread too, tagged with target.
 * Cancellation is posted to the UI thread.
 */
package app.sellaVel.softwarePale;

import java.util.ArrayDeque;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.OkHttpClient;

// The engine's downloader: runs at most maxTasks downloads at once and reports progress and results to native
public class callSoException {
    static final String TAG = "callSoException";
    // whether the server of a download (by its key) gave a content length, so that a partial file can be resumed
    static final Map<String, Boolean> contentLengthKnown = new ConcurrentHashMap<>();
    final int target;
    /**
     * Keyed by task id; its size is the count that runNextTasks compares against maxTasks.
     */
    final Map<Integer, Call> activeTasks = new ConcurrentHashMap<>();
    final OkHttpClient client;
    final String tempSuffix;
    private final int maxTasks;
    /**
     * ArrayDeque is not thread-safe, so each access shown here sits inside a lock on this
     * downloader.
     */
    private final Queue<DownloadTask> pendingTasks = new ArrayDeque<>();

    private callSoException(int target, int timeoutSeconds, String tempSuffix, int maxTasks) {
        this.target = target;
        this.tempSuffix = tempSuffix;
        this.maxTasks = maxTasks;
        this.client = new OkHttpClient.Builder().connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS).build();
    }

    public static callSoException createDownloader(int id, int timeoutSeconds, String tempSuffix, int maxTasks) {
        return new callSoException(id, timeoutSeconds, tempSuffix, maxTasks);
    }

    // headers: names and values in turn
    public static void createTask(callSoException downloader, int id, String url, String path, String[] headers) {
        synchronized (downloader) {
            downloader.pendingTasks.add(new DownloadTask(downloader, id, url, path, headers));
        }
        // Called after the lock is released, so tasks are not started while holding it.
        downloader.runNextTasks();
    }

    public static void cancelAllRequests(callSoException downloader) {
        slAssociative.instance.runOnUiThread(new CancelAllRunnable(downloader));
    }

    private void runNextTasks() {
        while (true) {
            DownloadTask task;
            synchronized (this) {
                if (activeTasks.size() >= maxTasks || pendingTasks.isEmpty()) return;
                task = pendingTasks.poll();
            }
            // Started outside the lock; each pass re-checks the cap and the queue before taking
            // another task.
            task.start();
        }
    }

    void reportProgress(int id, long bytesReceived, long totalReceived, long totalExpected) {
        slAssociative.instance.runOnGameThread(() -> progressImpl(target, id, bytesReceived, totalReceived, totalExpected));
    }

    void reportResult(int id, int errorCode, String errorText, byte[] data) {
        // Removal comes first so that the freed slot counts when runNextTasks checks the cap.
        activeTasks.remove(id);
        runNextTasks();
        slAssociative.instance.runOnGameThread(new DownloadResultTask(this, id, errorCode, errorText, data));
    }

    void onTaskComplete() {
        runNextTasks();
    }

    static native void progressImpl(int target, int id, long bytesReceived, long totalReceived, long totalExpected);
    static native void hierarchyImpl(int target, int id, int errorCode, String errorText, byte[] data);
}
