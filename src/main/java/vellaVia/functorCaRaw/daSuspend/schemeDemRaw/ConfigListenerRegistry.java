/*
 * Lets MessageListener objects subscribe and unsubscribe, and notifies them all together.
 */
package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

public interface ConfigListenerRegistry {
    public void removeListener(MessageListener o);

    public void addListener(MessageListener o);

    public void notifyListeners();
}
