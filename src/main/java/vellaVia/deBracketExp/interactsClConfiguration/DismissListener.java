/*
 * Ad event listener that, on each event, logs under AdDisplayManager's log tag and then calls
 * AdDisplayManager.runTransition with the arguments false, true, false.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

import app.ads.banner.AdEventListener;

class DismissListener implements AdEventListener {
    final AdDisplayManager owner;

    DismissListener(AdDisplayManager owner) {
        this.owner = owner;
    }

    @Override
    public void onEvent() {
        Logger.error(AdDisplayManager.getLogTag(),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte)29, new byte[]{}));
        AdDisplayManager.runTransition(false, true, false);
    }
}
