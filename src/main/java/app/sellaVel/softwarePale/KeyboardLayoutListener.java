/*
 * On each layout pass, compares root view height with the visible frame to track whether the soft
 * keyboard is up, acting only on a change.
 */
package app.sellaVel.softwarePale;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	
	final ImeEditText owner;
	
	KeyboardLayoutListener(ImeEditText editText)
	{
	    owner = editText;
	}

	@Override
	public void onGlobalLayout() {
		Rect r = new Rect();
		int keyboardHeight;
		
		owner.getWindowVisibleDisplayFrame(r);
		
		keyboardHeight = owner.getRootView().getHeight() - (r.bottom - r.top);
		
		// Example: root 2000 and visible frame 1100 tall give 900, above a quarter of screenHeight
		// 2000 (500), so the keyboard counts as shown.
		if (keyboardHeight > owner.screenHeight / 4) {
			if (!owner.keyboardShown) {
				owner.keyboardShown = true;
				owner.setTopOffset(r.bottom);
			}
		} else {
			if (owner.keyboardShown) {
				owner.keyboardShown = false;
				owner.controller.hideIfVisible();
			}
		}
	}
}
