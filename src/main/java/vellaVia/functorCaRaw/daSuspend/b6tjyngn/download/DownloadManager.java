/*
 * Runs file downloads either through the configured executor or on the calling thread, tracking
 * them in one shared instance. enqueue rejects a task whose key and url match one already in
 * mTasks, prepares a destination file, builds a request wired to the manager's own shared
 * listeners, and registers the caller's listeners in maps keyed by the task. downloadBlocking runs
 * its task inline and reads the resulting file from a FileCapture. setConfig must be called before
 * enqueue, the full downloadBlocking overload or attachCallback, which otherwise throw
 * IllegalStateException. Progress views are tracked by view id, and attachCallback connects a view
 * to a running task through a main-thread handler.
 */
package vellaVia.functorCaRaw.daSuspend.b6tjyngn.download;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import app.resources.Strings;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;
import vellaVia.functorCaRaw.daSuspend.download.listener.DownloadListener;
import vellaVia.functorCaRaw.daSuspend.download.listener.ProgressListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * It's mainly responsible for submitting download tasks.
 */
public class DownloadManager {
    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static DownloadManager sInstance;
    private Context mContext;
    private DownloadConfig mConfig;
    /**
     * Maps a progress view's id to the request key it was tagged with; a second putTag for the
     * same id replaces the earlier key.
     */
    private Map<Integer, String> mTags = Collections.synchronizedMap(new HashMap<>());
    
    /**
     * Plain list; enqueue and attachCallback read and change it only while holding its own lock,
     * and hasTask relies on its caller holding that lock.
     */
    List<DownloadTask> mTasks = new ArrayList<>();
    /**
     * Caller-supplied listeners are kept here by task, because an enqueued request itself carries
     * only the manager's shared listeners.
     */
    Map<DownloadTask, DownloadListener> mListenerMap = Collections.synchronizedMap(new HashMap<>());
    Map<DownloadTask, ProgressListener> mProgressListenerMap = Collections.synchronizedMap(new HashMap<>());

    /**
     * One dispatcher and one relay, both built with this manager, are handed to every enqueued
     * request.
     */
    private DownloadListener mDownloadListener = new ResultDispatcher(this);
    private ProgressListener mProgressListener = new ProgressRelay(this);

