/*
 * Discards the integer it receives and calls TenjinTracker.trackLaunchCount.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import java.util.function.Consumer;

class SessionCountListener implements Consumer<Integer> {

    @Override
    public void accept(Integer value) {
        TenjinTracker.trackLaunchCount();
    }
}
