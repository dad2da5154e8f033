/*
 * Single no-argument callback with no result; its one method lets a lambda implement it.
 */
package app.sellaVel.softwarePale;

public interface VoidCallback {
    void invoke();
}
