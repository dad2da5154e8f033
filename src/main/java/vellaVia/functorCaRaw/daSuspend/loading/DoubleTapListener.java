/*
 * Toggles zoom on a double tap. Below ZoomableImageView.doubleTapScale it animates toward that
 * scale; otherwise it animates back to the owner's fitScale. Both animations centre on the tap
 * point. The owner's isAnimating flag is set here and checked so that taps are ignored while an
 * animation is running.
 */
package vellaVia.functorCaRaw.daSuspend.loading;

import android.view.GestureDetector;
import android.view.MotionEvent;

class DoubleTapListener extends GestureDetector.SimpleOnGestureListener {
	final ZoomableImageView owner;
	
	DoubleTapListener(ZoomableImageView owner) {
		super();
		
		this.owner = owner;
	}

	@Override
	public boolean onDoubleTap(MotionEvent e)
	{
		// avoid repeated double tap
		if (owner.isAnimating) return true;
		
		float targetX = e.getX();
		float targetY = e.getY();
		
		// A scale exactly equal to doubleTapScale takes the else branch and zooms back out.
		if (owner.getCurrentScale() < ZoomableImageView.doubleTapScale) {
			owner.postDelayed(new ZoomAnimator(owner, ZoomableImageView.doubleTapScale, targetX, targetY), 16);
			owner.isAnimating = true;
		}
		else {				
			owner.postDelayed(new ZoomAnimator(owner, owner.fitScale, targetX, targetY), 16);
			owner.isAnimating = true;
		}
		// Returning true consumes the event, including a tap that was ignored during an animation.
		return true;
	}
}
