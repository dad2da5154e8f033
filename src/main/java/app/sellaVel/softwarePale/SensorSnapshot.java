package app.sellaVel.softwarePale;

// The latest motion readings; the engine reads them as the rows of a 3x3 array
class SensorSnapshot {
    final Vec3 acceleration;
    final Vec3 linearAcceleration;
    final Vec3 rotationRate;
    final Vec3 row0;
    final Vec3 row1;
    final Vec3 row2;

    SensorSnapshot(imagEqual owner) {
        row0 = acceleration = new Vec3(owner);
        row1 = linearAcceleration = new Vec3(owner);
        row2 = rotationRate = new Vec3(owner);
    }
}
