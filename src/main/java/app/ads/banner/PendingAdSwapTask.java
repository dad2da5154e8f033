package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.prProgress;

import app.resources.Strings;

class PendingAdSwapTask implements Runnable {
    final AdInstance ref;

    PendingAdSwapTask(AdInstance instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28));
        AdInstance instance = this.ref;
        AdSlot pending = instance.pendingSlot;
        instance.pendingSlot = null;
        if (pending != null && pending.isClicked()) {
            prProgress.post(new NativeAdShowTask(this, pending));
        }
    }
}
