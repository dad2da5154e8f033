/*
 * Consumer that passes each string unchanged to TenjinTracker.trackLoggedEvent.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import java.util.function.Consumer;

class LoggedEventForwarder implements Consumer<String> {
    @Override
    public void accept(String value) {
        TenjinTracker.trackLoggedEvent(value);
    }
}
