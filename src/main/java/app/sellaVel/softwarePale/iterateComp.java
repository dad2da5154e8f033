/*
 * Holds one native static method, reIter, which takes a string and returns an int.
 */
package app.sellaVel.softwarePale;

public class iterateComp {
    public static native int reIter(String postURL);
}
