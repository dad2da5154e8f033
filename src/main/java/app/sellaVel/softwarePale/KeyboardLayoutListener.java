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
		int screenHeight;
		
		owner.getWindowVisibleDisplayFrame(r);
		
		screenHeight = owner.getRootView().getHeight() - (r.bottom - r.top);
		
		if (screenHeight > owner.screenHeight / 4) {
			if (!owner.enabled) {
				owner.enabled = true;
				owner.setTopOffset(r.bottom);
			}
		} else {
			if (owner.enabled) {
				owner.enabled = false;
				owner.controller.hideIfVisible();
			}
		}
	}
}
