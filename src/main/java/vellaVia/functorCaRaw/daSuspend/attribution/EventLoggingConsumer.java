/*
 * Forwards each received string to the Tenjin SDK as a named event, logging it first.
 */
package vellaVia.functorCaRaw.daSuspend.attribution;

import com.tenjin.android.TenjinSDK;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import java.util.function.Consumer;

class EventLoggingConsumer implements Consumer<String> {

    @Override
    public void accept(String message) {
        TenjinSDK sdkInstance = TenjinTracker.getSdk();
        // When getSdk returns null, the message is dropped silently, with no log and no event.
        if (sdkInstance != null) {
            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 6),Strings.decodeWithKeyFirst(new byte[]{},(byte) 6,new byte[]{})+ message);
            sdkInstance.eventWithName(message);
        }
    }
}
