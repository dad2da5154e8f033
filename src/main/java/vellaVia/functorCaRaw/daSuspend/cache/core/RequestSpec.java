/*
 * Holds the inputs of one cache network request: a group id, source and upload URLs, content type,
 * parameters, status and chunk-progress listeners, and options. Every field is fixed by the
 * constructor except resolvedUrl, which RequestTask.run sets from the options' UrlResolver before
 * fetching; getResolvedUrl falls back to the plain url until then.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core;

import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ChunkProgressListener;
import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ResultListener;

import app.resources.Strings;

import java.util.Map;

/**
 * 网络缓存请求参数.
 */
public class RequestSpec {
    /**
     * Null until set; RequestManager.hasRequest and countWithPrefix read id, url and contentType
     * rather than this value.
     */
    private String resolvedUrl;
    private Map<String, String> params;
    private String id;
    private String url;
    private String contentType;
    private String uploadUrl;
    private ResultListener statusListener;
    private ChunkProgressListener progressListener;
    private RequestOptions options; // 请求链接的转换处理，以及响应结果的转换处理.

    public RequestSpec(Map<String, String> params, String id, String url, String contentType,
                        String uploadUrl, ResultListener statusListener, ChunkProgressListener progressListener,
                        RequestOptions options) {
        this.params = params;
        this.id = id;
        this.url = url;
        this.contentType = contentType;
        this.uploadUrl = uploadUrl;
        this.statusListener = statusListener;
        this.progressListener = progressListener;
        this.options = options;
    }

    public String getResolvedUrl() {
        // Null, empty or whitespace-only values count as unset, so a resolver returning "  "
        // leaves the request on url.
        if (null == this.resolvedUrl || this.resolvedUrl.trim().equals("")) {
            return url;
        }
        return resolvedUrl;
    }

    public String getContentType() {
        return contentType;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public RequestOptions getOptions() {
        return options;
    }

    public String getUrl() {
        return url;
    }

    public ChunkProgressListener getProgressListener() {
        return progressListener;
    }

    public void setResolvedUrl(String resolvedUrl) {
        this.resolvedUrl = resolvedUrl;
    }

    public String getId() {
        return id;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    @Override
    public String toString() {
        // Joins statusListener, params, id, url, contentType, uploadUrl, progressListener and
        // options between labels built by the Strings helpers, wraps id, the URLs and the content
        // type in single quotes, and closes with '}'.
        return Strings.decodeWithKeyFirst(new byte[]{ }, (byte) 44,
                new byte[]{ })+ this.statusListener
                + Strings.decodeWithKeyFirst(new byte[]{ }, (byte) 44,
                new byte[]{ })+ this.params
                + Strings.decodeWithSeed(new byte[]{ }, new byte[]{ }, (byte) 44)+ this.id + "'"
                + Strings.decodeSeedFirst((byte) 44, new byte[]{ },
                new byte[]{ })+ this.url + "'"
                + Strings.decodeWithSeed(new byte[]{ }, new byte[]{ }, (byte) 44)+ this.contentType + "'"
                + Strings.decodeSeedFirst((byte) 44, new byte[]{ },
                new byte[]{ })+ this.uploadUrl + "'"
                + Strings.decodeWithSeed(new byte[]{ }, new byte[]{ }, (byte) 44)+ this.progressListener
                + Strings.decodeSeedFirst((byte) 44, new byte[]{ },
                new byte[]{ })+ this.options + '}';
    }

    public ResultListener getStatusListener() {
        return statusListener;
    }
}
