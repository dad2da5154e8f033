/*
 * Listens for battery broadcasts and keeps the latest charge as a fraction in batteryLevel.
 * updateLevel reads two int extras, divides the first by the second and clamps the result to 0..1;
 * it can also be called directly with an intent.
 */
package app.sellaVel.softwarePale;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.resources.Strings;

class BatteryReceiver extends BroadcastReceiver {
    public float batteryLevel = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        updateLevel(intent);
    }

    /**
     * A null intent keeps the last level, and missing extras default to 0 and 1, giving 0.
     * Example: 45 of 100 gives 0.45, and 150 of 100 is clamped to 1.
     */
    public void updateLevel(Intent intent) {
        if (intent != null) {
            int level = intent.getIntExtra(Strings.decodeSeedFirst((byte) 55, new byte[] {}, new byte[] {}), 0);
            int scale = intent.getIntExtra(Strings.decodeSeedFirst((byte) 55, new byte[] {}, new byte[] {}), 1);
            batteryLevel = level / (float) scale;
            batteryLevel = Math.min(Math.max(batteryLevel, 0), 1);
        }
    }
}
