/*
 * Keeps message listeners in a list in the order added and, on notifyListeners, calls each one's
 * onMessage with an empty string; ConfigManager triggers this when set as its registry.
 */
package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

import java.util.ArrayList;
import java.util.List;

public class ListenerBroadcaster implements ConfigListenerRegistry {

    private List<MessageListener> listeners = new ArrayList<>();

    /**
     * Removes the given listener
     * @param configListener
     */
    @Override
    public void removeListener(MessageListener configListener) {
        if (null != listeners && !listeners.isEmpty()) {
            // Removes only the first matching entry.
            listeners.remove(configListener);
        }
    }

    /**
     * Adds the given listener
     * @param configListener
     */
    @Override
    public void addListener(MessageListener configListener) {
        if (null != listeners) {
            // Duplicates are not checked, so a listener added twice is called twice.
            listeners.add(configListener);
        }
    }

    @Override
    public void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onMessage("");
        }
    }
}
