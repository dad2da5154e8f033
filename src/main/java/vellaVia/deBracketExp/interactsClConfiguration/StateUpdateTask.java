/*
 * Copies the debug flag into MediationHub, starts Reporter dispatch, then activates priorities. In
 * debug mode these are the hub's registered priorities, and the cache gets the stored limit.
 * Otherwise they are the priorities AppProfile gives for the hub's current activity. The flag is
 * written before dispatchInit runs, so that call already sees the new value.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import vellaVia.functorCaRaw.daSuspend.AppProfile;

/**
 * 状态更新任务，用于更新 MediationHub 的状态并调度相关任务。
 */
class StateUpdateTask implements Runnable {

    final boolean debugMode;
    final int limit;

    StateUpdateTask(boolean debugMode, int limit) {
        this.debugMode = debugMode;
        this.limit = limit;
    }

    @Override
    public void run() {
        MediationHub.debugMode = debugMode;
        Reporter.dispatchInit();
        if (debugMode) {
            Reporter.activateByPriority(MediationHub.registeredPriorities);
            // Read into a local once, so the null check and setLimit use the same reference even
            // if the shared field is replaced meanwhile.
            ProgressCache cacheManager = MediationHub.cacheManager;
            if (cacheManager != null) {
                cacheManager.setLimit(limit);
            }
        } else {
            Reporter.activateByPriority(AppProfile.getPriorities(MediationHub.currentActivity));
        }
    }
}
