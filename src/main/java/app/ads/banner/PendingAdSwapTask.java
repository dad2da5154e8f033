/*
 * Takes the pending slot off its BannerAdBase and, when that slot has been clicked, posts a
 * NativeAdShowTask for it to the MediationHub.
 */
package app.ads.banner;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.MediationHub;

import app.resources.Strings;

class PendingAdSwapTask implements Runnable {
    final BannerAdBase ref;

    PendingAdSwapTask(BannerAdBase instance) {
        this.ref = instance;
    }

    @Override
    public void run() {
        Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 28));
        AdSlot pending = this.ref.pendingSlot;
        // Clearing pendingSlot before the check means each slot is handed over at most once. An
        // unclicked slot is dropped rather than kept for a later run.
        this.ref.pendingSlot = null;
        if (pending != null && pending.isClicked()) {
            MediationHub.post(new NativeAdShowTask(this, pending));
        }
    }
}
