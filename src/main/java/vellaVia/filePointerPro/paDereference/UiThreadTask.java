/*
 * A Runnable that reposts its wrapped task onto the stored activity's UI thread when run. A null
 * task is skipped at that point.
 */
package vellaVia.filePointerPro.paDereference;

import android.app.Activity;

class UiThreadTask implements Runnable {
	final Activity activity;
	final Runnable task;

	UiThreadTask(Activity activity, Runnable runnable) {
		this.activity = activity;
		task = runnable;
	}


	@Override
	public void run() {
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				if (task != null) {
					task.run();
				}
			}
		});
	}
}
