/*
 * Listens for SDK initialization. It ignores the configuration and only logs a decoded message,
 * through Logger.error, under the owning adapter's logTag. It changes no state.
 */
package app.ads.banner;

import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class SdkInitListener implements AppLovinSdk.SdkInitializationListener {

    final AppLovinMaxAdapter owner;

    SdkInitListener(AppLovinMaxAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void onSdkInitialized(AppLovinSdkConfiguration configuration) {
        Logger.error(owner.logTag,
                Strings.decodeSeedFirst((byte) -60,
                        new byte[]{},
                        new byte[]{}));
    }
}
