/*
 * Consumer that hands each event name unchanged to TenjinTracker.trackEvent.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import java.util.function.Consumer;

class TrackedEventForwarder implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        TenjinTracker.trackEvent(eventName);
    }
}
