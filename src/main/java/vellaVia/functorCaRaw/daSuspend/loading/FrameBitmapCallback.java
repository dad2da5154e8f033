/*
 * Puts a loaded bitmap into the owner SplashView's frame image, or a drawable resource looked up
 * by name when no bitmap arrives.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class FrameBitmapCallback implements BitmapCallback {
	final SplashView owner;
	
	FrameBitmapCallback(SplashView owner) {
		this.owner = owner;
	}
	
	@Override
    public void onBitmapLoaded(Bitmap bitmap) {
    	if (bitmap == null) {
        	Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 105),
        			Strings.decodeWithSeed(new byte[]{}, new byte[]{},(byte) 105));
        	// getIdentifier searches the activity's own package and returns 0 when no resource of
        	// that name and type exists.
        	int id = owner.activity.getResources().getIdentifier(Strings.decodeWithKeyFirst(new byte[]{},
					(byte) 105, new byte[]{}), Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 105), owner.activity.getPackageName());
        	owner.frameImage.setImageResource(id);
        }
        else {
        	Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 105),
        			Strings.decodeWithKeyFirst(new byte[]{}, (byte) 105, new byte[]{}) + bitmap.toString());
        	// Building the drawable with the activity's resources sets its target density, so the
        	// bitmap is scaled for the screen.
        	owner.frameImage.setImageDrawable(new BitmapDrawable(owner.activity.getResources(), bitmap));      
        }
    }
}
