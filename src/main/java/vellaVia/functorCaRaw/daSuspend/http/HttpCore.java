package vellaVia.functorCaRaw.daSuspend.http;

import fenviLix.sellaVel.httpclient.CancellableTask;
import fenviLix.sellaVel.httpclient.ContentType;
import fenviLix.sellaVel.httpclient.FormBodyBuilder;
import fenviLix.sellaVel.httpclient.HttpBody;
import fenviLix.sellaVel.httpclient.HttpCall;
import fenviLix.sellaVel.httpclient.HttpCallback;
import fenviLix.sellaVel.httpclient.HttpClient;
import fenviLix.sellaVel.httpclient.HttpClientBuilder;
import fenviLix.sellaVel.httpclient.HttpRequestBuilder;
import fenviLix.sellaVel.httpclient.HttpResponse;

import app.resources.Strings;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpCore {
    private static final int TIMEOUT_SECONDS = 30;

    private static final HttpClient client = new HttpClientBuilder()
            .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
            .build();

    public static String executeGetString(String url, Map<String, String> headers, String callTag) throws IOException {
        HttpCall request = buildGetRequest(url, headers, callTag);
        HttpResponse response = executeCall(request);
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            throw new IOException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}) + response);
        }
    }

    public static void cancelRequests(String callTag) {
        if (null == callTag) {
            return;
        }
        List<CancellableTask> calls = client.dispatcher().queuedCalls();
        if (null != calls) {
            for (CancellableTask call : calls) {
                if (callTag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }

        calls = client.dispatcher().runningCalls();
        if (null != calls) {
            for (CancellableTask call : calls) {
                if (callTag.equals(call.request().tag())) {
                    call.cancel();
                }
            }
        }
    }

    public static String executePostForm(String url, Map<String, String> headers, Map<String, String> formParams, String callTag) throws IOException {
        HttpCall request = buildFormRequest(url, headers, formParams, callTag);
        HttpResponse response = executeCall(request);
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            throw new IOException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}) + response);
        }
    }

    public static void executeGetAsync(String url, Map<String, String> headers, String callTag, HttpCallback callback) {
        HttpCall request = buildGetRequest(url, headers, callTag);
        enqueue(request, callback);
    }

    public static HttpResponse executeCall(HttpCall request) throws IOException {
        return newCall(request).execute();
    }

    private static CancellableTask newCall(HttpCall request) {
        return client.newCall(request);
    }

    private static HttpCall buildPostRequest(String url, Map<String, String> headers, String json, String callTag) {
        HttpRequestBuilder builder = new HttpRequestBuilder()
                .post(HttpBody.create(ContentType.parse(Strings.decodeSeedFirst((byte) 109, new byte[]{}, new byte[]{})), json))
                .url(url).tag(callTag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    public static void enqueue(HttpCall request, final HttpCallback callback) {
        newCall(request).enqueue(callback);
    }

    private static HttpCall buildGetRequest(String url, Map<String, String> headers, String callTag) {
        HttpRequestBuilder builder = new HttpRequestBuilder().url(url).tag(callTag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        return builder.build();
    }

    public static void postFormAsync(String url, Map<String, String> headers, Map<String, String> formParams, String callTag, HttpCallback callback) {
        HttpCall request = buildFormRequest(url, headers, formParams, callTag);
        enqueue(request, callback);
    }

    private static HttpCall buildFormRequest(String url, Map<String, String> headers, Map<String, String> formParams, String callTag) {
        HttpRequestBuilder builder = new HttpRequestBuilder().url(url).tag(callTag);
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        FormBodyBuilder formBuilder = new FormBodyBuilder();
        if (formParams != null) {
            for (Map.Entry<String, String> entry : formParams.entrySet()) {
                String key = entry.getKey();
                String value = entry.getValue();
                if (null == value) {
                    value = "";
                }
                formBuilder.add(key, value);
            }
        }
        return builder.post(formBuilder.build()).build();
    }

    public static InputStream executeGetStream(String url, Map<String, String> headers, String callTag) throws IOException {
        HttpCall request = buildGetRequest(url, headers, callTag);
        HttpResponse response = executeCall(request);
        if (response.isSuccessful()) {
            return response.body().byteStream();
        } else {
            throw new IOException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}) + response);
        }
    }

    public static void postAsync(String url, Map<String, String> headers, String json, String callTag, HttpCallback callback) {
        HttpCall request = buildPostRequest(url, headers, json, callTag);
        enqueue(request, callback);
    }

    public static String executePostString(String url, Map<String, String> headers, String json, String callTag) throws IOException {
        HttpCall request = buildPostRequest(url, headers, json, callTag);
        HttpResponse response = executeCall(request);
        if (response.isSuccessful()) {
            return response.body().string();
        } else {
            throw new IOException(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 109, new byte[]{}) + response);
        }
    }
}
