/*
 * Bridges Java and native code through static methods. Native log events and header work go to the
 * game thread through horda. The value-setting calls wrap their argument in a task and post it to
 * the main looper 50 ms later, and from there to the activity's UI thread. Both paths look up the
 * activity from recoCleanup and drop the work when there is none.
 */
package vellaVia.filePointerPro.paDereference;

import logging.LogState;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.AppProfile;

import app.sellaVel.softwarePale.recoCleanup;

import app.resources.Strings;

import logging.DebugLogger;

public class flasGenDe {

	public static final int STATUS_READY = 1;
	public static final int STATUS_OK = 2;

	public static final String TAG = flasGenDe.class.getSimpleName();

	private static final int REQUEST_DIALOG = 101;
	private static final int REQUEST_LINK = 102;
	private static final int DELAY_MS = 50;

	static String lastTitle = "";
	static String lastBody = "";
	static String okLabel = "";
	static int dialogShown;


	// Implemented in native code.
	@SuppressLint("NamingConventionWarning")
	static native void covPr(String tag, int type, String message);

	@SuppressLint("NamingConventionWarning")
	static native void headerExplicitPr();

	/**
	 * Shows a dialog with one button, and that button only closes it.
	 */
	private static void showSimpleDialog(String message) {
		showDialog(message, new NoOpClickListener());
	}

	/**
	 * Installs CallbackAdapter as the LogState listener so later log events reach covPr, then
	 * queues the version name and the app name through postToActivity.
	 */
	public static void initSdk(Activity activity) {
		Logger.error(Strings.decodeSeedFirst((byte) 71, new byte[]{}, new byte[]{}), Strings.decodeSeedFirst((byte) 71, new byte[]{}, new byte[]{}));
		LogState.setListener(new CallbackAdapter());
		DebugLogger.logActivity(activity);
		memberwiseOverride(AppProfile.getVersionName());
		robInstantiated(AppProfile.getAppName());
	}

	public static void documentAudiCont() {
		Logger.debug(Strings.decodeSeedFirst((byte) 71, new byte[]{}, new byte[]{}), Strings.decodeSeedFirst((byte) 71, new byte[]{}, new byte[]{}));
		if (!DebugLogger.logIfEnabled()) {
			return;
		}
		horda(new HeaderTask());
	}

	public static void firmRais(String token) {
		postToActivity(new CacheTokenTask(token));
	}

	private static void postToActivity(Runnable task) {
		Activity activity = recoCleanup.getActivity();
		if (activity == null) {
			Logger.debug(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 71, new byte[]{}));
			return;
		}
		// Waits DELAY_MS on the main looper. UiThreadTask then reposts to the activity captured
		// here, even if a newer activity has replaced it by then.
		new Handler(Looper.getMainLooper()).postDelayed(new UiThreadTask(activity, task), DELAY_MS);
	}

	/**
	 * Runs the work on the game thread only while recoCleanup reports an activity. Otherwise the
	 * runnable is dropped without any log.
	 */
	private static void horda(Runnable runnable) {
		Activity activity = recoCleanup.getActivity();
		if (activity != null) {
			recoCleanup.runOnGameThread(runnable);
		}
	}

	public static void initLink(String detail) {
		postToActivity(new CacheDetailTask(detail));
	}

	static void dispatchRunnable(Runnable task) {
		horda(task);
	}

	public static void memberwiseOverride(String value) {
		postToActivity(new FallbackValueTask(value));
	}

	public static void ordiMa(String key) {
		postToActivity(new CacheKeyTask(key));
	}

	private static void showDialog(String message, DialogInterface.OnClickListener callback) {
		Logger.debug(TAG, Strings.decodeSeedFirst((byte) 71, new byte[]{}, new byte[]{}));
		Activity activity = recoCleanup.getActivity();
		if (activity == null) {
			Logger.debug(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 71));
			return;
		}
		Dialog dl = new AlertDialog.Builder(activity).setMessage(message)
			.setPositiveButton(okLabel, callback)
			.create();
		// Blocking both back-press and outside-touch cancellation leaves the callback's button as
		// the only way out.
		dl.setCancelable(false);
		dl.setCanceledOnTouchOutside(false);
		dl.show();
	}

	public static void robInstantiated(String value) {
		postToActivity(new CacheValueTask(value));
	}
}
