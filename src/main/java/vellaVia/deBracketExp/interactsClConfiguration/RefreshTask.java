/*
 * Refresh job that marks the app interactive, reads process memory on a best-effort basis, then
 * fetches the current activity and runs overlay, load and show again on the banner ads that
 * qualify.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.deBracketExp.common.util.Logger;
import vellaVia.functorCaRaw.daSuspend.initializeFieldLink;
import vellaVia.functorCaRaw.daSuspend.monitor.ProcessMonitor;

import app.sellaVel.softwarePale.recoCleanup;

import app.resources.Strings;

import app.ads.banner.BannerAdBase;

/**
 * 刷新任务类，实现Runnable接口
 */
class RefreshTask implements Runnable {

    @Override
    public void run() {
        // This is set before the memory reading, so the flag is on even if that reading throws.
        initializeFieldLink.setInteractive(true);

        // Any exception while reading or parsing memory, such as a short array or a non-numeric
        // value, is logged at debug level and the refresh goes on; this reading uses the activity
        // stored before the reassignment below.
        try {
            // 获取当前内存占用
            String memoryInfo = ProcessMonitor.readMemoryInfo(MediationHub.currentActivity)[1];

            // 从字符串中提取数字部分
            if (memoryInfo.indexOf(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -97,
                    new byte[]{})) != -1) {
                float pssMemory = Float.valueOf(memoryInfo.replace(Strings.decodeWithKeyFirst(new byte[]{}, (byte) -97,
                        new byte[]{}), "")).floatValue();
            }
        } catch (Exception e) {
            // 捕获异常，记录调试日志
            Logger.debug(Strings.decodeWithSeed(new byte[]{},
                    new byte[]{}, (byte) -97), e.getMessage());
        }

        // 获取当前Activity
        MediationHub.currentActivity =recoCleanup.getActivity();

        // 对符合条件的广告重新执行加载和显示
        for (BannerAdBase ad : MediationHub.pluginMap.values()) {
            // An ad qualifies when it has failed, or for any state in REFRESH_ALL mode; each
            // qualifying ad gets startOverlay, loadAd and showInActivity, in that order, on the
            // newly fetched activity.
            if ((ad.isFailed() || MediationHub.getAdState() == AdMode.REFRESH_ALL)) {
                ad.startOverlay(MediationHub.currentActivity);
                ad.loadAd(MediationHub.currentActivity);  // 加载广告
                ad.showInActivity(MediationHub.currentActivity);  // 显示广告
            }
        }
    }
}
