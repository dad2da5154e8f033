package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

import java.util.ArrayList;
import java.util.List;

public class ListenerBroadcaster implements StateCallback {

    private List<MessageListener> listeners = new ArrayList<>();

    /**
     * Removes the given listener
     * @param configListener
     */
    @Override
    public void onSucceeded(MessageListener configListener) {
        if (null != listeners && !listeners.isEmpty()) {
            listeners.remove(configListener);
        }
    }

    /**
     * Adds the given listener
     * @param configListener
     */
    @Override
    public void onFailed(MessageListener configListener) {
        if (null != listeners) {
            listeners.add(configListener);
        }
    }

    @Override
    public void onCancelled() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onMessage("");
        }
    }
}
