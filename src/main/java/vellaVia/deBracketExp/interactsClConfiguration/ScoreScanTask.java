/*
 * Runnable that, only in WATERFALL or BIDDING mode, fetches MediationHub.getScores() and visits
 * each item's name. In any other mode it does nothing.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import java.util.ArrayList;

import app.ads.banner.AdItem;

class ScoreScanTask implements Runnable {
    ScoreScanTask() {
    }

    @Override
    public void run() {
        // getMode is read twice, and getScores is called only when one of the two modes matches.
        if (MediationHub.getMode() == AdMode.WATERFALL || MediationHub.getMode() == AdMode.BIDDING) {
            {
                ArrayList<AdItem> items = MediationHub.getScores();
                for (int count = 0; count < items.size(); count++) {
                    // A null name would make getName().hashCode() throw out of run.
                    AdItem item = items.get(count);
                    // The hash is computed but not used.
                    item.getName().hashCode();
                }
            }
        }
    }
}
