package vellaVia.filePointerPro.preSignalLi;

import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigManager;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.MessageListener;
import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigListenerRegistry;

/** The config's listener registry: passes config listeners on to ConfigManager's broadcaster and has it tell them when a new config arrived. */
class ConfigListenerForwarder implements ConfigListenerRegistry {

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
