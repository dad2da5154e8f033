/*
 * Uploads a local file as a multipart form POST through HttpCore and returns the response text.
 * fetch builds the form from the request's params plus one file part, wraps the body with the
 * progress listener, tags the call and posts it to the upload url; cancel uses the same tag to
 * stop it. Failures surface as IOException.
 */
package vellaVia.functorCaRaw.daSuspend.cache.core.strategy;

import android.text.TextUtils;

import vellaVia.functorCaRaw.daSuspend.cache.core.RequestSpec;
import vellaVia.functorCaRaw.daSuspend.cache.core.listener.ProgressListener;
import vellaVia.functorCaRaw.daSuspend.http.HttpCore;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.Headers;
import okhttp3.RequestBody;
import okhttp3.Response;

import app.resources.Strings;

import java.io.File;
import java.io.IOException;
import java.util.Map;

/**
 * The POST method file upload data fetcher
 *
 */
public class HttpUploadFetcher extends DataFetcher {
    /**
     * fetch and cancel must derive the same tag, or cancel would miss the call; the id is
     * string-concatenated with the hash, so id "7" and hash 123 give "7123".
     */
    private String requestTag(RequestSpec request) {
        return request.getId() + request.getResolvedUrl().hashCode();
    }

    @Override
    public String fetch(RequestSpec request, ProgressListener listener) throws IOException {
        // The resolved url is read as a local file path here, while the POST itself goes to
        // getUploadUrl.
        File file = new File(request.getResolvedUrl());
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        //add params
        Map<String, String> params = request.getParams();
        // A null or empty params map adds no text parts, leaving only the file part.
        if (null != params && !params.isEmpty()) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), entry.getValue());
            }
        }
        String contentType = request.getContentType();
        // TextUtils.isEmpty also covers null, so a missing content type becomes the empty string
        // before MediaType.parse sees it.
        if (TextUtils.isEmpty(contentType)) contentType = "";
        //content
        builder.addPart(Headers.of(Strings.decodeSeedFirst((byte) -111, new byte[]{}, new byte[]{}), Strings.decodeSeedFirst((byte) -111, new byte[]{}, new byte[]{}) + file.getName() + Strings.decodeSeedFirst((byte) -111, new byte[]{}, new byte[]{})), RequestBody.create(MediaType.parse(contentType), file));
        //build body
        MultipartBody body = builder.build();
        ProgressRequestBody progressRequestBody = new ProgressRequestBody(body, listener);
        final Response response = HttpCore.executeCall(new Request.Builder()
                .tag(requestTag(request))
                .url(request.getUploadUrl())
                .header(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -111, new byte[]{}), request.getContentType())
                .post(progressRequestBody)
                .build());
        // A null result from executeCall becomes an IOException, so callers handle one failure
        // type.
        if (response == null) {
            throw new IOException(Strings.decodeSeedFirst((byte) -111, new byte[]{}, new byte[]{}));
        }
        if (!response.isSuccessful()) {
            // Closed before throwing so the unread response releases its connection.
            response.close();
            throw new IOException(response.toString());
        }
        // On success the body is read as a string, which in OkHttp also closes it.
        return response.body().string();
    }

    @Override
    public void cancel(RequestSpec request) {
        HttpCore.cancelRequests(requestTag(request));
    }


}
