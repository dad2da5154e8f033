/*
 * Keeps a static stack of open Activities that callers push and pop, and uses it to finish some or
 * all of them, find one by exact class, and set or clear the keep-screen-on flag on each window.
 * exitApp runs in a fixed order: finish every Activity, call the registered exit listeners, kill
 * processes whose name equals the package name, then call System.exit. The single instance comes
 * from AppManagerHolder through getInstance.
 */
package vellaVia.deBracketExp.common.app;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.Stack;

/**
 * 提供了一系列管理程序（应用）的方法
 *
 * @see {@link #finishAllActivities()}
 * @see {@link #exitApp(Context)}
 * @see {@link #allowAllScreensOff()}
 * @see {@link #keepAllScreensOn()}
 */
@SuppressLint("NamingConventionWarning")
public final class AppManager {

	/**
	 * Package-private, so outside code goes through getInstance and shares the holder's one
	 * instance.
	 */
	AppManager() {}

	/** 获取单例 */
	public static AppManager getInstance() {
		return AppManagerHolder.instance;
	}

	/**
	 * Tag for the debug logging in the screen-flag methods.
	 */
	private static final String tag = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -108);

	/** 用来管理Activity的栈，后加入此栈的在先弹出 */
	private static Stack<Activity> activityStack = new Stack<>();

	/** 退出的时候通知监听器（调用{@link AppManager#addOnExitListener(OnExitListener)}方法添加） */
	private Set<OnExitListener> listeners = new LinkedHashSet<>();

	/** Get all the running processes */
	private static Iterator<RunningAppProcessInfo> runningProcessIterator(Context context) {
		// Returns null, not an empty iterator, when the system reports a null or empty list, so
		// callers must check for null.
		ActivityManager activityManager =
				(ActivityManager) context.getSystemService(Strings.decodeSeedFirst((byte) -108,
						new byte[]{},
						new byte[]{}));
		List<RunningAppProcessInfo> runningApps = activityManager.getRunningAppProcesses();
		Iterator<RunningAppProcessInfo> iter = null;
		if (null != runningApps && false == runningApps.isEmpty()) {
			iter = runningApps.iterator();
		}
		return iter;
	}

	/**
	 * 添加一个退出时的监听器
	 *
	 * @param onExitListener
	 *            退出时的监听器
	 */
	public void addOnExitListener(OnExitListener onExitListener) {
		listeners.add(onExitListener);
	}

	private void notifyExitListeners() {
		Logger.info(Strings.decodeSeedFirst((byte) -108,
				new byte[]{}, new byte[]{}));
		for (OnExitListener listener : listeners) {
			listener.onExit();
		}
	}

	/**
	 * 获取某个程序的所有进程ID
	 *
	 * @param context
	 *            上下文
	 * @return 返回获取到的进程ID
	 */
	private static List<Integer> getProcessIds(Context context) {
		List<Integer> list = new ArrayList<>();
		Iterator<RunningAppProcessInfo> processIterator = runningProcessIterator(context);
		if (null != processIterator) {
			String pack = context.getPackageName();
			while (processIterator.hasNext()) {
				RunningAppProcessInfo process = processIterator.next();
				// Exact match with the package name, so processes whose name only starts with it
				// are not collected.
				if (process.processName.equals(pack)) {
					list.add(process.pid);
				}
			}
		}

		return list;
	}

	/** 添加Activity到堆栈中 */
	public void addActivity(Activity activity) {
		if (null != activity) {
			activityStack.add(activity);
		}
	}

	/** 移除指定的Activity */
	public void removeActivity(Activity activity) {
		if (null != activity) {
			// Stack.remove drops only the first occurrence, so an Activity added twice stays once.
			activityStack.remove(activity);
		}
	}

	/** 除传入的参数外，结束所有的Activity */
	public void finishAllActivitiesExcept(Class<?> cls) {
		// Iterates over a copy because finishActivity removes from activityStack; removing while
		// iterating the stack itself would throw ConcurrentModificationException.
		for (Activity activity : new ArrayList<>(activityStack)) {
			if (!activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/** 结束Activity堆栈中最顶部的Activity */
	public void finishCurrentActivity() {
		// lastElement throws NoSuchElementException on an empty stack; getTopActivity returns null
		// instead.
		Activity activity = activityStack.lastElement();
		finishActivity(activity);
	}

	/** 结束指定的Activity */
	public void finishActivity(Activity activity) {
		if (null != activity) {
			activityStack.remove(activity);
			activity.finish();
		}
	}

	/** 结束指定类名的Activity */
	public void finishActivitiesByClass(Class<?> cls) {
		for (Activity activity : new ArrayList<>(activityStack)) {
			if (true == activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	/** 获取指定的Activity */
	public Activity findActivity(Class<?> cls) {
		Activity activity = null;
		// Scans bottom to top, so the oldest Activity of exactly that class is returned, or null
		// if there is none.
		for (Activity aty : activityStack) {
			if (true == aty.getClass().equals(cls)) {
				activity = aty;
				break;
			}
		}
		return activity;
	}

	/** 获取Activity的堆栈数量 */
	public int getActivityCount() {
		return activityStack.size();
	}

	/** 获取堆栈中最顶的那个Activity */
	public Activity getTopActivity() {
		if (true == activityStack.isEmpty()) {
			return null;
		}
		return activityStack.lastElement();
	}

	/** 结束所有Activity */
	public void finishAllActivities() {
		Logger.info(Strings.decodeSeedFirst((byte) -108,
				new byte[]{}, new byte[]{}));
		// The loop removes nothing, so plain iteration is fine; the stack is cleared only after
		// every finish call.
		for (Activity activity : activityStack) {
			activity.finish();
		}
		activityStack.clear();
	}

	public void keepAllScreensOn() {
		try {
			for (Activity activity : activityStack) {
				// runOnUiThread runs at once when already on the UI thread and otherwise posts,
				// since window flags must be changed there.
				activity.runOnUiThread(new KeepScreenOnRunnable(this, activity));
			}
		} catch (Throwable e) {
			// A Throwable stops the loop, so later Activities keep their current flag.
			Logger.debug(tag, e.getMessage());
		}
	}

	public void allowAllScreensOff() {
		try {
			for (Activity activity : activityStack) {
				activity.runOnUiThread(new ClearKeepScreenOnRunnable(this, activity));
			}
		} catch (Throwable e) {
			Logger.debug(tag, e.getMessage());
		}
	}

	/** 退出程序 */
	public void exitApp(Context context) {
		Logger.info(Strings.decodeSeedFirst((byte) -108,
				new byte[]{}, new byte[]{}));
		try {
			// Activities are finished and listeners notified before any process is killed, because
			// nothing runs after the current process dies.
			finishAllActivities();
			notifyExitListeners();
			// Kill process
			List<Integer> processIds = getProcessIds(context);
			for (int pid : processIds) {
				// pid 0 is skipped; every other matching pid is killed.
				if (0 != pid) {
					android.os.Process.killProcess(pid);
				}
			}
			Logger.info(Strings.decodeSeedFirst((byte) -108,
					new byte[]{},
					new byte[]{}));
			// Reached only if no killProcess call ended the current process; -1 below marks a step
			// that threw.
			System.exit(0);
		} catch (Exception e) {
			Logger.info(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -108,
					new byte[]{}), e.getMessage());
			System.exit(-1);
		}
	}
}
