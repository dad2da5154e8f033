/*
 * Mutable 3D float vector holding an owner reference, always created at the origin.
 */
package app.sellaVel.softwarePale;

class Vec3 {
    final imagEqual owner;
    public float x;
    public float y;
    public float z;

    Vec3(imagEqual owner) {
        this.owner = owner;
        this.x = 0.0f;
        this.y = 0.0f;
        this.z = 0.0f;
    }

}
