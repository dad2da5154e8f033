/*
 * Tracks in-flight RequestTasks and the request key each progress view shows. execute adds a task
 * to the lock-guarded list before the config's executor runs it, and the task removes itself
 * through removeRequest when it succeeds or fails. hasRequest lets a new view join a running task
 * with the same id and URL, and viewTags maps view ids to keys so tasks can spot reused views.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import android.text.TextUtils;

import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

public class RequestManager {
    /**
     * Keyed by the view's getId and synchronized on its own, so the tag methods never take lock.
     */
    private Map<Integer, String> viewTags = Collections.synchronizedMap(new HashMap<Integer, String>());
    private List<RequestTask> requests = new ArrayList<>();
    private Executor executor;
    private CacheConfig config;
    private Object lock = new Object();

    public RequestManager(CacheConfig config) {
        this.config = config;
        this.executor = config.getExecutor();
    }

    private void addRequest(RequestTask request) {
        synchronized (lock) {
            requests.add(request);
        }
    }

    public List<RequestTask> copyRequests() {
        synchronized (lock) {
            List<RequestTask> list = new ArrayList<>();
            list.addAll(requests);
            return list;
        }
    }

    public String getTag(ProgressView progressView) {
        return viewTags.get(progressView.getId());
    }

    /**
     * 当前队列任务数.
     */
    public int countWithPrefix(String prefix) {
        synchronized (lock) {
            int count;
            // A null or empty prefix counts every task; otherwise a null content type counts as
            // empty and matches no non-empty prefix. Example: prefix "image/" counts "image/png"
            // but not "text/plain".
            if (!TextUtils.isEmpty(prefix)) {
                count = 0;
                for (RequestTask task : requests) {
                    String taskPrefix = task.getRequest().getContentType();
                    if (taskPrefix == null) {
                        taskPrefix = "";
                    }
                    if (taskPrefix.startsWith(prefix)) {
                        count++;
                    }
                }
            } else {
                count = requests.size();
            }
            return count;
        }
    }

    public void execute(RequestTask task) {
        // Registering first makes the task visible to hasRequest and cancelAll before it starts,
        // and keeps the task's own removeRequest from running ahead of the add.
        addRequest(task);
        executor.execute(task);
    }

    /**
     * 绑定相同请求之任务.
     *
     * @param groupId  请求id
     * @param url      请求链接
     * @param progressView 绑定之视图
     */
    public boolean hasRequest(String groupId, String url,
                              ProgressView progressView) {
        synchronized (lock) {
            for (RequestTask task : requests) {
                RequestSpec request = task.getRequest();
                if (request.getId().equals(groupId)
                        && request.getUrl().equals(url)) {
                    task.setProgressView(progressView);
                    return true;
                }
            }
        }
        return false;
    }

    public CacheConfig getConfig() {
        return config;
    }

    /**
     * Cancelled tasks stay listed until each removes itself on failure; the tags are cleared
     * outside lock.
     */
    public void cancelAll() {
        synchronized (lock) {
            for (RequestTask task : requests) {
                task.cancel();
            }
        }
        viewTags.clear();
    }

    public void removeTag(ProgressView progressView) {
        viewTags.remove(progressView.getId());
    }

    public void putTag(ProgressView progressView, String key) {
        viewTags.put(progressView.getId(), key);
    }

    public void removeRequest(RequestTask task) {
        synchronized (lock) {
            this.requests.remove(task);
        }
    }
}
