/*
 * Holds three floats and a timestamp fixed at construction, and when run hands them unchanged to
 * the native imagEqual.linkOnlineCommand.
 */
package app.sellaVel.softwarePale;

class SensorDataTask implements Runnable {
    final float x;
    final float y;
    final float z;
    final long timestamp;

    SensorDataTask(float x, float y, float z, long timestamp) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.timestamp = timestamp;
    }

    @Override // java.lang.Runnable
    public void run() {
        imagEqual.linkOnlineCommand(this.x, this.y, this.z, this.timestamp);
    }
}
