/*
 * Keeps a context and package name, yet every call gives a fixed answer: isSupported always
 * returns false, isEnabled always returns true, and report, start, stop and reset return without
 * effect.
 */
package vellaVia.functorCaRaw.daSuspend.containerAssembly;

import android.content.Context;

import app.resources.Strings;

/**
 * Reporter whose operations do nothing.
 */
public class NetworkReporter {
	private String profile;

	private static final String TAG = Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -8);

	private Context context;

	/**
	 * Both values are stored, but no method in this class reads them.
	 */
	public NetworkReporter(Context ctx, String packageName) {
		super();
		this.context = ctx;
		this.profile = packageName;		
	}

	// Not supported.
	public static boolean isSupported(Context context) {
		return false;
	}	

	public boolean isEnabled() {
		return true;
	}

	// Doesn't do a thing.
	public void report(String key) {
		;
	}

	public void stop() {
		;
	}

	public void start() {
		;
	}

	public void reset() {
		;
	}
}
