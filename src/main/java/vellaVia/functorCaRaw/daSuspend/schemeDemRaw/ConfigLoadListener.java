/*
 * Callback for when a config result has been parsed and stored.
 */
package vellaVia.functorCaRaw.daSuspend.schemeDemRaw;

public interface ConfigLoadListener {
    /**
     * Loaded successfully
     */
    void onConfigLoaded();
}
