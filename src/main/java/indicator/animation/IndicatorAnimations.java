/*
 * Static helpers in a final class, each taking an indicator animator plus one float value.
 */
package indicator.animation;

import com.yandex.div.internal.widget.indicator.animations.IndicatorAnimator;

public final class IndicatorAnimations {

    public static void applyFraction(IndicatorAnimator animator, float fraction) {}

    public static void applyOffset(IndicatorAnimator animator, float offset) {}
}
