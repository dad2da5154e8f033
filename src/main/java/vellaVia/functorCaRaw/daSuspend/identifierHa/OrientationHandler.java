/*
 * Turns tilt readings, delivered as messages, into landscape or reverse-landscape requests on one
 * activity, acting only once a reading has stayed in the same range past the debounce window.
 * OrientationManager.onCreate builds this handler and hands it to OrientationSensorListener. Each
 * message with what 888 carries an angle in arg1 and a flag in arg2. The handler keeps the range
 * it last saw and the time that range was entered.
 */
package vellaVia.functorCaRaw.daSuspend.identifierHa;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Handler;
import android.os.Message;

import platform.runtime.activity.ActivityTracker;
import vellaVia.deBracketExp.common.util.Logger;

public class OrientationHandler extends Handler {
    private static final String TAG;
    private static final int STATE_NONE = -1;
    private static final int STATE_LANDSCAPE = 0;
    private static final int STATE_REVERSE_LANDSCAPE = 1;
    private static final int DEBOUNCE_MS = 500;
    /**
     * Holds the range seen in the latest qualifying message; any change of range restarts the
     * timer kept in lastChangeTime.
     */
    private int state = STATE_NONE;
    private long lastChangeTime = 0L;
    private Activity activity;

    static {
        TAG = "";
    }

    public OrientationHandler(final Activity activity) {
        this.activity = activity;
    }

    // switches orientation once the tilt angle stays in one range for more than 500 ms
    @Override
    public void handleMessage(final Message msg) {
        // While ActivityTracker.active is set, messages are dropped before super.handleMessage,
        // and state and timer are left untouched.
        if (ActivityTracker.active) {
            return;
        }
        if (msg.what == 888) {
            final int val = msg.arg1;
            // A non-zero arg2 resets state to none, so the next in-range angle starts a fresh wait
            // instead of acting at once.
            if (msg.arg2 == 0) {
                // Bounds are exclusive, so 45 and 135 fall to the reset branch. Example: 90 at
                // t=1000 records reverse landscape; 90 at t=1400 only waits (400 ms); 90 at t=1600
                // requests it (600 > 500). Every later message in the same range requests it
                // again.
                if (val > 45 && val < 135) {
                    if (this.state != STATE_REVERSE_LANDSCAPE) {
                        this.state = STATE_REVERSE_LANDSCAPE;
                        this.lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - this.lastChangeTime > DEBOUNCE_MS) {
                        try {
                            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE);
                        } catch (Exception e) {
                            Logger.debug(OrientationHandler.TAG, e.getMessage());
                        }
                    }
                } else if (val > 225 && val < 315) {
                    if (this.state != STATE_LANDSCAPE) {
                        this.state = STATE_LANDSCAPE;
                        this.lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - this.lastChangeTime > DEBOUNCE_MS) {
                        try {
                            this.activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                        } catch (Exception e) {
                            Logger.debug(OrientationHandler.TAG, e.getMessage());
                        }
                    }
                } else if (this.state != STATE_NONE) {
                    this.state = STATE_NONE;
                    this.lastChangeTime = System.currentTimeMillis();
                }
            } else if (this.state != STATE_NONE) {
                this.state = STATE_NONE;
                this.lastChangeTime = System.currentTimeMillis();
            }
        }
        super.handleMessage(msg);
    }
}
