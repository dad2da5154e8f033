/*
 * Callback that receives a response string with its request key.
 */
package app.sellaVel.softwarePale;

public interface ResultCallback {
    public void onResult(String requestKey, String response);
}
