package vellaVia.functorCaRaw.daSuspend.hooks;

/**
 * logException accepts a throwable and discards it without recording anything.
 */
public class ExceptionLogger {
	public static final String TAG = "";

	public ExceptionLogger() {
	}
	
	public static void logException(Throwable ex) {	
	    return;
	}
}
