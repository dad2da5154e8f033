/*
 * Picks one ready banner source from MediationHub.pluginMap and runs a rule's action on it.
 * selectBest scores each ready source with each rule's score function and keeps the highest
 * positive score. Before deciding, it dispatches an audit trail of every non-negative score under
 * auditKey. When a winner exists, it dispatches a second event under a derived key with the source
 * path, rule label and a recomputed score, then runs the rule's action.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import app.ads.banner.BannerAdBase;
import app.resources.Strings;
import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.filePointerPro.preSignalLi.signalStatementLiteral;

public class AdWaterfall {
    private static final String TAG = Strings.decodeWithKeyFirst(new byte[]{}, (byte) -86, new byte[]{});

    public static boolean selectBest(AdScoringEntry[] rules, String auditKey) {
        Logger.info(TAG, Strings.decodeSeedFirst((byte) -86, new byte[]{}, new byte[]{}));

        BannerAdBase best = null;
        AdScoringEntry bestRule = null;
        // Starting at -1 together with the "> 0" test below means a zero score never wins. Strict
        // ">" keeps the first pair met on a tie: scores 0.5, 0.8, 0.8 select the first 0.8.
        double bestScore = -1;
        String auditTrail = "";
        for (BannerAdBase each : MediationHub.pluginMap.values()) {
            if (each != null && each.isReady6()) {
                for (AdScoringEntry rule : rules) {
                    double ruleScore = rule.score.apply(each);
                    Logger.info(TAG, Strings.decodeSeedFirst((byte) -86, new byte[]{}, new byte[]{}) + each.getFullPath() + " " + rule.label + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -86, new byte[]{}) + ruleScore);

                    // Negative scores are left out of both the audit trail and the selection. Zero
                    // scores are still recorded.
                    if (ruleScore < 0) {
                        continue;
                    }
                    auditTrail = auditTrail + each.getFullPath() + Strings.decodeSeedFirst((byte) -86, new byte[]{}, new byte[]{}) + rule.label + Strings.decodeSeedFirst((byte) -86, new byte[]{}, new byte[]{}) + ruleScore + Strings.decodeSeedFirst((byte) -86, new byte[]{}, new byte[]{});
                    if (ruleScore > bestScore && (ruleScore > 0)) {
                        bestScore = ruleScore;
                        best = each;
                        bestRule = rule;
                    }
                }

            }
        }

        // Dispatched even when nothing is chosen, so the trail can be empty when no source is
        // ready or no rule scores zero or more.
        signalStatementLiteral.dispatchEvent(auditKey, auditTrail);

        if (best == null || bestRule == null) {
            return false;
        } else {
            Logger.info(TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -86) + bestScore + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -86, new byte[]{}) + best.getFullPath() + " " + bestRule.label);
            // Applies the score function again instead of reusing bestScore, so the reported value
            // can differ if that function is not stable between calls.
            double takenScore = bestRule.score.apply(best);
            signalStatementLiteral.dispatchEvent(auditKey + Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) -86), best.getFullPath() + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -86, new byte[]{}) + bestRule.label + Strings.decodeWithKeyFirst(new byte[]{}, (byte) -86, new byte[]{}) + takenScore);
            // The action runs only after both events are dispatched. Returning true means exactly
            // one action was run.
            bestRule.action.accept(best);
            return true;
        }
    }
}
