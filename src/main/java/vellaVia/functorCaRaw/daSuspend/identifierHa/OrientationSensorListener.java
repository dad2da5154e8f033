package vellaVia.functorCaRaw.daSuspend.identifierHa;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.os.Handler;

/**
 * Sensor listener that posts the computed orientation angle to a handler.
 */
public  class OrientationSensorListener implements SensorEventListener {

    /**
     * Orientation value when the rotation is unknown.
     */
    public static final int ROTATION_UNKNOWN = android.view.OrientationEventListener.ORIENTATION_UNKNOWN;

    private static final int ROTATION_0   = 0;
    private static final int ROTATION_90  = 1;
    private static final int ROTATION_180 = 2;

    private static final String EMPTY = "";
    private Handler handler;
    private boolean orientationLocked;

    public OrientationSensorListener(Handler h) {
        this.handler = h;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSensorChanged(SensorEvent ev) {
        float rawX = -ev.values[0], rawY = -ev.values[1], rawZ = -ev.values[2];
        float norm2 = rawX * rawX + rawY * rawY;
        int mapped = ROTATION_UNKNOWN;
        // Only compute an angle when the device is not lying close to flat
        if (norm2 * 4 >= rawZ * rawZ) {
            float ang = (float) Math.atan2(-rawY, rawX) * 57.29577951308232f;
            mapped = 90 - Math.round(ang);
            while (mapped >= 360) mapped -= 360;
            while (mapped < 0) mapped += 360;
        }
        if (handler != null)
            handler.obtainMessage(888, mapped, orientationLocked ? 0 : 1).sendToTarget();
    }

    /** Sets the lock state, sent inverted as the second message argument. */
    public void setOrientationLocked(boolean locked) {
        orientationLocked = locked;
    }
}
