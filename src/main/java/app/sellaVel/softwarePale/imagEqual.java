/*
 * Listens to device sensors and keeps the latest readings in one shared SensorSnapshot.
 * registerSensors registers accelerometer, linear acceleration and gyroscope together,
 * registerMagneticSensor registers the magnetometer alone, and unregisterSensors drops all of them
 * at once. Each accelerometer event is also remapped to the screen orientation and forwarded to
 * childDi.onAccelerationChanged. Magnetometer values are only stored in an array. The display
 * rotation read at construction stays fixed and decides the axis swap.
 */
package app.sellaVel.softwarePale;

import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import app.resources.Strings;

public class imagEqual implements SensorEventListener {

    private static final String TAG = "imagEqual";
    /**
     * Delay passed to registerListener; it starts as the SENSOR_DELAY_GAME constant and becomes a
     * microsecond count after setUpdateIntervalSeconds.
     */
    private int sensorDelay = SensorManager.SENSOR_DELAY_GAME;

    private final SensorManager sensorManager;
    /**
     * One mutable snapshot whose vectors are overwritten in place by each event; getSensorSnapshot
     * hands out this same object.
     */
    private SensorSnapshot sensorSnapshot = new SensorSnapshot(this);
    private final Sensor accelSensor;
    private final Sensor magneticSensor;
    private final Sensor linearAccelSensor;
    private final Sensor gyroSensor;
    private final Context context;

    /**
     * Accelerometer values before any axis remapping.
     */
    final float[] accelValues = new float[3];
    final float[] magnetometerValues = new float[3];

    static final float SMOOTHING_FACTOR = 0.25f;

    /**
     * Read once in the constructor; later screen rotations do not change it.
     */
    private final int displayRotation;

    public imagEqual(Context applicationContext) {
        this.context = applicationContext;
        this.sensorManager = (SensorManager) applicationContext.getSystemService(
                Strings.decodeSeedFirst((byte) -112, new byte[]{}, new byte[]{}));
        this.accelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.magneticSensor = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        this.linearAccelSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        this.gyroSensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        WindowManager windowManager = (WindowManager) applicationContext.getSystemService(
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) -112, new byte[]{}));
        Display display = windowManager.getDefaultDisplay();
        this.displayRotation = display.getOrientation();
    }

    public void setUpdateIntervalSeconds(float sensorDelayInSeconds) {
        // Converts seconds to microseconds, e.g. 0.02 s becomes 20000.
        this.sensorDelay = (int) (sensorDelayInSeconds * 1000000.0f);
        // Re-registering applies the new delay; registerSensors leaves out the magnetometer, so it
        // stays unregistered until registerMagneticSensor is called again.
        unregisterSensors();
        registerSensors();
    }

    public void registerMagneticSensor() {
        sensorManager.registerListener(this, magneticSensor, sensorDelay);
    }

    public void unregisterSensors() {
        // Removes this listener from every sensor, magnetometer included.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent sensorEvent) {
        int type = sensorEvent.sensor.getType();

        if (type == Sensor.TYPE_LINEAR_ACCELERATION) {
            sensorSnapshot.linearAcceleration.x = sensorEvent.values[0];
            sensorSnapshot.linearAcceleration.y = sensorEvent.values[1];
            sensorSnapshot.linearAcceleration.z = sensorEvent.values[2];
        } else if (type == Sensor.TYPE_GYROSCOPE) {
            // Gyroscope rates arrive in radians per second and are stored in degrees, e.g. 1.0
            // becomes about 57.3.
            sensorSnapshot.rotationRate.x = (float) Math.toDegrees(sensorEvent.values[0]);
            sensorSnapshot.rotationRate.y = (float) Math.toDegrees(sensorEvent.values[1]);
            sensorSnapshot.rotationRate.z = (float) Math.toDegrees(sensorEvent.values[2]);
        } else if (type == Sensor.TYPE_ACCELEROMETER) {
            sensorSnapshot.acceleration.x = sensorEvent.values[0];
            sensorSnapshot.acceleration.y = sensorEvent.values[1];
            sensorSnapshot.acceleration.z = sensorEvent.values[2];

            // The array keeps the raw values; the remapping below changes only the local x and y.
            accelValues[0] = sensorSnapshot.acceleration.x;
            accelValues[1] = sensorSnapshot.acceleration.y;
            accelValues[2] = sensorSnapshot.acceleration.z;

            float x;
            float y;

            // Remap the axes when the configuration orientation differs from the natural display rotation.
            int deviceOrientation = context.getResources().getConfiguration().orientation;
            // Landscape with a nonzero natural rotation maps x to -values[1] and y to values[0],
            // and portrait flips these signs; e.g. values (3, 4) in landscape give x = -4, y = 3.
            if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE && this.displayRotation != 0) {
                x = -sensorEvent.values[1];
                y = sensorEvent.values[0];
            } else if (deviceOrientation == Configuration.ORIENTATION_PORTRAIT && this.displayRotation != 0) {
                x = sensorEvent.values[1];
                y = -sensorEvent.values[0];
            } else {
                x = sensorSnapshot.acceleration.x;
                y = sensorSnapshot.acceleration.y;
            }

            // The current rotation is read on every event, unlike displayRotation.
            Display display = recoCleanup.getActivity().getWindowManager().getDefaultDisplay();
            int rotation = display.getRotation();
            // At 180 or 270 degrees both axes are negated after the swap, e.g. x = -4, y = 3
            // becomes x = 4, y = -3.
            if (rotation == Surface.ROTATION_180 || rotation == Surface.ROTATION_270) {
                y = -y;
                x = -x;
            }

            // z is passed without remapping, together with the event timestamp in nanoseconds.
            childDi.onAccelerationChanged(x, y, sensorSnapshot.acceleration.z, sensorEvent.timestamp);
        } else if (type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Only stored; no callback follows a magnetometer event.
            magnetometerValues[0] = sensorEvent.values[0];
            magnetometerValues[1] = sensorEvent.values[1];
            magnetometerValues[2] = sensorEvent.values[2];
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {
    }

    public void registerSensors() {
        sensorManager.registerListener(this, accelSensor, sensorDelay);
        sensorManager.registerListener(this, linearAccelSensor, sensorDelay);
        sensorManager.registerListener(this, gyroSensor, sensorDelay);
    }

    /**
     * Returns the live snapshot, which later events keep changing.
     */
    public SensorSnapshot getSensorSnapshot() {
        return sensorSnapshot;
    }

    /**
     * Native entry that SensorDataTask.run calls with three floats and a timestamp.
     */
    public static native void linkOnlineCommand(float f, float f2, float f3, long value);
}
