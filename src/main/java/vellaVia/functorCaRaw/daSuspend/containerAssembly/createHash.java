/*
 * Static connectivity helpers tied to the activity held by initializeFieldLink, so that activity
 * must be set before any of them except conCompile and isProbeSupported is called. hasTransport
 * asks ConnectivityManager for the active network's capabilities and backs the Wi-Fi, cellular and
 * VPN checks. onActivityCreated posts a NetworkPoller that calls updateWifiState once per
 * interval, storing the Wi-Fi result in the shared connected flag that conCompile returns. The
 * reporter methods build a fresh NetworkReporter on every call and forward one operation to it.
 */
package vellaVia.functorCaRaw.daSuspend.containerAssembly;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;

import vellaVia.deBracketExp.common.util.DeviceSecurityUtils;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.AppProfile;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

public class createHash {
	/**
	 * Written only by updateWifiState; it stays false until the first poll runs.
	 */
	private static boolean connected;
	/**
	 * The no-argument Handler binds to the looper of the thread that first loads this class, so
	 * that thread must have a looper, such as the main thread.
	 */
	static Handler handler = new Handler(); //for NetworkPoller
	static final int POLL_INTERVAL_MS = 1000; // 1 second
	private static final String TAG = createHash.class.getSimpleName();
	
	public static boolean hasVpnTransport() {		
		// The result is logged before it is returned.
		boolean hasVpn = hasTransport(initializeFieldLink.getActivity().getApplicationContext(), NetworkCapabilities.TRANSPORT_VPN);
		Logger.error(TAG, Strings.decodeSeedFirst((byte) 104, new byte[]{}, new byte[]{}) + hasVpn);	
		return hasVpn;
	}
	
	public static boolean conCompile() {
		// Returns the cached value without a query, so it can be up to one poll interval old.
		return connected;
	}

	public static void copyExceptionFunction() {
		Logger.error(TAG, Strings.decodeSeedFirst((byte) 104, new byte[]{}, new byte[]{}));
		Context ctx = initializeFieldLink.getActivity().getApplicationContext();
		// A new reporter is built on each call, so no reporter state carries over between start,
		// stop and reset.
		NetworkReporter nw = new NetworkReporter(ctx, AppProfile.getAppPackageName());
		nw.start();
	}
	
	public static boolean formTargetInner() {
		return DeviceSecurityUtils.isNetworkAvailable(initializeFieldLink.getActivity());
	}

	// Whether the active network uses the given transport
	@SuppressLint("NewApi,MissingPermission")
	private static boolean hasTransport(Context context, int transport) {
		// Stays false when there is no active network, when it has no capabilities, or when any
		// exception is thrown.
		boolean hasTransport = false;
		ConnectivityManager cm = null;
		try {
			cm = (ConnectivityManager) context.getSystemService(Strings.decodeSeedFirst((byte) 104, new byte[]{}, new byte[]{}));
			// getNetworkCapabilities returns null when there is no active network, which the null
			// check below handles.
			NetworkCapabilities capabilities = cm.getNetworkCapabilities(cm.getActiveNetwork());
			if (capabilities != null) {
				hasTransport = capabilities.hasTransport(transport);
			}
		} catch (Exception e) {
			// Exceptions are logged at debug level and never reach the caller.
			Logger.debug(TAG, e.getMessage());
		}
		return hasTransport;
	}

	public static void updateWifiState() {
		// This amounts to connected = seriRetEqui(), which runs one Wi-Fi query per poll.
		if (seriRetEqui()) {
			connected = true;
		} else {
			connected = false;
		}
	}

	public static boolean listProgramming() {
		Context ctx = initializeFieldLink.getActivity().getApplicationContext();
		NetworkReporter nw = new NetworkReporter(ctx, AppProfile.getAppPackageName());
		// Always true, because NetworkReporter.isEnabled returns a constant.
		return nw.isEnabled();
	}

	public static void localMostBackward() {
		Logger.error(TAG, Strings.decodeSeedFirst((byte) 104, new byte[]{}, new byte[]{}));
		Context ctx = initializeFieldLink.getActivity().getApplicationContext();
		NetworkReporter nw = new NetworkReporter(ctx, AppProfile.getAppPackageName());
		nw.stop();
	}

	public static void lockMiddleware() {
		Logger.error(TAG, Strings.decodeWithKeyFirst(new byte[]{}, (byte) 104, new byte[]{}));
		Context ctx = initializeFieldLink.getActivity().getApplicationContext();
		NetworkReporter nw = new NetworkReporter(ctx, AppProfile.getAppPackageName());
		nw.reset();
	}
	
	public static boolean printDialogInteger() {
		boolean hasCellular = hasTransport(initializeFieldLink.getActivity().getApplicationContext(), NetworkCapabilities.TRANSPORT_CELLULAR);
		Logger.error(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 104) + hasCellular);	
		return hasCellular;
	}
	
	public static boolean seriRetEqui() {
		return hasTransport(initializeFieldLink.getActivity().getApplicationContext(), NetworkCapabilities.TRANSPORT_WIFI);
	}
	
	// Whether the active network is of the given type
	private static boolean isActiveNetworkType(Context ctx, int type) {
		ConnectivityManager connectivityMgr;
		NetworkInfo networkInfo = null;
		boolean isActiveType = false;
		try {
			connectivityMgr = (ConnectivityManager) ctx.getSystemService(Strings.decodeSeedFirst((byte) 104, new byte[]{}, new byte[]{}));
			networkInfo = connectivityMgr.getActiveNetworkInfo();

			// This compares against the legacy ConnectivityManager network types, not the
			// NetworkCapabilities transport constants that hasTransport uses.
			if (networkInfo != null && networkInfo.getType() == type) {
				isActiveType = true;
			}
		} catch (Exception e) {
			Logger.debug(TAG, e.getMessage());
		}
		return isActiveType;
	}

	public static void onActivityCreated(Activity activity, Bundle savedInstanceState) {
		// Each call posts another self-rescheduling NetworkPoller, and nothing in this class
		// removes it from the handler.
		handler.post(new NetworkPoller());
	}

	public static boolean isProbeSupported(Context context) {
		// Always false, because NetworkReporter.isSupported returns a constant.
		return NetworkReporter.isSupported(context);
	}
}
