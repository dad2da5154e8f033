/*
 * Ignores the received count and calls TenjinTracker.trackLaunchCount each time it is accepted.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import java.util.function.Consumer;

class PurchaseCountListener implements Consumer<Integer> {

    @Override
    public void accept(Integer value) {
        TenjinTracker.trackLaunchCount();
    }
}
