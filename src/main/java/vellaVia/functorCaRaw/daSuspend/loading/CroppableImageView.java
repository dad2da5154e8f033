/*
 * Custom view that shows a view-sized window of a larger source bitmap and pans it.
 * setSourceBitmap stores the source and shows a copy of it drawn from the top-left corner.
 * scrollBy moves the window by the given distances and crops a new bitmap the size of the view,
 * but only when the whole window stays inside the source. onDraw paints the current crop at the
 * origin, and offsetX and offsetY track the window's top-left corner in source pixels.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

public class CroppableImageView extends View {
	private Bitmap sourceBitmap;
	private Bitmap croppedBitmap;
	private Paint paint = new Paint();
	
	/**
	 * After any accepted scroll, each offset lies between 0 and the source size minus the view
	 * size on its axis.
	 */
	private int offsetX = 0;
	private int offsetY = 0;
	
	
	public CroppableImageView(Context context) {
		this(context, null);
	}
	
	public CroppableImageView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public CroppableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);		
	}
	
	public void setSourceBitmap(Bitmap bitmap) {
		sourceBitmap = bitmap;
		// The crop starts as the whole source, so before any scroll the view shows the image from
		// its top-left corner, clipped to the view bounds.
		croppedBitmap = Bitmap.createBitmap(bitmap);
		
		invalidate();
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		if (croppedBitmap != null) {
			canvas.drawBitmap(croppedBitmap, 0, 0, paint);
		}
	}
	
	/**
	 * Note the parameter order: the vertical distance comes first.
	 */
	public void scrollBy(float distanceY, double distanceX) {
		// Does nothing before layout gives the view a size, or before a source bitmap is set.
		if (getHeight() <= 0 || getWidth() <= 0 || sourceBitmap == null) return;
		
		Logger.error(Strings.decodeSeedFirst((byte) 8, new byte[]{}, new byte[]{}),
				Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 8) + offsetY +
				Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 8) + distanceY +
				Strings.decodeWithKeyFirst(new byte[]{}, (byte) 8, new byte[]{}) +
				sourceBitmap.getHeight() +
				Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 8) + getHeight());
		
		Logger.error(Strings.decodeSeedFirst((byte) 8, new byte[]{}, new byte[]{}),
				Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 8) + offsetX +
				Strings.decodeWithKeyFirst(new byte[]{}, (byte) 8, new byte[]{}) + distanceX +
				Strings.decodeSeedFirst((byte) 8, new byte[]{}, new byte[]{}) + sourceBitmap.getWidth() +
				Strings.decodeWithKeyFirst(new byte[]{}, (byte) 8, new byte[]{}) + getWidth());
		
		// only update while within bounds
		if (offsetY + distanceY >= 0 && offsetY + distanceY <= sourceBitmap.getHeight() - getHeight()
				&& offsetX + distanceX >= 0 && offsetX + distanceX <= sourceBitmap.getWidth() - getWidth()) {
			// A move that would leave the bounds is rejected whole, not clamped. Example: with a
			// 1000x800 source, a 400x300 view and offset (0,0), x=50 and y=20 crop 400x300 at
			// (50,20); a later x=560 is rejected because 610 exceeds 1000-400=600.
			croppedBitmap = Bitmap.createBitmap(sourceBitmap, (int) distanceX + offsetX, 
					(int) distanceY + offsetY, getWidth(), getHeight());
			// Fractional distances are truncated when stored, although the bounds check above uses
			// the unrounded sums.
			offsetX += (int) distanceX;
			offsetY += (int) distanceY;
			
			invalidate();
		}
	}
}
