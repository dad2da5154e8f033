/*
 * One-method callback: implementers put the action to run in execute, which takes and returns
 * nothing.
 */
package vellaVia.functorCaRaw.daSuspend;

public interface SplashFinishCallback {
    public void execute();
}
