/*
 * Gives one shared entry point for network requests that run through a RequestManager built from
 * the current CacheConfig. The enqueueRequest overloads all funnel into one that tags the optional
 * progress view, skips a request the manager already holds, then builds a RequestSpec and a
 * RequestTask with a main-thread handler and passes the task to the manager. That path logs any
 * exception instead of throwing it. The executeRequest overloads run the task inline on the
 * calling thread and return the value a ValueListener captured. The attachCallback overloads tag a
 * view with a matching request's group, or put the view in an error state.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import android.os.Handler;
import android.os.Looper;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;
import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ChunkProgressListener;
import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ResultListener;

import app.resources.Strings;

import java.util.Map;

/**
 * The main manager of network requests, it provides interfaces for executing requests and control the process.
 */
public class RequestFacade {
    private static final String LOG_TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -86);

    /**
     * Null until setConfig; each setConfig replaces it with a new RequestManager, so state held by
     * the previous manager is not carried over.
     */
    private RequestManager manager;
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Volatile so the double-checked locking in getInstance publishes a fully constructed
     * instance.
     */
    private static volatile RequestFacade instance;
    private CacheConfig config;

    private RequestFacade() {

    }

    /**
     * Checks outside the lock for speed and inside it again so that two racing threads create only
     * one instance.
     */
    public static RequestFacade getInstance() {
        if (instance == null) {
            synchronized (RequestFacade.class) {
                if (instance == null) {
                    instance = new RequestFacade();
                }
            }
        }
        return instance;
    }

    public synchronized void setConfig(CacheConfig config) {
        if (config == null) {
            throw new IllegalArgumentException(Strings.decodeWithSeed(new byte[]{}, new byte[]{},
                    (byte) -86));
        }

        this.config = config;
        // The manager is rebuilt from the new config on every call.
        manager = new RequestManager(config);
    }

    private void checkConfig() {
        if (config == null) {
            throw new IllegalStateException(Strings.decodeSeedFirst((byte) -86, new byte[]{},
                    new byte[]{}));
        }
    }

    private RequestSpec createRequest(Map<String, String> params,String groupId, String path,
                                         String contentType, String uploadUrl,
                                         ResultListener listener,  ChunkProgressListener progressListener,
                                         RequestOptions options) {

        return new RequestSpec(params, groupId, path, contentType, uploadUrl, listener, progressListener, options);
    }


    private boolean isDuplicate(String groupId, String path, ProgressView progressView) {
        return manager.hasRequest(groupId, path, progressView);
    }

    public int getStatus(String groupId) {
        return manager.countWithPrefix(groupId);
    }

    /**
     * Tags the view with the group if a matching request exists, otherwise sets an error state on the view.
     */
    public void attachCallback(String groupId, String path, ProgressView progressView) {
        // Requires setConfig first: there is no checkConfig here, so a null manager throws
        // NullPointerException.
        if (progressView == null) {
            return;
        }
        if (!manager.hasRequest(groupId, path, progressView)) {
            // When no request matches, the view gets the fixed error value 8 through setError.
            progressView.setError(8);
        } else {
            manager.putTag(progressView, groupId);
        }
    }

    /**
     * Tags the view with the group if a matching request exists, otherwise notifies the view of the given error.
     */
    public void attachCallback(String groupId, String path, ProgressView progressView, int errorCode) {
        if (progressView == null) {
            return;
        }
        if (!manager.hasRequest(groupId, path, progressView)) {
            // The caller's error code is passed to notifyError instead of the fixed value used by
            // the other overload.
            progressView.notifyError(errorCode);
        } else {
            manager.putTag(progressView, groupId);
        }
    }

    /**
     * Network request, asynchronous request for the data.
     *
     * @param groupId  Control the unique tag of this request.
     */
    public void enqueueRequest(Map<String, String> params,  String groupId, String path,
                                  String contentType, String uploadUrl, ResultListener listener) {

        // Seven arguments select the RequestOptions overload with null options, which then passes
        // a null chunk listener and a null view to the full overload.
        enqueueRequest(params, groupId, path, contentType, uploadUrl,
                 listener, null);
    }

    public void enqueueRequest(Map<String, String> params,  String groupId, String path,
                                  String contentType, String uploadUrl, ResultListener listener,
                                  ChunkProgressListener progressListener, RequestOptions options) {

        // Passes a null progress view to the full overload.
        enqueueRequest(null, params, groupId, path, contentType,
                uploadUrl,  listener, progressListener, options);
    }

    public void enqueueRequest(Map<String, String> params,  String groupId, String path,
                               String contentType, String uploadUrl, ResultListener listener,
                               RequestOptions options) {

        enqueueRequest(params, groupId, path, contentType,
                uploadUrl,  listener,  null, options);
    }

    /**
     * Asynchronous request for data to the network, with data processing implemented in the ResultListener
     *
     * @param groupId  This is an identification for the request. Controls the unique tag of this request.
     * @param listener Request result callback.
     */
    public void enqueueRequest(ProgressView progressView, Map<String, String> params,  String groupId, String path,
                                  String contentType, String uploadUrl, ResultListener listener,
                                  ChunkProgressListener progressListener, RequestOptions options) {
        // The try block also covers checkConfig, so a missing configuration is only logged and the
        // call returns normally.
        try {

            checkConfig();
            if (progressView != null) {
                // The view is tagged before the duplicate check, so it stays tagged even when the
                // request is skipped.
                manager.putTag(progressView, groupId);
            }
            // The view is part of the duplicate check along with the group and path.
            if (isDuplicate(groupId, path, progressView)) {
                return;
            }
            RequestSpec request = createRequest(params, groupId, path, contentType,
                    uploadUrl, listener, progressListener, options);
            RequestTask task = new RequestTask(manager, request, progressView, mainHandler);
            manager.execute(task);
        } catch (Exception error) {
            // Only the exception's message is logged; the listener is not told about the failure.
            Logger.debug(LOG_TAG, error.getMessage());
        }
    }

    public void enqueueRequest(ProgressView progressView, Map<String, String> params,  String groupId, String path,
                               String contentType, String uploadUrl, ResultListener listener,
                                RequestOptions options) {

        enqueueRequest(progressView, params, groupId, path, contentType,  uploadUrl, listener,  null, options);
    }

    /**
     * 同步发送网络请求。
     */
    public Object executeRequest( Map<String, String> params,  String groupId, String path,
                                     String contentType, String uploadUrl) {
        // Resolves to the RequestOptions overload with null options, which passes a null view on
        // to the overload without a chunk listener.
        return executeRequest(params, groupId, path, contentType, uploadUrl,  null);
    }

    public Object executeRequest( Map<String, String> params,  String groupId, String path,
                                 String contentType, String uploadUrl, RequestOptions options) {
        return executeRequest(null, params, groupId, path, contentType, uploadUrl, options);
    }

    /**
     * Send a synchronous network request on the calling thread and return its result.
     */
    public Object executeRequest(ProgressView progressView,Map<String, String> params,  String groupId, String path,
                                                String contentType, String uploadUrl,
                                                ChunkProgressListener progressListener, RequestOptions options) {
        // Unlike enqueueRequest, a missing configuration here throws to the caller.
        checkConfig();
        if (progressView != null) {
            manager.putTag(progressView, groupId);
        }

        // Collects the result that the task delivers while it runs inline.
        ValueListener listener = new ValueListener(RequestFacade.this);
        RequestSpec request = createRequest(params, groupId, path, contentType, uploadUrl,
                listener, progressListener, options);
        RequestTask task = new RequestTask(manager, request, progressView, mainHandler);
        // There is no duplicate check here, and the task bypasses manager.execute; it runs on the
        // calling thread before the value is read.
        task.setRunInline(true);
        task.run();
        return listener.getValue();
    }

    public Object executeRequest(ProgressView progressView,Map<String, String> params,  String groupId, String path,
                                 String contentType, String uploadUrl,
                                 RequestOptions options) {
        return executeRequest(progressView, params, groupId, path, contentType,  uploadUrl,
                null, options);
    }
}
