/*
 * Pairs a readiness check, canApply, with the action it guards, apply.
 */
package app.sellaVel.softwarePale;

public interface Applicable {
    boolean canApply();
    void apply();
}
