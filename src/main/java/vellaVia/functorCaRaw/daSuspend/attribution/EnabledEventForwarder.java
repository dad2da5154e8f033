package vellaVia.functorCaRaw.daSuspend.attribution;

import com.tenjin.android.TenjinSDK;

import java.util.function.Consumer;

class EnabledEventForwarder implements Consumer<String> {

    @Override
    public void accept(String eventName) {
        if (AttributionManager.isSessionActive(true)) {
            TenjinSDK sdkInstance = AttributionManager.getSdk();

            if (sdkInstance != null) {
                sdkInstance.eventWithName(eventName);
            }
        }
    }
}
