/*
 * When a fade animation ends, logs an error-level message and takes textContainer, the faded view
 * and the shared backgroundView out of initializeFieldLink.containerLayout, then clears the
 * backgroundView field.
 */
package vellaVia.functorCaRaw.daSuspend;

import android.view.View;
import android.view.animation.Animation;

import vellaVia.deBracketExp.common.util.Logger;

import app.resources.Strings;

/**
 * 动画移除监听器
 */
class RemoveTextOnFadeEnd implements Animation.AnimationListener {
    final View view;

    /** 构造函数。 */
    RemoveTextOnFadeEnd(View view) {
        this.view = view;
    }

    /** 动画结束时移除视图并清空背景。 */
    @Override
    public void onAnimationEnd(Animation animation) {
        Logger.error(Strings.decodeWithKeyFirst(new byte[]{}, (byte) 99, new byte[]{}), 
                     Strings.decodeSeedFirst((byte) 99, new byte[]{}, new byte[]{}));
        // Unlike the image listener, the text container goes too, and it goes before the faded
        // view itself.
        initializeFieldLink.containerLayout.removeView(initializeFieldLink.textContainer);
        initializeFieldLink.containerLayout.removeView(view);
        initializeFieldLink.containerLayout.removeView(initializeFieldLink.backgroundView);
        // Nulled only after its removeView call, which still needs the reference.
        initializeFieldLink.backgroundView = null;
    }

    /** 动画重复回调（暂不处理）。 */
    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /** 动画开始回调（暂不处理）。 */
    @Override
    public void onAnimationStart(Animation animation) {
    }
}
