/*
 * Wraps one shared OkHttp client to build GET, JSON POST and form POST requests and run them
 * either synchronously or through the client's queue. Each public method builds a Request through
 * a private builder, which copies the optional headers and the tag. The method then either
 * executes the request and checks its status, or hands it to enqueue with the caller's callback.
 * cancelRequests later compares against that tag, so a request sent with a null tag can only end
 * on its own.
 */
package vellaVia.functorCaRaw.daSuspend.http;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.FormBody;
import okhttp3.RequestBody;
import okhttp3.Request;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import app.resources.Strings;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpCore {
    private static final int TIMEOUT_SECONDS = 30;

    /**
     * All calls share this one client's connection pool and dispatcher. Connect and read each time
     * out after 30 seconds, and the write timeout keeps the client default.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    /**
     * string() reads the whole body into memory and closes the response. On an unsuccessful status
     * the response is closed before throwing, and the exception message ends with the response's
     * text form.
     */
    public static String executeGetString(String url, Map<String, String> headers, String callTag) throws IOException {
        Request request = buildGetRequest(url, headers, callTag);
        Response response = executeCall(request);
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}) + response);
        }
    }

    /**
     * A null tag returns at once. A request built with a null tag never matches, because equals is
     * called on the given tag.
     */
    public static void cancelRequests(String callTag) {
        if (null == callTag) {
            return;
        }
        // Queued calls are checked before running ones, so a call that starts between the two
        // reads is caught by the second list.
        List<Call> calls = client.dispatcher().queuedCalls();
        if (null != calls) {
            for (Call call : calls) {
                if (callTag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }

        calls = client.dispatcher().runningCalls();
        if (null != calls) {
            for (Call call : calls) {
                if (callTag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    public static String executePostForm(String url, Map<String, String> headers, Map<String, String> formParams, String callTag) throws IOException {
        Request request = buildFormRequest(url, headers, formParams, callTag);
        Response response = executeCall(request);
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}) + response);
        }
    }

    public static void executeGetAsync(String url, Map<String, String> headers, String callTag, Callback callback) {
        Request request = buildGetRequest(url, headers, callTag);
        enqueue(request, callback);
    }

    /**
     * Blocks the calling thread, and Android forbids network I/O on the main thread, so callers
     * must run on a worker thread.
     */
    public static Response executeCall(Request request) throws IOException {
        return newCall(request).execute();
    }

    private static Call newCall(Request request) {
        return client.newCall(request);
    }

    /**
     * Builds a POST whose body is the json text. headers may be null, and the tag is what
     * cancelRequests later matches.
     */
    private static Request buildPostRequest(String url, Map<String, String> headers, String json, String callTag) {
        Request.Builder builder = new Request.Builder()
                .post(RequestBody.create(MediaType.parse(Strings.decodeSeedFirst((byte) 109, new byte[]{}, new byte[]{})), json))
                .url(url).tag(callTag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    /**
     * Returns at once. OkHttp runs the call on its dispatcher threads and invokes the callback
     * there.
     */
    public static void enqueue(Request request, final Callback callback) {
        newCall(request).enqueue(callback);
    }

    /**
     * No method is set, so the builder's default GET is used.
     */
    private static Request buildGetRequest(String url, Map<String, String> headers, String callTag) {
        Request.Builder builder = new Request.Builder().url(url).tag(callTag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    public static void postFormAsync(String url, Map<String, String> headers, Map<String, String> formParams, String callTag, Callback callback) {
        Request request = buildFormRequest(url, headers, formParams, callTag);
        enqueue(request, callback);
    }

    /**
     * Even with null or empty formParams, the request is a POST with an empty form body.
     */
    private static Request buildFormRequest(String url, Map<String, String> headers, Map<String, String> formParams, String callTag) {
        Request.Builder builder = new Request.Builder().url(url).tag(callTag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        FormBody.Builder formBuilder = new FormBody.Builder();
        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                // A null value is sent as an empty field, so {a=null, b=1} becomes a=&b=1, in the
                // map's iteration order.
                if (null == value) {
                    value = "";
                }
                formBuilder.add(key, value);
            }
        }
        return builder.post(formBuilder.build()).build();
    }

    public static InputStream executeGetStream(String url, Map<String, String> headers, String callTag) throws IOException {
        Request request = buildGetRequest(url, headers, callTag);
        Response response = executeCall(request);
        if (response.isSuccessful()) {
            // The response is not closed here. The caller owns the stream and must close it, or
            // the connection stays held.
            return response.body().byteStream();
        } else {
            response.close();
            throw new IOException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}) + response);
        }
    }

    /**
     * Status checks and failures are left entirely to the callback.
     */
    public static void postAsync(String url, Map<String, String> headers, String json, String callTag, Callback callback) {
        Request request = buildPostRequest(url, headers, json, callTag);
        enqueue(request, callback);
    }

    /**
     * Applies the same status handling as executeGetString, here to the JSON POST.
     */
    public static String executePostString(String url, Map<String, String> headers, String json, String callTag) throws IOException {
        Request request = buildPostRequest(url, headers, json, callTag);
        Response response = executeCall(request);
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            response.close();
            throw new IOException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}) + response);
        }
    }
}
