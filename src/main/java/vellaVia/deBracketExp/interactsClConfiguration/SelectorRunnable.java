/*
 * Task that scans MediationHub.pluginMap for the first ad the PrefetchManager accepts and reports
 * it through handleShowResult. The orientation lock decides the readiness test and the flag passed
 * on: prepared ads with true when locked, and isReady4 ads with false otherwise.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.identifierHa.OrientationManager;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

/**
 * 选择广告的任务类，实现 Runnable 接口
 * 从广告表中选出第一个符合条件的广告交给 PrefetchManager 处理
 */
class SelectorRunnable implements Runnable {
    final PrefetchManager handler; // 处理所选广告的 PrefetchManager

    SelectorRunnable(PrefetchManager handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        Logger.error(PrefetchManager.TAG, Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 0));

        // 遍历广告表格中的数据项
        for (BannerAdBase ad : MediationHub.pluginMap.values()) {
            // The lock is read again for every entry, so the branch can change during the scan,
            // and null entries are skipped in both branches.
            if (OrientationManager.isOrientationLocked()) {
                if (ad != null && ad.getPrepared()) {
                    // 由 handler 判断该广告是否可用
                    if (handler.canShowFor(ad)) {
                        handler.handleShowResult(ad, true);
                        // Return here and break below both end the scan after one ad is reported,
                        // because nothing follows the loop.
                        return;
                    }
                }
            } else {
                if (ad != null && ad.isReady4()) {
                    // 由 handler 判断该广告是否可用
                    if (handler.canShowFor(ad)) {
                        handler.handleShowResult(ad, false);
                        break;
                    }
                }
            }
        }
    }
}
