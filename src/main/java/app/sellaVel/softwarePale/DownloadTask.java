/*
 * Builds an OkHttp request for one download, registers its call in the downloader's activeTasks
 * under the id, and enqueues it with a DownloadCallback.
 */
package app.sellaVel.softwarePale;

import java.io.File;

import okhttp3.Call;
import okhttp3.Request;

// One download: into memory when it has no path, else into a temp file that is resumed when the server allows it
class DownloadTask {
    final callSoException downloader;
    final int id;
    final String url;
    final String path;
    final String key;
    final String[] headers;
    long startOffset = 0;
    File tempFile;
    File targetFile;

    DownloadTask(callSoException downloader, int id, String url, String path, String[] headers) {
        this.downloader = downloader;
        this.id = id;
        this.url = url;
        this.path = path;
        this.key = url;
        this.headers = headers;
    }

    void start() {
        Request.Builder request = new Request.Builder().url(url);
        // Headers come as name/value pairs; e.g. three entries give one header, and the unpaired
        // last name is skipped.
        for (int i = 0; headers != null && i + 1 < headers.length; i += 2) {
            request.addHeader(headers[i], headers[i + 1]);
        }
        // path must not be null; an empty path leaves both files unset.
        if (path.length() > 0) {
            targetFile = new File(path);
            tempFile = new File(path + downloader.tempSuffix);
            File dir = tempFile.getParentFile();
            // When the folder can't be made, the error goes to the game thread and no request is
            // sent.
            if (dir != null && !dir.isDirectory() && !dir.mkdirs()) {
                slAssociative.instance.runOnGameThread(new DownloadErrorTask(this, "can't create directory " + dir));
                return;
            }
            // Resumes only from a non-empty temp file for a URL whose content length was known;
            // e.g. 4096 bytes on disk request bytes=4096-.
            if (tempFile.length() > 0 && Boolean.TRUE.equals(callSoException.contentLengthKnown.get(key))) {
                startOffset = tempFile.length();
                request.addHeader("Range", "bytes=" + startOffset + "-");
            }
        }
        Call call = downloader.client.newCall(request.build());
        downloader.activeTasks.put(id, call);
        call.enqueue(new DownloadCallback(this));
    }
}
