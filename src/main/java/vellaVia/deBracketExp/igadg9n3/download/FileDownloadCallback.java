package vellaVia.deBracketExp.igadg9n3.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Handles the OkHttp response of a downloadFile request. It streams the body into a file inside
 * the given directory, named after the end of the URL, and reports percentage progress after each
 * chunk. Completion is signalled with an empty byte array. Whatever the outcome, the URL leaves
 * the downloader's call map and both streams are closed in finally.
 */
class FileDownloadCallback implements Callback {
    final HttpDownloader downloader;
    final DownloadListener listener;
    final String dir;
    final String url;

    FileDownloadCallback(HttpDownloader downloader, DownloadListener listener, String dir, String url) {
        this.downloader = downloader;
        this.listener = listener;
        this.dir = dir;
        this.url = url;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        this.downloader.calls.remove(this.url);
        listener.onError(e);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        InputStream is = null;
        byte[] buf = new byte[2048];
        int len;
        FileOutputStream fos = null;
        //储存下载文件的目录
        String savePath = this.downloader.ensureDirectory(this.dir);
        try {
            is = response.body().byteStream();
            if (!response.isSuccessful()) {
                throw new IOException(response.toString());
            }
            long total = response.body().contentLength();
            File file = new File(savePath, this.downloader.getFileName(this.url));
            //已下载就不重复下载
            if (file.exists() && file.length() == total) {
                this.listener.onSuccess(new byte[0]);
                return;
            }

            fos = new FileOutputStream(file);
            long sum = 0;
            while ((len = is.read(buf)) != -1) {
                fos.write(buf, 0, len);
                sum += len;
                // Progress is the share of the declared length: after 1024 of 4096 bytes,
                // 1024/4096*100 gives 25. When the length is unknown, OkHttp reports -1, so the
                // values come out negative.
                int progress = (int) (sum * 1.0f / total * 100);
                listener.onProgress(progress);
            }
            fos.flush();
            // The success callback carries an empty array because the data is in the file, not in
            // memory.
            listener.onSuccess(new byte[0]);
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
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
            }
        }
    }
}
