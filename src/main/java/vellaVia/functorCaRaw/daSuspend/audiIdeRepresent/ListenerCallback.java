/*
 * Runs on the main looper and hands each message's what and obj to every listener registered with
 * the MessageHub.
 */
package vellaVia.functorCaRaw.daSuspend.audiIdeRepresent;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

import java.util.ArrayList;

class ListenerCallback implements Handler.Callback {

    final MessageHub hub;

    ListenerCallback(MessageHub hub) {
        this.hub = hub;
    }
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (hub.listeners != null && !hub.listeners.isEmpty()) {
            // Iterating a copy lets a listener add or remove listeners inside onMessage without
            // breaking this loop.
            for (MessageListener listener : new ArrayList<>(hub.listeners)) {
                listener.onMessage(msg.what, msg.obj);
            }
        }
        // Returning false lets the Handler's own handleMessage run after the listeners.
        return false;
    }
}
