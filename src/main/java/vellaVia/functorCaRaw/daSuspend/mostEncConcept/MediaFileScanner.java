/*
 * Asks the Android media scanner to index one file: the constructor connects, the connect callback
 * scans the file's absolute path with no MIME type, and the completion callback disconnects.
 */
package vellaVia.functorCaRaw.daSuspend.mostEncConcept;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public class MediaFileScanner implements MediaScannerConnection.MediaScannerConnectionClient {

	private MediaScannerConnection scanner;
	private File file;

	public MediaFileScanner(Context context, File file) {
		this.file = file;
		this.scanner = new MediaScannerConnection(context, this);
		this.scanner.connect();
	}

	@Override
	public void onMediaScannerConnected() {
		this.scanner.scanFile(file.getAbsolutePath(), null);
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		this.scanner.disconnect();
	}

}
