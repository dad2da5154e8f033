package app.sellaVel.softwarePale;

import vellaVia.functorCaRaw.daSuspend.Callback2;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;

import app.resources.Strings;

class ClearStateTask implements Callback2 {
    @Override // vellaVia.functorCaRaw.daSuspend.Callback2
    public void execute() {
        recoCleanup.shutdownLibrary();
        initializeFieldLink.postEvent(Strings.decodeSeedFirst((byte) -1, new byte[]{}, new byte[]{}), "");
    }
}
