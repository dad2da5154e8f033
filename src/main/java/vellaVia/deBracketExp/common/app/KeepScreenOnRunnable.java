/*
 * Runnable that adds FLAG_KEEP_SCREEN_ON to one Activity's window; keepAllScreensOn posts one per
 * stacked Activity to its UI thread.
 */
package vellaVia.deBracketExp.common.app;

import android.app.Activity;
import android.view.WindowManager.LayoutParams;

/** 让屏幕一直亮着的执行单元 */
class KeepScreenOnRunnable implements Runnable {

	KeepScreenOnRunnable(AppManager appManager, Activity activity) {
		super();
		this.manager = appManager;
		this.activity = activity;
	}

	final AppManager manager;
	final Activity activity;

	@Override
	public void run() {
		activity.getWindow().addFlags(LayoutParams.FLAG_KEEP_SCREEN_ON);
	}
}
