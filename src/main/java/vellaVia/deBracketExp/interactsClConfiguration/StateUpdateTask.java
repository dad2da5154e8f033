package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.functorCaRaw.daSuspend.concurrentPortProfile;

/**
 * 状态更新任务，用于更新 MediationHub 的状态并调度相关任务。
 */
class StateUpdateTask implements Runnable {

    final boolean enabled;
    final int code;

    StateUpdateTask(boolean enabled, int code) {
        this.enabled = enabled;
        this.code = code;
    }

    @Override
    public void run() {
        MediationHub.debugMode = enabled;
        Reporter.dispatchInit();
        if (enabled) {
            Reporter.activateByPriority(MediationHub.retryCounts);
            ProgressCache cacheManager = MediationHub.cacheManager;
            if (cacheManager != null) {
                cacheManager.setLimit(code);
            }
        } else {
            Reporter.activateByPriority(concurrentPortProfile.collectVersionMap(MediationHub.currentActivity));
        }
    }
}
