package app.sellaVel.softwarePale;

class SensorDataTask implements Runnable {
    final float offsetX;
    final float offsetY;
    final float offsetZ;
    final long timestamp;

    SensorDataTask(float offsetX2, float offsetY2, float offsetZ2, long timestamp2) {
        this.offsetX = offsetX2;
        this.offsetY = offsetY2;
        this.offsetZ = offsetZ2;
        this.timestamp = timestamp2;
    }

    @Override // java.lang.Runnable
    public void run() {
        imagEqual.linkOnlineCommand(this.offsetX, this.offsetY, this.offsetZ, this.timestamp);
    }
}
