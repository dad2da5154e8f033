/*
 * Runs on the MediationHub after PendingAdSwapTask finds a clicked pending slot. It drops the slot
 * from its type's completed requests, hides the slot's ad view and dismisses its overlay. It then
 * reports the slot's index, type, ad unit id, creative id and title via logAndReport, and finally
 * posts an AdRemovalTask. The delay is NetworkMonitor.removeMode() times 1000, so 2.5 gives 2500
 * ms. The holder is released only when that delayed task runs.
 */
package app.ads.banner;

import android.view.View;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.deBracketExp.interactsClConfiguration.MediationHub;
import vellaVia.functorCaRaw.daSuspend.constants.NetworkMonitor;

import app.resources.Strings;

class NativeAdShowTask implements Runnable {
    final PendingAdSwapTask parent;
    final AdSlot slot;

    NativeAdShowTask(PendingAdSwapTask parent, AdSlot slot) {
        this.parent = parent;
        this.slot = slot;
    }

    @Override
    public void run() {
        Logger.error(Strings.decodeSeedFirst((byte) 37, new byte[]{}, new byte[]{}),
                Strings.decodeSeedFirst((byte) 37, new byte[]{}, new byte[]{}));
        AdRequestQueues queues = this.parent.ref.getQueues(this.slot.getAdType());
        // For a type with no queues, the slot is not removed from completed requests, but the
        // hiding and reporting below still run.
        if (queues != null) {
            Logger.error(Strings.decodeSeedFirst((byte) 37, new byte[]{}, new byte[]{}),
                    Strings.decodeWithKeyFirst(new byte[]{}, (byte) 37, new byte[]{}) + this.slot);
            queues.completedRequests.remove(this.slot);
        }
        // INVISIBLE, unlike GONE, keeps the view's space in the layout. A slot without an ad view
        // or overlay throws here, before anything is reported.
        this.slot.getAdView().setVisibility(View.INVISIBLE);
        this.slot.getOverlay().dismiss();
        Logger.error(Strings.decodeSeedFirst((byte) 37, new byte[]{}, new byte[]{}),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 37, new byte[]{}));
        this.parent.ref.logAndReport(this.slot.getIndex(), this.slot.getAdType(), this.slot.getAdUnitIdText(),
                this.slot.getCreativeId(), this.slot.getTitle());
        Logger.error(Strings.decodeSeedFirst((byte) 37, new byte[]{}, new byte[]{}),
                Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 37));
        Logger.error(Strings.decodeSeedFirst((byte) 37, new byte[]{}, new byte[]{}),
                Strings.decodeWithKeyFirst(new byte[]{}, (byte) 37, new byte[]{}) + this.slot.toString());
        Logger.error(Strings.decodeSeedFirst((byte) 37, new byte[]{}, new byte[]{}),
                Strings.decodeSeedFirst((byte) 37, new byte[]{}, new byte[]{}));
        // delay is given in seconds
        MediationHub.postDelayed(new AdRemovalTask(this), (long) (NetworkMonitor.removeMode() * 1000.0F));
    }
}
