package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.ArrayList;

import network.ads.banner.model.AdItem;

class ScoreScanTask implements Runnable {
    ScoreScanTask() {
    }

    @Override
    public void run() {
        if (MediationState.getMode() == AdMode.WATERFALL || MediationState.getMode() == AdMode.BIDDING) {
            {
                ArrayList<AdItem> items = MediationState.getScores();
                for (int count = 0; count < items.size(); count++) {
                    AdItem item = items.get(count);
                    // The hash is computed but not used.
                    item.getName().hashCode();
                }
            }
        }
    }
}
