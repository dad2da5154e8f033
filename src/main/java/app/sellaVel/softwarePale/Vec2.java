/*
 * Mutable 2D float point tied to an owner; it starts at zero, at given coordinates, or as a copy
 * of another point.
 */
package app.sellaVel.softwarePale;

class Vec2 {
    final parallelStl owner;
    public float x;
    public float y;

    Vec2(parallelStl owner, float x, float y) {
        this.owner = owner;
        this.x = x;
        this.y = y;
    }

    void setXY(float x, float y) {
        this.x = x;
        this.y = y;
    }

    Vec2(parallelStl owner) {
        this.owner = owner;
        this.y = 0;
        this.x = 0;
    }

    /**
     * Copies the coordinates, so later changes to other do not affect this point.
     */
    Vec2(parallelStl owner, Vec2 other) {
        this.owner = owner;
        this.x = other.x;
        this.y = other.y;
    }
}
