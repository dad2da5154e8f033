/*
 * Runs initializeFieldLink's finish callback when an animation starts. finishReported is a shared
 * static flag, so only the first start seen while it is false triggers the callback. The end and
 * repeat events are ignored.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.view.animation.Animation;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

class BackgroundFadeListener implements Animation.AnimationListener {
    /** 动画开始时标记加载状态。 */
    @Override
    public void onAnimationStart(Animation animation) {
        Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 98), 
                     Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 98) + initializeFieldLink.finishReported);
        if (!initializeFieldLink.finishReported) {
            // Setting the flag before execute means a start that happens again during the callback
            // does not run it a second time.
            initializeFieldLink.finishReported = true;
            Logger.error(Strings.decodeWithSeed(new byte[]{}, new byte[]{}, (byte) 98), 
                         Strings.decodeWithKeyFirst(new byte[]{}, (byte) 98, new byte[]{}) + initializeFieldLink.finishReported);
            initializeFieldLink.finishCallback.execute();
        }
    }

    /** 动画结束回调（暂不处理）。 */
    @Override
    public void onAnimationEnd(Animation animation) {
    }

    /** 动画重复回调（暂不处理）。 */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
