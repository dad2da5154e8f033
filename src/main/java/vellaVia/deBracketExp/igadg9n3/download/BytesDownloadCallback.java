package vellaVia.deBracketExp.igadg9n3.download;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Takes the OkHttp result of a downloadBytes request, reads the whole response body into memory
 * and passes it to the listener. On every path it removes the URL's entry from the downloader's
 * in-flight call map, so the map only holds requests that are still running.
 */
class BytesDownloadCallback implements Callback {

    final HttpDownloader downloader;
    final DownloadListener listener;
    final String url;

    BytesDownloadCallback(HttpDownloader downloader, DownloadListener listener, String url) {
        this.downloader = downloader;
        this.listener = listener;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // The entry is removed before the error is reported, so the listener already sees the URL
        // as no longer in flight.
        this.downloader.calls.remove(this.url);
        this.listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        ByteArrayOutputStream byteArrayOutputStream =
                new ByteArrayOutputStream();
        try {
            is = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            while((len = is.read(buf)) != -1) {
                byteArrayOutputStream.write(buf, 0 ,len);
            }
            listener.onSuccess(byteArrayOutputStream.toByteArray());
        } catch (Exception e) {
            this.listener.onError(e);
        } finally {
            this.downloader.calls.remove(this.url);
            try {
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
