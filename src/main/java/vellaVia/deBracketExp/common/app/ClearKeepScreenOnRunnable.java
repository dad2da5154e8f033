/*
 * Runnable that clears FLAG_KEEP_SCREEN_ON on one Activity's window; allowAllScreensOff posts one
 * per stacked Activity to its UI thread.
 */
package vellaVia.deBracketExp.common.app;

import android.app.Activity;
import android.view.WindowManager.LayoutParams;

/** 取消屏幕常亮的执行单元 */
class ClearKeepScreenOnRunnable implements Runnable {

	ClearKeepScreenOnRunnable(AppManager appManager, Activity activity) {
		super();
		this.manager = appManager;
		this.activity = activity;
	}

	final AppManager manager;
	final Activity activity;

	@Override
	public void run() {
		activity.getWindow().clearFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
