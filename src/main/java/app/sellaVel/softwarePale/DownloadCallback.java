/*
 * Handles the OkHttp outcome of one download task by keeping the body in memory when owner.path is
 * empty, or by streaming it into owner.tempFile and then moving that file onto owner.targetFile.
 * Every outcome goes back through owner.downloader.reportResult with the task id, and each chunk
 * read is reported through reportProgress. onTaskComplete is called only after a successful
 * result. For file downloads, the first response for a key records in
 * callSoException.contentLengthKnown whether the server sent a positive length. A positive
 * startOffset resumes into the existing temp file instead of starting over.
 */
package app.sellaVel.softwarePale;

import vellaVia.deBracketExp.common.util.Logger;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import app.resources.Strings;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class DownloadCallback implements Callback {
    final DownloadTask owner;
    
    DownloadCallback(DownloadTask owner) {
        this.owner = owner;
    }

    
    @Override
    public void onFailure(Call call, IOException e) {
        // A failure with no HTTP response is reported with the exception text and without a call
        // to onTaskComplete.
        owner.downloader.reportResult(owner.id, 0, e.toString(), null);
    }

    
    @Override
    public void onResponse(Call call, Response response) throws IOException {
        int status = response.code();
        // Only statuses 200 to 206 count as success, which includes 206 Partial Content, the reply
        // to a ranged resume request. Any other status is reported with -2 and the response
        // message.
        if ((status >= 200) && (status <= 206)) {
            String errorText = null;

            // OkHttp gives -1 when the length is unknown. For a resumed request this is the length
            // of the remaining bytes, not of the whole file.
            long contentLength = response.body().contentLength();
            // The flag is set only for file downloads and only the first time a key is seen, so
            // later attempts keep the first answer.
            if ((owner.path.length() > 0) && (!callSoException.contentLengthKnown.containsKey(owner.key))) {
                if (contentLength > 0) {
                    callSoException.contentLengthKnown.put(owner.key, true);
                } else {
                    callSoException.contentLengthKnown.put(owner.key, false);
                }
            }

            // Counting starts at the resume offset so that progress covers the whole file. For
            // example, startOffset 1000 plus a first chunk of 4096 bytes reports 5096.
            long processed = owner.startOffset;
            InputStream is = null;
            FileOutputStream fos = null;
            try {
                is = response.body().byteStream();

                if (owner.path.length() <= 0) {
                    ByteArrayOutputStream baos = null;
                    if (contentLength > 0) {
                        // Presizing to the declared length avoids repeated growth of the buffer.
                        // With no length, the buffer starts at 4096 bytes and grows as needed.
                        baos = new ByteArrayOutputStream((int) contentLength);
                    } else {
                        baos = new ByteArrayOutputStream(4096);
                    }

                    byte[] buf = new byte[4096];
                    int len;
                    while ((len = is.read(buf)) != -1) {
                        processed += len;
                        baos.write(buf, 0, len);
                        // Here the total passed is contentLength itself, which is -1 when the
                        // server sent no length.
                        owner.downloader.reportProgress(owner.id, len, processed, contentLength);
                    }

                    // The whole body is returned as a byte array, whereas the file branch passes
                    // null data.
                    owner.downloader.reportResult(owner.id, 0, null, baos.toByteArray());
                    owner.downloader.onTaskComplete();
                } else {
                    // A positive offset means the earlier bytes are already in tempFile, so the
                    // new bytes are appended. Otherwise the temp file is truncated and written
                    // from the start.
                    boolean append = (owner.startOffset > 0);
                    fos = (append ? new FileOutputStream(owner.tempFile, true) : new FileOutputStream(owner.tempFile, false));

                    byte[] buf = new byte[4096];
                    int len;

                    while ((len = is.read(buf)) != -1) {
                        processed += len;
                        fos.write(buf, 0, len);
                        // The total is the offset plus the remaining length, for example 1000 +
                        // 9000 = 10000, which matches the base that processed started from.
                        owner.downloader.reportProgress(owner.id, len, processed, owner.startOffset + contentLength);
                    }

                    // The target is touched only after the whole body has been written to the temp
                    // file.
                    fos.flush();

                    // An existing directory at the target stops the move, and an existing file
                    // there is deleted before the rename.
                    if (owner.targetFile.exists()) {
                        if (owner.targetFile.isDirectory()) {
                            errorText = Strings.decodeSeedFirst((byte) 0x9E, new byte[]{}, new byte[]{}) + owner.targetFile.getAbsolutePath();
                        } else {
                            if (!owner.targetFile.delete()) {
                                errorText = Strings.decodeSeedFirst((byte) 0x9E, new byte[]{}, new byte[]{}) + owner.targetFile.getAbsolutePath();
                            } else if (!owner.tempFile.renameTo(owner.targetFile)) {
                                errorText = Strings.decodeSeedFirst((byte) 0x9E, new byte[]{}, new byte[]{}) + owner.targetFile.getAbsolutePath();
                            }
                        }
                    } else if (!owner.tempFile.renameTo(owner.targetFile)) {
                        errorText = Strings.decodeSeedFirst((byte) 0x9E, new byte[]{}, new byte[]{}) + owner.targetFile.getAbsolutePath();
                    }
                    // If any step of the move fails, the result carries the error text and
                    // onTaskComplete is not called.
                    if (errorText == null) {
                        owner.downloader.reportResult(owner.id, 0, null, null);
                        owner.downloader.onTaskComplete();
                    } else {
                        owner.downloader.reportResult(owner.id, 0, errorText, null);
                    }
                }
            } catch (IOException e) {
                // Read or write errors are logged and reported with the exception text, and the
                // temp file keeps whatever was written so far.
                Logger.debug(callSoException.TAG, e.getMessage());
                owner.downloader.reportResult(owner.id, 0, e.toString(), null);
            } finally {
                // Both streams are closed whichever branch ran. A failure while closing is only
                // logged.
                try {
                    if (is != null) {
                        is.close();
                    }
                    if (fos != null) {
                        fos.close();
                    }
                } catch (IOException ex) {
                    Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 0x9E, new byte[]{}), ex.toString());
                }
            }
        } else {
            owner.downloader.reportResult(owner.id, -2, response.message(), null);
        }
    }
}
