/*
 * Static shortcuts over HttpCore for GET and POST requests. The blocking methods turn any
 * IOException into a debug log and a null result. That includes the IOException HttpCore throws
 * for an unsuccessful status, so callers must check for null instead of catching. The async
 * methods pass no headers and no tag, so cancelRequests can never match their calls.
 */
package vellaVia.functorCaRaw.daSuspend.http;

import vellaVia.deBracketExp.common.util.Logger;

import okhttp3.Callback;

import app.resources.Strings;

import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

public class HttpApi {
    private static final String logTag = Strings.decodeSeedFirst((byte) -51, new byte[]{}, new byte[]{});

    public static void postFormAsync(String url, Map<String, String> params, Callback callback) {
        HttpCore.postFormAsync(url, null, params, null, callback);
    }

    public static void getAsync(String url, Callback callback) {
        HttpCore.executeGetAsync(url, null, null, callback);
    }

    public static void cancelRequests(String callTag) {
        HttpCore.cancelRequests(callTag);
    }

    /**
     * Blocks the calling thread until the whole body is read. Returns null on a network error or
     * an unsuccessful status.
     */
    public static String postString(String url, Map<String, String> headers, String body, String callTag) {
        try {
            return HttpCore.executePostString(url, headers, body, callTag);
        }catch (IOException e) {
            Logger.debug(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * The returned stream is the open response body, and the caller must close it to release the
     * connection.
     */
    public static InputStream getStream(String url, Map<String, String> headers, String callTag) {
        try {
            return HttpCore.executeGetStream(url, headers, callTag);
        }catch (IOException e) {
            Logger.debug(logTag, e.getMessage());
            return null;
        }
    }

    public static String postForm(String url, Map<String, String> headers, Map<String, String> params, String callTag) {
        try {
            return HttpCore.executePostForm(url, headers, params, callTag);
        }catch (IOException e) {
            Logger.debug(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * The callback runs on an OkHttp dispatcher thread, not the main thread.
     */
    public static void postAsync(String url, String json, Callback callback) {
        HttpCore.postAsync(url, null, json, null, callback);
    }

    public static String getString(String url, Map<String, String> headers, String callTag) {
        try {
            return HttpCore.executeGetString(url, headers, callTag);
        }catch (IOException e) {
            Logger.debug(logTag, e.getMessage());
            return null;
        }
    }

    /**
     * Sends the json with no extra headers and no tag.
     */
    public static String postString(String url, String json) {
        return postString(url, null, json, null);
    }

    public static InputStream getStream(String url) {
        return getStream(url, null, null);
    }

    /**
     * HttpCore sends null values in params as empty strings.
     */
    public static String postForm(String url, Map<String, String> params) {
        return postForm(url, null, params, null);
    }

    public static String getString(String url) {
        return getString(url, null, null);
    }
}
