/*
 * Runs when the splash screen finishes: it first shuts the library down through recoCleanup, and
 * only then posts one event through initializeFieldLink.
 */
package app.sellaVel.softwarePale;

import vellaVia.functorCaRaw.daSuspend.SplashFinishCallback;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

class ClearStateTask implements SplashFinishCallback {
    @Override // vellaVia.functorCaRaw.daSuspend.SplashFinishCallback
    public void execute() {
        recoCleanup.shutdownLibrary();
        initializeFieldLink.postEvent(Strings.decodeSeedFirst((byte) -1, new byte[]{}, new byte[]{}), "");
    }
}
