package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.functorCaRaw.daSuspend.schemeDemRaw.ConfigLoadListener;

/**
 * When the remote configuration has loaded, the plugins pick up its settings.
 */
class ConfigLoadedListener implements ConfigLoadListener {
    @Override
    public void onConfigLoaded() {
        MediationHub.refresh();
    }
}
