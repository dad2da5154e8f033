package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

public interface ConfigListener {

    /**
     * Called when the broadcaster notifies its listeners.
     *
     * @param message
     */
    void onMessage(String message);
}
