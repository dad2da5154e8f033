/*
 * Turns activity results for image capture, crop and file picking into a file path passed to the
 * native flePor. onActivityResult picks a branch by request code. A capture result reads a path
 * from the intent, triggers a media scan and forwards the path as is. Crop and pick results go
 * through handleFile, which re-encodes the image as a JPEG under storageDir first. Picked content
 * URIs are resolved to paths by getRealPathFromIntent and queryDataColumn, using the activity from
 * initializeFieldLink. The static fields selectedPath and cameraPath are shared state, and the
 * crop branch re-encodes whatever cameraPath holds when the result arrives.
 */
package vellaVia.functorCaRaw.daSuspend.mostEncConcept;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class PhotoHelper {

	private static final String LOG_TAG = "";
	/**
	 * handleFile writes its output files under this directory; mkdirs there creates it on first
	 * use.
	 */
	public final static String storageDir = initializeFieldLink.filesDirPath+Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {  });

	/**
	 * JPEG quality from 0 to 100 that handleFile uses; 100 keeps the most detail.
	 */
	private static int quality = 100;
	private static int maxSize = 100;

	/**
	 * onActivityResult matches these codes, so the code that starts each activity must pass the
	 * same values.
	 */
	public final static int REQUEST_CAPTURE = 3011;
	public final static int REQUEST_CROP = 10110;
	public final static int REQUEST_PICK_FILE = 20110;

	public static String selectedPath = "";
	public static String cameraPath = "";
	public static Uri capturedUri;

	/**
	 * Implemented in native code; every branch of onActivityResult that produces a result ends by
	 * passing a path here.
	 */
	public static native void flePor(String path);



	public static void handleFile(final String path, final boolean isCapture) {
		// Re-encodes the picked or cropped image into the app's storage and hands its path to the engine
		String result = "";
		// Capture and pick results use separate names, so one kind does not replace the other, but
		// each call overwrites the previous file of its kind.
		File out = new File(storageDir, isCapture ? "capture.jpg" : "picked.jpg");
		try (FileInputStream in = new FileInputStream(path)) {
			// decodeStream returns null for data that is not a decodable image, and then nothing
			// is written.
			Bitmap bitmap = BitmapFactory.decodeStream(in);
			if (bitmap != null) {
				out.getParentFile().mkdirs();
				try (FileOutputStream fos = new FileOutputStream(out)) {
					bitmap.compress(Bitmap.CompressFormat.JPEG, quality, fos);
					result = out.getAbsolutePath();
				}
			}
		} catch (Exception e) {
			Logger.debug(LOG_TAG, e.getMessage());
		}
		// Called outside the try, so it runs even after an exception; result then keeps its
		// initial value.
		flePor(result);
	}

	/**
	 * Decodes in two passes: the first reads only the dimensions, and the second decodes pixels
	 * with a sample size taken from the larger of the two ratios.
	 */
	public static Bitmap decodeSampledBitmap(String path, int reqWidth,
			int reqHeight) {
	    try {
		final BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;
		BitmapFactory.decodeFile(path, options);
		int originWidth = options.outWidth;
		int originHeight = options.outHeight;
		float widthScale = 0;
		float heightScale = 0;
		float sampleSize = 0;
		// If the image already fits, both scales stay 0, so inSampleSize becomes 0, which
		// BitmapFactory treats as 1.
		if (originWidth > reqWidth || originHeight > reqHeight) {
			widthScale = (float) originWidth / (float) reqWidth;
			heightScale = (float) originHeight / (float) reqHeight;
			Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -96, new byte[] {}, new byte[] {})+originWidth);
			Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[] {}, new byte[] {}, (byte) -96)+originHeight);
			Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -96, new byte[] {}, new byte[] {})+reqWidth);
			Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {})+reqHeight);
		}
		options.inJustDecodeBounds = false;
		// Example: a 3000x2000 image with a 1000x1000 request gives scales 3.0 and 2.0, so
		// sampleSize 3; BitmapFactory rounds non-powers of two down, so it decodes at 1500x1000.
		sampleSize = Math.max(widthScale, heightScale);
		Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {})+widthScale);
		Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -96, new byte[] {}, new byte[] {})+heightScale);
		// The cast truncates, so a scale of 2.7 becomes 2.
		options.inSampleSize = (int) sampleSize;
		Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {})+sampleSize);
		return BitmapFactory.decodeFile(path, options);
	    } catch (Exception e) {
	        Logger.debug(LOG_TAG, e.getMessage());
	    }
	    return null;
	}

	/**
	 * Downsamples the image and writes it back as a JPEG over the same file.
	 */
	public static void compressImage(String filePath, int quality) {
		// calc inSampleSize
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(filePath, options);

		options.inJustDecodeBounds = false;
		int inSampleSize;
		// Uses the longer side if it exceeds 1024; a square image always takes the else branch.
		if(options.outWidth > options.outHeight && options.outWidth > 1024){
			inSampleSize = (int) (((float) options.outWidth)/1024);
		}else if(options.outWidth < options.outHeight && options.outHeight > 1024){
			inSampleSize = (int) (((float) options.outHeight)/1024);
		}else{
			inSampleSize = 1;
		}
		// Adding 1 means every image is sampled by at least 2: a 500x400 image gets 2, and a
		// 3000x2000 image gets 2+1=3, which the decoder rounds down to 2.
		options.inSampleSize = (inSampleSize+1);
		options.inPreferredConfig = Bitmap.Config.ARGB_8888;


		options.inPurgeable = true;
		options.inInputShareable = true;
		// decode
		Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
		// An undecodable file is left untouched.
		if (bitmap == null) {
			return;
		}
		// Encodes into memory first, so the original file is opened for overwrite only once
		// encoding has succeeded.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);

		try {
			FileOutputStream fos = new FileOutputStream(new File(filePath));
			fos.write(baos.toByteArray());
			fos.flush();
			fos.close();
		} catch (Exception e) {
			Logger.debug(LOG_TAG, e.getMessage());
		}
	}

	public static void onActivityCreated(Activity activity,
			Bundle savedInstanceState) {
	}

	public static void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// The activity serves as the Context for the media scan in the capture branch.
		final Activity activity = initializeFieldLink.getActivity();
		try {
			Logger.error(LOG_TAG, Strings.decodeSeedFirst((byte) -96, new byte[] {}, new byte[] {  })
					+ resultCode);
			switch (requestCode) {
				case REQUEST_CAPTURE:
					if (resultCode == Activity.RESULT_OK) {
						// getStringExtra returns null if the extra is absent; a null data intent
						// throws here and the outer catch logs it.
						String url = data.getStringExtra(Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {  }));
						selectedPath = url;
						Logger.debug(LOG_TAG, selectedPath);
						try {
							File file = new File(selectedPath);
							// The scanner is not kept; it connects in its constructor and
							// disconnects itself when the scan completes.
							MediaFileScanner mediaScanner = new MediaFileScanner(
									activity, file);
						} catch (Exception e) {
							// new File(null) throws for a missing path, so the scan is skipped,
							// but the null check below still runs.
							Logger.debug(LOG_TAG, e.getMessage());
						}
						// Ensures flePor never receives null from this branch.
						if (selectedPath == null) {
							selectedPath = "";
						}
						flePor(selectedPath);
					}
					break;
				case REQUEST_CROP:
					if (resultCode == Activity.RESULT_OK) {
						try {
							Logger.debug(LOG_TAG, Strings.decodeWithSeed(new byte[] {}, new byte[]{}, (byte) -96) + cameraPath);
							handleFile(cameraPath, true);
						} catch (Exception e) {
							Logger.debug(LOG_TAG, e.getMessage());
						}
					}
					break;
				case REQUEST_PICK_FILE:
					Logger.error(LOG_TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {  }));
					if (resultCode == Activity.RESULT_OK) {
						// May return null for an unrecognised URI; handleFile then fails to open
						// it, catches the exception, and still calls flePor.
						String filePath = getRealPathFromIntent(data);
						Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -96, new byte[] {}, new byte[] { }) + filePath);
						handleFile(filePath, false);
					}
					break;

			}
		} catch (Exception e) {
			Logger.debug(LOG_TAG, e.getMessage());
		}
	}

	/**
	 * Resolves the intent's URI through queryDataColumn with no selection.
	 */
	private static String getPathFromUri(Intent data) {
		Uri uri = data.getData();
		Logger.debug(LOG_TAG, Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {  }) + uri.getPath());
		return queryDataColumn(uri, null);
	}

	/**
	 * Creates the file only if it does not already exist, then has the media scanner index it.
	 */
	public static void createAndScan(final Context context, final String path) {
		File file = new File(path+Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {  }));
			if (!file.exists()) {
				try {
					file.createNewFile();
					MediaFileScanner mediaScanner = new MediaFileScanner(
							context, file);
				} catch (Exception e) {
					Logger.debug(LOG_TAG, e.getMessage());
				}
			}
	}

	/**
	 * Returns the named column from the first row, or an empty string if there is no cursor, no
	 * row, or an exception.
	 */
	private static String queryDataColumn(Uri uri, String selection) {
		final Context context = initializeFieldLink.getActivity();
		String result = "";
		try {
			Cursor cursor = context.getContentResolver().query(uri,
					null, selection, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					// getColumnIndex returns -1 for an absent column, and the following
					// getString(-1) throws, so the catch leaves result empty.
					int idx = cursor.getColumnIndex(Strings.decodeWithSeed(new byte[] {}, new byte[]{}, (byte) -96));
					result = cursor.getString(idx);
				}
				cursor.close();
			}
		} catch (Exception e) {
			Logger.debug(LOG_TAG, e.getMessage());
		}
		return result;
	}

	public static void servSm(int what, int arg) {
	}

	public static void onUriSelected(Uri uri) {
	}

	public static void calNestedBuild(int width, int height) {

	}

	public static void reset() {
	}


	/**
	 * Resolves a file path for the Uri held by the intent.
	 *
	 * @param data The Intent, from which to get the uri.
	 */
	@TargetApi(19)
	private static String getRealPathFromIntent(final Intent data) {
		final Activity activity = initializeFieldLink.getActivity();
		final Uri uri = data.getData();
		Logger.debug(LOG_TAG, Strings.decodeSeedFirst((byte) -96, new byte[] {}, new byte[] {  }) + uri.toString());
		// Document URIs are resolved by their authority; other URIs are resolved by their scheme.
		boolean isDocument = DocumentsContract.isDocumentUri(activity, uri);
		String filePath = null;
		if (isDocument) {
			final String docId = DocumentsContract.getDocumentId(uri);
			if (Strings.decodeWithSeed(new byte[] {}, new byte[] {  }, (byte) -96)
					.equals(uri.getAuthority())) {
				// Takes the second field of the split document id and appends it to the selection
				// for the MediaStore images query.
				final String id = docId.split(Strings.decodeSeedFirst((byte) -96, new byte[] {}, new byte[] { }))[1];
				final String selection = Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {  }) + id;
				filePath = queryDataColumn(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
			} else if (Strings.decodeSeedFirst((byte) -96, new byte[] {}, new byte[] {  })
					.equals(uri.getAuthority())) {
				// Long.valueOf throws NumberFormatException for a non-numeric id, which reaches
				// the catch in onActivityResult.
				final Uri contentUri = ContentUris.withAppendedId(
						Uri.parse(Strings.decodeWithSeed(new byte[] {}, new byte[]{}, (byte) -96)), Long.valueOf(docId));
				filePath = queryDataColumn(contentUri, null);
			}
		} else if (Strings.decodeWithKeyFirst(new byte[] {}, (byte) -96, new byte[] {  }).equalsIgnoreCase(uri.getScheme())) {
			filePath = queryDataColumn(uri, null);
		} else if (Strings.decodeWithSeed(new byte[] {}, new byte[] {  }, (byte) -96).equalsIgnoreCase(uri.getScheme())) {
			// For this scheme the URI path is used directly as the file path, with no query.
			filePath = uri.getPath();
		}
		// Stays null when no branch matched.
		return filePath;
	}
}
