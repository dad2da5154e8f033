/*
 * Layout that stacks a ZoomableImageView under a SquareOverlayView, both filling the container,
 * and gives both the same margin converted from dp to pixels. loadImage reads the file's EXIF
 * orientation, decodes the file, rotates the bitmap to match and passes it to the image view.
 * getBitmap returns the image view's cropped capture. Load failures are logged and leave the image
 * that is already shown unchanged.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.io.FileInputStream;

public class ImageContainerLayout extends RelativeLayout {

	private SquareOverlayView overlayView;
	private ZoomableImageView photoView;
	/**
	 * Holds dp until the constructor converts it to pixels; setDimension stores a new value
	 * without converting it or passing it to the child views.
	 */
	private int dimension = 20;
	private String TAG = Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{});	

	public ImageContainerLayout(Context context, AttributeSet attributes) {
		super(context, attributes);
		
		photoView = new ZoomableImageView(context);
		overlayView = new SquareOverlayView(context);
		
		RelativeLayout.LayoutParams params = new LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 
				RelativeLayout.LayoutParams.MATCH_PARENT);
		
		// The views are added in this order, so the overlay draws above the photo.
		addView(photoView, params);
		addView(overlayView, params);
		
		// Example: 20 dp at a display density of 2.0 becomes 40 px; the int cast truncates any
		// fraction.
		dimension = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dimension, getResources().getDisplayMetrics());
		photoView.setMargin(dimension);
		overlayView.setMargin(dimension);
	}

	private static int readExifRotation(String path) {
		// A null or empty path is treated as unrotated.
		if (TextUtils.isEmpty(path)) {
	        return 0;
	    }
	    
	    try {
	        // Read the rotation from the EXIF attributes stored in the file, and use sane defaults
	        ExifInterface exifInterface = new ExifInterface(path);
	        // The default is ORIENTATION_NORMAL when the attribute is absent, which maps to 0
	        // degrees.
	        int value = exifInterface.getAttributeInt(Strings.decodeWithKeyFirst(new byte[]{}, 
	        		(byte) 39, new byte[]{}), ExifInterface.ORIENTATION_NORMAL);
	        
	        int degrees = 0;
	        // Flipped and transposed orientations fall through to 0, so only plain rotations are
	        // corrected.
	        switch (value) {
	            case ExifInterface.ORIENTATION_ROTATE_90:
	                degrees = 90;
	                break;
	                
	            case ExifInterface.ORIENTATION_ROTATE_180:
	                degrees = 180;
	                break;
	                
	            case ExifInterface.ORIENTATION_ROTATE_270:
	                degrees = 270;
	                break;
	        }
	        
	        return degrees;
	    }  catch (Exception e) {
	        
	    }
	    
	    // Reached only when reading the EXIF data throws; such a file is treated as unrotated.
	    return 0;
	}
	
	private static Bitmap rotateBitmap(Bitmap bitmap, float degrees) {
	    if (bitmap == null) {
	        return null;
	    }

	    Matrix matrix = new Matrix();
	    matrix.postRotate(degrees);

	    // With filtering on, the rotated pixels are smoothed; for 90 or 270 degrees the result has
	    // width and height swapped.
	    return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}
	
	public Bitmap getBitmap() {
		// Delegates to the image view, which decides what region is captured.
		return photoView.captureCroppedBitmap();
	}
	
	public void loadImage(String path, boolean grayscale) {
		Bitmap bitmap  = null;
		int rotation = 0;

		try {
			Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}),
					Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 39) + path);
			rotation = readExifRotation(path);

			Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}),
					Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}) + rotation);
			FileInputStream fis = new FileInputStream(path);

			Logger.debug(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}),
					Strings.decodeWithKeyFirst(new byte[]{}, (byte) 39, new byte[]{}));
			// Returns null when the data cannot be decoded, which leaves bitmap null so the image
			// view is not touched.
			Bitmap temp =  BitmapFactory.decodeFileDescriptor(fis.getFD());

			if (temp != null) {
				// Both branches call rotateBitmap, the second with 0 degrees, so the result does
				// not depend on which branch runs.
				if (rotation != 0) {
					bitmap = rotateBitmap(temp, rotation);
				}
				else {
					bitmap = rotateBitmap(temp, 0);
				}
			}

		} catch ( Exception e) {
			try {
				// Any failure while reading EXIF data, opening, decoding or rotating lands here
				// with bitmap still null, so nothing is set below.
				Logger.debug(TAG, e.getMessage());
			} catch ( Exception logError) {
				Logger.debug(TAG, logError.getMessage());
				// Returns early only when logging itself throws.
				return;
			}
		}
		
		try {
			// The current image is replaced only when the whole load succeeded.
			if (bitmap != null) {
				photoView.setImageBitmap(bitmap);
			}
			
		} catch ( Exception e) {
			Logger.debug(TAG, e.getMessage());
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();	
	}

	public void setDimension(int dimension) {
		this.dimension = dimension;
	}
}
