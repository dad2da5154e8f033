package vellaVia.filePointerPro.preSignalLi;

import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.MessageListener;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigListenerRegistry;

/** Status callback of the config: registers config listeners and tells them when a new config arrived. */
class ConfigStatusCallback implements ConfigListenerRegistry {

    @Override
    public void removeListener(MessageListener o) {
        ConfigManager.getListeners().removeListener(o);
    }

    @Override
    public void addListener(MessageListener o) {
        ConfigManager.getListeners().addListener(o);
    }

    @Override
    public void notifyListeners() {
        ConfigManager.getListeners().notifyListeners();
    }
}
