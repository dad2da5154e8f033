/*
 * Forwards each event name to TenjinSDK.eventWithName, but only while
 * TenjinTracker.isSessionActive(false) holds and getSdk returns an instance; otherwise the event
 * is dropped.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class ReportedEventForwarder implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        if (TenjinTracker.isSessionActive(false)) {
            TenjinSDK sdkInstance = TenjinTracker.getSdk();

            if (sdkInstance != null) {
                sdkInstance.eventWithName(eventName);
            }
        }
    }
}
