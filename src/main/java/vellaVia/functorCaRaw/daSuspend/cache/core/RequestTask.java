/*
 * Runs one cache request on an executor thread and reports the outcome to the UI. run checks for
 * cancellation, lets the options' UrlResolver rewrite the URL, fetches through the config's
 * DataFetcher, converts the text with the options' or config's ResponseConverter, and rechecks
 * cancellation between steps. Each outcome first removes the task from RequestManager, then posts
 * a SuccessRunnable or FailureRunnable to handler, or runs it at once when runInline is set.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import android.os.Handler;
import android.os.Looper;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ProgressListener;
import vellaVia.functorCaRaw.daSuspend.cache.core.strategy.DataFetcher;
import vellaVia.functorCaRaw.daSuspend.cache.core.view.ProgressView;
import vellaVia.functorCaRaw.daSuspend.cache.core.handler.UrlResolver;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ApiResponse;
import vellaVia.functorCaRaw.daSuspend.cache.core.response.ResponseConverter;

import app.resources.Strings;

import java.io.IOException;

public class RequestTask implements Runnable {
    int state = 0;
    /**
     * Volatile because hasRequest can rebind it from another thread while the runnables read it.
     */
    volatile ProgressView progressView;
    RequestSpec request;
    volatile boolean cancelled;
    private RequestManager manager;
    private CacheConfig config;
    private boolean runInline = false;
    private ProgressListener progressListener = new ThrottledProgressListener(this);
    private Handler handler;
    private static final String TAG = Strings.decodeWithKeyFirst(new byte[]{ },
            (byte) -73, new byte[]{ });

    public RequestTask(RequestManager manager, RequestSpec request,
                        ProgressView progressView, Handler handler) {
        this.manager = manager;
        this.config = manager.getConfig();
        this.request = request;
        this.progressView = progressView;
        this.handler = handler;
    }

    /**
     * Drops the view's tag when the view is detached or still tagged with this request, but leaves
     * a tag that now names another request so its new owner keeps it.
     */
    final void finish(ProgressView progressView) {
        if (null != progressView) {
            if (isViewDetached(progressView)) {
                this.manager.removeTag(progressView);
            } else if (!isViewReused(progressView)) {
                this.manager.removeTag(progressView);
            }
        }
    }

    final void reportProgress(long currentSize, long totalSize,
                               int percent) {
        // Nothing is posted when neither a listener nor a view would receive the update.
        if (null == request.getProgressListener() && null == this.progressView) {
            return;
        }
        // Passing this.handler means progress is always posted, even when runInline is set.
        this.postOrRun(
                new ProgressRunnable(this, currentSize, totalSize,
                        percent), this.handler);
    }

    final boolean isViewReused(ProgressView progressView) {
        String tag = this.manager.getTag(progressView);
        // A missing tag also counts as reused, since equals(null) is false: id "a" with tag "b" or
        // with no tag gives true.
        return !this.request.getId().equals(tag);
    }

    private boolean checkCancelled() {
        if (cancelled) {
            this.fail(ErrorCode.CANCELED, null);
            return true;
        }
        return false;
    }

    private void fail(int code, String message) {
        // Unregistering before delivery means hasRequest and countWithPrefix no longer see a
        // finished task.
        unregister();
        this.postOrRun(new FailureRunnable(this, code, message), null);
    }

    private void unregister() {
        this.manager.removeRequest(this);
    }

    private void succeed(ApiResponse response) {
        unregister();
        this.postOrRun(new SuccessRunnable(this, response), null);
    }

    /**
     * An explicit handler wins, then runInline runs on the calling thread, otherwise the task's
     * own handler is used.
     */
    private void postOrRun(Runnable r, Handler handler) {
        if (null != handler) {
            handler.post(r);
            return;
        }
        if (runInline) {
            r.run();
            return;
        }
        this.handler.post(r);
    }

    final boolean isViewDetached(ProgressView progressView) {
        return progressView.isDetached();
    }

    public void cancel() {
        cancelled = true;
        // run notices the flag at its next checkpoint and reports CANCELED, while the fetcher is
        // asked to stop the request.
        this.config.getFetcher().cancel(request);
    }

    public void setRunInline(boolean inline) {
        this.runInline = inline;
    }

    public void setProgressView(ProgressView progressView) {
        this.progressView = progressView;
        if (null != progressView) {
            // On the main thread the state is applied at once; otherwise ViewStateRunnable applies
            // it on handler.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                progressView.setState(state);
            } else {
                this.handler.post(new ViewStateRunnable(this, progressView));
            }
        }
    }

    public RequestSpec getRequest() {
        return request;
    }

    @Override
    public void run() {
        if (checkCancelled()) {
            return;
        }
        RequestOptions options = this.request.getOptions();
        if (null != options) {
            UrlResolver provider = options.getUrlResolver();
            if (null != provider) {
                String processedUrl = provider.resolve(this.request.getUrl());
                this.request.setResolvedUrl(processedUrl);
            }
        }
        DataFetcher fetcher = this.config.getFetcher();
        String response;
        try {
            response = fetcher.fetch(this.request, this.progressListener); // 调用网络请求
            if (checkCancelled()) {
                return;
            }
            try {
                // 随后再进行转换
                ResponseConverter converter = null != options ? options.getConverter() : null;
                if (null == converter) {
                    converter = config.getConverter();
                }
                // Any exception from here on, including from isSuccess or an inline result
                // callback, is caught below as ERROR_PARSE.
                ApiResponse result = converter.convert(response);
                if (checkCancelled()) {
                    return;
                }
                if (result.isSuccess()) {
                    this.succeed(result);
                } else {
                    this.fail(ErrorCode.ERROR_RESPONSE, result.getMessage());
                }
            } catch (final Exception e) {
                Logger.debug(TAG, e.getMessage());
                this.fail(ErrorCode.ERROR_PARSE, e.getMessage());
            }
        } catch (final IOException e) {
            Logger.debug(TAG, e.getMessage());
            this.fail(ErrorCode.ERROR_IO, e.getMessage());
        } catch (final Exception e) {
            this.fail(ErrorCode.ERROR_UNKNOWN, e.getMessage());
        }
    }

}
