/*
 * Consumer that passes each EventPayload unchanged to TenjinTracker.trackTransaction.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import java.util.function.Consumer;

class TransactionForwarder implements Consumer<EventPayload> {

    @Override
    public void accept(EventPayload payload) {
        TenjinTracker.trackTransaction(payload);
    }
}