    // Main-thread handler used to post progress to attached views.
    Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Later calls return the first instance and ignore their context argument.
     */
    public static DownloadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new DownloadManager(context);
        }
        return sInstance;
    }

    private DownloadManager(Context context) {
        // Keeps the application context, so the long-lived instance does not hold on to the
        // caller's context.
        mContext = context.getApplicationContext();
    }

    /**
     * Set up the download configuration.
     */
    public synchronized void setConfig(DownloadConfig config) {
        // Rejecting null here lets checkConfig treat any non-null mConfig as configured.
        if (config == null) {
            throw new IllegalArgumentException(Strings.decodeSeedFirst((byte) 2, new byte[]{}, new byte[]{}));
        }
        this.mConfig = config;
    }

    /**
     * Check if download configuration is provided.
     */
    private void checkConfig() {
        // Runs before any file, request or task is created, so a missing configuration leaves no
        // partial state behind.
        if (mConfig == null) {
            throw new IllegalStateException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 2, new byte[]{}));
        }
    }

    /**
     * A null group matches only requests whose key is the empty string; a null url throws
     * NullPointerException at the equals call.
     */
    private boolean hasTask(String group, String url) {
        if (group == null) {
            group = "";
        }

        for (DownloadTask task : mTasks) {
            DownloadRequest request = task.getRequest();
            if (group.equals(request.getKey()) && url.equals(request.getUrl())) {
                return true;
            }
        }
        return false;
    }


    /**
     * The name joins the key's hashCode, a decoded separator and the current time in milliseconds,
     * so the same key gives different names at different times.
     */
    private String buildFileName(String key) {
        return key.hashCode() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 2, new byte[]{}) + System.currentTimeMillis();
    }

    /**
     * Types 0, 1 and 2 each select a decoded subdirectory of the configured directory; any other
     * type, such as the 3 used by downloadBlocking, puts the file directly in the configured
     * directory, which is created if it is missing.
     */
    private File prepareFile(String key, int type) {
        File directory = mConfig.getDirectory();
        if (type == 0) {
            directory = new File(directory.getAbsolutePath() + File.separator + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 2, new byte[]{}));
        } else if (type == 1) {
            directory = new File(directory.getAbsolutePath() + File.separator + Strings.decodeWithKeyFirst(new byte[]{}, (byte) 2, new byte[]{}));
        } else if (type == 2) {
            directory = new File(directory.getAbsolutePath() + File.separator + Strings.decodeSeedFirst((byte) 2, new byte[]{},
                    new byte[]{}));
        }

        if (!directory.exists()) {
            directory.mkdirs();
        }

        String fileName = buildFileName(key);
        return new File(directory, fileName);
    }

    /**
     * Downloads the resource on the calling thread and returns the downloaded file.
     *
     * @return File The downloaded file.
     */
    public File downloadBlocking(String key, String url) {
        // The url, not the key, is passed as the naming key, so the file name comes from the url's
        // hash.
        File file = prepareFile(url, 3);
        return downloadBlocking(file, key, url);
    }

    public File downloadBlocking(File file, String key, String url) {
        return downloadBlocking(file, key, url, null);
    }

    public File downloadBlocking(File dest, String key, String url, ProgressListener progressListener) {
        // Passes no progress view.
        return downloadBlocking(dest, key, url, null,
                progressListener);
    }

    public void enqueue(int type, String key, String url, DownloadListener downloadListener) {
        enqueue(type, key, url, downloadListener, null);
    }

    public void enqueue(int type, String key, String url, DownloadListener downloadListener,
                        ProgressListener progressListener) {
        enqueue(type, key, url, null, downloadListener, progressListener);
    }

    /**
     * Enqueue a download resource, unless a task for the same key and url already exists.
     */
    public void enqueue(int type, String key, String url, ProgressView progressView, DownloadListener downloadListener,
                        ProgressListener progressListener) {
        checkConfig();

        // Holding the list lock makes the duplicate check and the add one step for concurrent
        // enqueue calls.
        synchronized (mTasks) {
            // On a duplicate the call returns without registering the supplied listeners, view or
            // tag.
            if (hasTask(key, url)){
                return;
            }
            // As in downloadBlocking, the file name is derived from the url.
            File file = prepareFile(url, type);
            // The request receives the manager's shared listeners; the caller's listeners are
            // found later through the maps by task.
            DownloadRequest request = new DownloadRequest(key, url, file, mDownloadListener, mProgressListener);
            DownloadTask task = new DownloadTask(request, this, progressView);
            mTasks.add(task);

            if (downloadListener != null) {
                mListenerMap.put(task, downloadListener);
            }
            if (progressListener != null) {
                mProgressListenerMap.put(task, progressListener);
            }
            if (progressView != null) {
                // The tag stores the key held by the request.
                putTag(progressView, request.getKey());
            }
            // Submitted while the lock is still held, after the task and its listeners are
            // registered.
            mConfig.getExecutor().execute(task);
        }
    }

    public void putTag(ProgressView view, String key) {
        mTags.put(view.getId(), key);
    }

    /**
     * Removal is by view id, so any view with the same id loses the tag too.
     */
    public void removeTag(ProgressView progressView) {
        mTags.remove(progressView.getId());
    }

    /**
     * Execute a download request on the calling thread and return the downloaded file.
     *
     * @return File Return the downloaded file.
     */
    public File downloadBlocking(File file, String key, String url, ProgressView progressView,
                                 ProgressListener progressListener) {
        checkConfig();
        // The capture object is both the request's listener and the entry in mListenerMap for this
        // task.
        FileCapture result = new FileCapture(this);
        DownloadRequest request = new DownloadRequest(key, url, file, result, progressListener);
        DownloadTask task = new DownloadTask(request, this, progressView);
        // Marks the task to run on the calling thread before run() is called.
        task.setRunDirectly(true);

        mListenerMap.put(task, result);
        if (progressListener != null) {
            mProgressListenerMap.put(task, progressListener);
        }

        // The task is never added to mTasks, so hasTask and attachCallback do not see blocking
        // downloads.
        task.run();
        // Returns null when the task never calls onComplete, because FileCapture starts with a
        // null file.
        return result.getFile();
    }

    /**
     * Null when the view was never tagged or its tag was removed.
     */
    public String getTag(ProgressView progressView) {
        return mTags.get(progressView.getId());
    }

    /**
     * Attaches the view to the running task for the same key and url, if there is one.
     */
    public void attachCallback(String key, String url, ProgressView progressView) {
        checkConfig();
        synchronized (mTasks) {
            // As in hasTask, a null key matches only requests whose key is the empty string.
            if (key == null) {
                key = "";
            }
            for (DownloadTask task : mTasks) {
                DownloadRequest request = task.getRequest();
                if (key.equals(request.getKey()) && url.equals(request.getUrl())) {
                    // Only the first matching task gets the view; with no match the view is left
                    // unattached.
                    task.postProgress(progressView, handler);
                    break;
                }
            }
        }
    }
}
