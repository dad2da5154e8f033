/*
 * Copies the activity that recoCleanup.getActivity returns into MediationHub.currentActivity,
 * where the ad tasks read it.
 */
package vellaVia.deBracketExp.interactsClConfiguration;

import app.sellaVel.softwarePale.recoCleanup;

// 取当前Activity的Runnable类，实现Runnable接口
class CurrentActivityTask implements Runnable {

    @Override
    public void run() {
        // 获取当前Activity，并将其赋值给MediationHub
        MediationHub.currentActivity=recoCleanup.getActivity();
    }
}
