package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

public interface MessageListener {

    /**
     * Called when the broadcaster notifies its listeners.
     *
     * @param message
     */
    void onMessage(String message);
}
