// Stand-in for DivKit (com.yandex.div, AAR only, not on Maven Central): the page-indicator animator type named by indicator/animation/IndicatorAnimations.
package com.yandex.div.internal.widget.indicator.animations;

public interface IndicatorAnimator {
}
