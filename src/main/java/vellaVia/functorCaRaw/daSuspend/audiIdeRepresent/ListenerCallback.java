package vellaVia.functorCaRaw.daSuspend.audiIdeRepresent;

import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;

class ListenerCallback implements Handler.Callback {

    final MessageHub hub;

    ListenerCallback(MessageHub hub) {
        this.hub = hub;
    }
    @Override
    public boolean handleMessage(@NonNull Message msg) {
        if (hub.listeners != null && !hub.listeners.isEmpty()) {
            for (MessageListener listener : hub.listeners) {
                listener.onMessage(msg.what, msg.obj);
            }
        }
        return false;
    }
}
