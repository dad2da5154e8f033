package vellaVia.deBracketExp.igadg9n3.download;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Shared OkHttp download manager, reached through getInstance, which returns the holder's single
 * instance. It starts asynchronous requests and records each in-flight Call in a map keyed by URL.
 * The callbacks remove those entries when they finish, and cancel aborts a call by URL and forgets
 * it. The callbacks also use getFileName and ensureDirectory to place saved files.
 */
public class HttpDownloader {

    private final static String TAG = "";

    public static HttpDownloader getInstance() {
        return HttpDownloaderHolder.INSTANCE;
    }

    /**
     * The callback classes update this map from OkHttp threads, so it is a concurrent map; a
     * second put for the same URL replaces the earlier Call.
     */
    final Map<String, Call> calls = new ConcurrentHashMap<>();
    private final OkHttpClient client = new OkHttpClient();

    HttpDownloader() {

    }

    final String getFileName(String url) {
        int start = url.lastIndexOf(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -39, new byte[]{}));
        // If the separator is absent, lastIndexOf gives -1 and substring(0) returns the whole URL.
        return url.substring(start + 1);
    }

    final String ensureDirectory(String dir) throws IOException {
        File file = new File(dir);
        // mkdirs returns false when the path already exists or cannot be created; createNewFile
        // then does nothing if the path exists.
        if (!file.mkdirs()) {
            file.createNewFile();
        }
        return file.getAbsolutePath();
    }

    /**
     * Download binary data and return byte[]
     */
    public void downloadBytes(String url, String dir, DownloadListener listener) {
        Request request =  new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        this.calls.put(url, call);
        call.enqueue(new BytesDownloadCallback(this, listener, url));
    }

    /**
     * Save file to dir
     */
    public void downloadFile(String url, String dir, DownloadListener listener) {
        // Only file downloads refuse a URL that is already in flight; downloadBytes has no such
        // check.
        if (this.calls.containsKey(url)) {
            Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) -39, new byte[]{}) + url);
            return;
        }

        Request request = new Request.Builder().url(url).build();
        Call call = client.newCall(request);
        this.calls.put(url, call);
        call.enqueue(new FileDownloadCallback(this, listener, dir, url));
    }

    public void cancel(String url) {
        try {
            Call call =  this.calls.get(url);
            if (call != null) {
                call.cancel();
            }
            this.calls.remove(url);
        } catch (Exception e) {
            Logger.debug(TAG, e.getMessage());
        }
    }


}
