package vellaVia.filePointerPro.preSignalLi;

import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.MessageListener;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.StateCallback;

/** Status callback of the config: registers config listeners and tells them when a new config arrived. */
class ConfigStatusCallback implements StateCallback {

    @Override
    public void onSucceeded(MessageListener o) {
        ConfigManager.getListeners().onSucceeded(o);
    }

    @Override
    public void onFailed(MessageListener o) {
        ConfigManager.getListeners().onFailed(o);
    }

    @Override
    public void onCancelled() {
        ConfigManager.getListeners().onCancelled();
    }
}
