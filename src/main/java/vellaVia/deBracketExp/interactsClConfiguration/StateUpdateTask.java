package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.functorCaRaw.daSuspend.concurrentPortProfile;

/**
 * 状态更新任务，用于更新 prProgress 的状态并调度相关任务。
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
        prProgress.debugMode = enabled;
        ProgressLifecycleController.dispatchInit();
        if (enabled) {
            ProgressLifecycleController.activateByPriority(prProgress.retryCounts);
            CacheManager cacheManager = prProgress.cacheManager;
            if (cacheManager != null) {
                cacheManager.applyCode(code);
            }
        } else {
            ProgressLifecycleController.activateByPriority(concurrentPortProfile.collectVersionMap(prProgress.currentActivity));
        }
    }
}
