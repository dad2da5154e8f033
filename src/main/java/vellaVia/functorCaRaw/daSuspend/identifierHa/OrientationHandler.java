package vellaVia.functorCaRaw.daSuspend.identifierHa;

import android.app.Activity;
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
    private int state = -1;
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
        if (ActivityTracker.active) {
            return;
        }
        if (msg.what == 888) {
            final int val = msg.arg1;
            if (msg.arg2 == 0) {
                if (val > 45 && val < 135) {
                    if (this.state != 1) {
                        this.state = 1;
                        this.lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - this.lastChangeTime > 500L) {
                        try {
                            this.activity.setRequestedOrientation(8);
                        } catch (Exception e) {
                            Logger.debug(OrientationHandler.TAG, e.getMessage());
                        }
                    }
                } else if (val > 225 && val < 315) {
                    if (this.state != 0) {
                        this.state = 0;
                        this.lastChangeTime = System.currentTimeMillis();
                    } else if (System.currentTimeMillis() - this.lastChangeTime > 500L) {
                        try {
                            this.activity.setRequestedOrientation(0);
                        } catch (Exception e) {
                            Logger.debug(OrientationHandler.TAG, e.getMessage());
                        }
                    }
                } else if (this.state != -1) {
                    this.state = -1;
                    this.lastChangeTime = System.currentTimeMillis();
                }
            } else if (this.state != -1) {
                this.state = -1;
                this.lastChangeTime = System.currentTimeMillis();
            }
        }
        super.handleMessage(msg);
    }
}
