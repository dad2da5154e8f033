/*
 * Holds no members, and the private constructor prevents instances.
 */
package app.sellaVel.softwarePale;

public final class UtilityHolder {

    private UtilityHolder() {
    }

}
